/*
 * Shows three visibility choices (public, visible only to the current circle, private) and reports
 * the one the user taps. The current choice arrives as the "type" extra "1", "2" or "3" and shows
 * that row's check mark. Tapping a row moves the mark and posts a DynamicPermissionUpdateEvent
 * with the code and its label on the default EventBus. It then closes the screen, so the choice
 * reaches event subscribers rather than an activity result.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.DynamicPermissionUpdateEvent;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

public class DynamicPermissionActivity extends BaseToolbarActivity {

    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;

    private String permissionType;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_dynamic_permission;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {

        permissionType=getIntent().getStringExtra("type");

        // A missing or empty type leaves every check mark as the layout sets it.
        if(TextUtils.isEmpty(permissionType)){
            return;
        }

        // Any value other than "1" to "3" also marks nothing.
        if(permissionType.equals("1")){
            iv_1.setVisibility(View.VISIBLE);
        }else if(permissionType.equals("2")){
            iv_2.setVisibility(View.VISIBLE);
        }else if(permissionType.equals("3")){
            iv_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.rl_1)
    void onclickRl1(){
        iv_2.setVisibility(View.GONE);
        iv_3.setVisibility(View.GONE);
        iv_1.setVisibility(View.VISIBLE);

        // Subscribers receive code "1" with its label. Nothing is passed back through setResult.
        EventBus.getDefault().post(new DynamicPermissionUpdateEvent("1","公开"));

        finish();
    }

    @OnClick(R.id.rl_2)
    void onclickRl2(){
        iv_1.setVisibility(View.GONE);
        iv_3.setVisibility(View.GONE);
        iv_2.setVisibility(View.VISIBLE);

        EventBus.getDefault().post(new DynamicPermissionUpdateEvent("2","仅当前圈子可见"));

        finish();
    }

    @OnClick(R.id.rl_3)
    void onclickRl3(){
        iv_1.setVisibility(View.GONE);
        iv_2.setVisibility(View.GONE);
        iv_3.setVisibility(View.VISIBLE);

        EventBus.getDefault().post(new DynamicPermissionUpdateEvent("3","私密"));

        finish();
    }

}
