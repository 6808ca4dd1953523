/*
 * Shows the user's leave requests in two tabs, each an instance of LeaveApplyListFragment.
 * initView builds the pager and subscribes to change events, and initData asks the presenter for
 * the list. showList then hands the response's two lists to the two tab fragments. Whenever a
 * LeaveApplyChangedEvent arrives, for example after a request is cancelled on the detail screen,
 * the whole list is requested again.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.LeaveApplyChangedEvent;
import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;
import vip.uptime.c.app.modules.add.di.component.LeaveApplyListComponent;
import vip.uptime.c.app.modules.add.di.LeaveApplyListModule;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyListPresenter;
import vip.uptime.c.app.modules.add.ui.fragment.LeaveApplyListFragment;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.StatusBarUtil;

public class LeaveApplyListActivity extends BaseToolbarActivity<LeaveApplyListPresenter>
        implements LeaveApplyListContract.View2 {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LeaveApplyListComponent.builder()
                .appComponent(appComponent)
                .leaveApplyListModule(new LeaveApplyListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // 待审核
        Bundle b1 = new Bundle();
        // The first tab gets type 2 and the second gets type 1. These arguments go only to the
        // fragments, and the data each tab shows is chosen separately in showList.
        b1.putInt("type", 2);
        pages.add(FragmentPagerItem.of("待审核", LeaveApplyListFragment.class, b1));
        // 已审核
        Bundle b2 = new Bundle();
        b2.putInt("type", 1);
        pages.add(FragmentPagerItem.of("已审核", LeaveApplyListFragment.class, b2));
        // created adapter
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // With only two pages this keeps both fragments attached, and showList relies on that when
        // it reads both pages.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarWhiteFont(this);
        mPresenter.loadList();
    }

    @Override
    public void showList(ResultData<LeaveApplyEntity> data) {
        // Positions 0 and 1 follow the order in which the pages were added in initView.
        LeaveApplyListFragment f1 = (LeaveApplyListFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(0);
        LeaveApplyListFragment f2 = (LeaveApplyListFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(1);
        // Each list stays null when the response, its data or that list is missing, so either
        // fragment may be given null.
        List<LeaveApplyEntity.ApplyListBean> applyList = null;
        if (data != null && data.getData() != null && data.getData().getApplyList() != null) {
            applyList = data.getData().getApplyList();
        }
        List<LeaveApplyEntity.ApplyListBean> waitApplyList = null;
        if (data != null && data.getData() != null && data.getData().getWaitApplyList() != null) {
            waitApplyList = data.getData().getWaitApplyList();
        }
        // The waiting list goes to the first tab and the other list goes to the second tab.
        f1.setApplyList(waitApplyList);
        f2.setApplyList(applyList);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_apply_list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LeaveApplyChangedEvent event) {
        // Runs on the main thread. The tabs change only when the presenter calls showList again
        // with the new response.
        mPresenter.loadList();
    }


    @Override
    public Activity getActivity() {
        return this;
    }

}
