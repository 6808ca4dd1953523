/*
 * Screen for a visitor who is not logged in. It inflates a fixed layout, and its one button opens
 * LoginActivity; it does no injection and loads no data.
 */
package vip.uptime.c.app.modules.user.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class TouristFragment  extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tourist, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Called by the generated TouristFragment_ViewBinding on a debounced click, so it must stay
     * reachable from that package-level class.
     */
    @OnClick(R.id.btn_jump_login)
    void jumpLogin() {
        AppUtils.startActivity(getActivity(), LoginActivity.class);
    }
}
