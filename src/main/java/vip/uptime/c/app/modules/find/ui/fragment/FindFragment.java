/*
 * Shows a static screen of entries: initView inflates the layout, initData sets the toolbar title,
 * and clicks reach two handlers through the companion binding class. One handler opens the studio
 * list and the other shows a toast. No dependencies are injected.
 */
package vip.uptime.c.app.modules.find.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.find.ui.activity.StudioActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 发现
 */
public class FindFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbar;
    @BindView(R.id.lly_streeter)
    LinearLayout llyStreeter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setText("发现");
    }

    /**
     * Opens StudioActivity with no extras; it is the only entry on this screen that leads
     * somewhere else.
     */
    @OnClick(R.id.lly_studio)
    void btnStudio() {
        AppUtils.startActivity(getActivity(), StudioActivity.class);
    }

    /**
     * Four ids share this handler, so each of them shows the same toast instead of navigating.
     */
    @OnClick({R.id.lly_streeter, R.id.ll_scan, R.id.ll_shake, R.id.ll_shopping})
    void developing() {
        AppUtils.makeText(getActivity(), "功能开发中...");
    }

}
