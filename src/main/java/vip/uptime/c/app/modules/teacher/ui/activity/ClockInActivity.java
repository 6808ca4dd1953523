/*
 * Hosts the clock-in flow in one container and switches between a class-selection fragment and a
 * query fragment. initView reads moduleType, moduleId and createDate from the launching intent,
 * passes them to the query fragment, and opens that fragment first only when all three are
 * present. Afterwards, CodeEvent posts on the EventBus switch fragments, and the menu opens the
 * clock-in history screen. The subscription made in initView is removed in onDestroy.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.CodeEvent;
import vip.uptime.c.app.modules.teacher.ui.fragment.ClockInSelectClassFragment;
import vip.uptime.c.app.modules.teacher.ui.fragment.ClockInSelectQueryFragment;
import vip.uptime.c.app.utils.FragmentHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 打卡类
 */

public class ClockInActivity extends BaseToolbarActivity {

    private FragmentHelper fragmentHelper;
    /**
     * Null unless the launching intent carries it; together with the other two extras it decides
     * which fragment opens first.
     */
    private String moduleType = null;
    private String moduleId = null;
    private String createDate = null;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_clockin;
    }

    @Override
    public void initView() {
        moduleType = getIntent().getStringExtra("moduleType");
        moduleId = getIntent().getStringExtra("moduleId");
        createDate = getIntent().getStringExtra("createDate");
        // Only the query fragment receives these values; the class fragment is registered without
        // arguments.
        Bundle mBundle = new Bundle();
        mBundle.putString("moduleType", moduleType);
        mBundle.putString("moduleId", moduleId);
        mBundle.putString("createDate", createDate);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both fragments are registered in fl_content under string tags, and show looks them up by
        // the same tags, so the tags must match exactly.
        fragmentHelper = new FragmentHelper(fragmentManager, R.id.fl_content);
        fragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(this,
                "ClockInSelectClassFragment", ClockInSelectClassFragment.class));
        fragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(this,
                "ClockInSelectMobileQueryFragment", ClockInSelectQueryFragment.class, mBundle));
        // If any extra is missing, such as a launch that carries only moduleId, the
        // class-selection fragment is shown instead.
        if(moduleType != null && moduleId != null && createDate != null){
            fragmentHelper.show("ClockInSelectMobileQueryFragment", false);
        }else{
            fragmentHelper.show("ClockInSelectClassFragment", false);
        }
        // Registered after fragmentHelper is created, so the event handler always finds it set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载menu文件到布局
        getMenuInflater().inflate(R.menu.menu_clockin_history, menu);
        // Returning true is what makes the history menu item appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clockin_history:
                AppUtils.startActivity(this, ClockInHistoryActivity.class);
                return true;
            default:
                // Any other item is left to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据事件码切换显示的 Fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeEvent event) {
        // Codes 1 and 3 return to class selection and code 2 opens the query fragment. Any other
        // code, including the 4 posted when ClockInSuccessActivity is destroyed, changes nothing
        // here.
        if(event.getCode() == 1 || event.getCode() == 3){
            fragmentHelper.show("ClockInSelectClassFragment", false);
        }else if(event.getCode() == 2){
            fragmentHelper.show("ClockInSelectMobileQueryFragment", false);
        }

    }
}
