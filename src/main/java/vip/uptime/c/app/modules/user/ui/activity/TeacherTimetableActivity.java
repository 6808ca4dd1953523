/*
 * Shows a teacher's timetable as swipeable week tabs. setupActivityComponent injects the
 * presenter, and initData asks it for the week list. showTimetable, the callback in the view
 * contract, builds one TimetableListTeacherUserFragment per week, labels each tab, and opens the
 * tab for the current week. showLoading, stopLoading and showMessage let the presenter drive a
 * progress dialog and toasts.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.ui.fragment.TimetableListTeacherUserFragment;
import vip.uptime.c.app.modules.user.contract.TimetableContract;
import vip.uptime.app.modules.user.di.TeacherTimetableComponentImpl;
import vip.uptime.c.app.modules.user.di.TeacherUserModule;
import vip.uptime.app.modules.user.presenter.TeacherUserPresenter;
import vip.uptime.c.app.widget.slidingtablayout.SlidingTabLayout;
import vip.uptime.c.app.widget.slidingtablayout.TabFragmentAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;
import vip.uptime.core.utils.StatusBarUtil;

public class TeacherTimetableActivity extends BaseToolbarActivity<TeacherUserPresenter> implements TimetableContract.TimetableView {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and a module that wraps this view,
        // then injects this activity, which fills the mPresenter that initData uses.
        TeacherTimetableComponentImpl.builder()
                .appComponent(appComponent)
                .teacherUserModule(new TeacherUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarWhiteFont(this);
        // Three tabs fit on screen at once; any further week tabs are reached by scrolling the tab
        // strip.
        mTabLayout.setVisibleTabCount(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the page and its fractional offset lets the indicator slide along with
                // the swipe instead of jumping when the page changes.
                mTabLayout.redrawIndicator(position,positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setTabTextColors(getResources().getColor(R.color.color_9c),getResources().getColor(R.color.color_white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadWeekTimetable(1);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_user_teacher_timetable;
    }

    @Override
    public void showTimetable(PageData<WeekEntity> weekEntityPageData) {
        // A null or empty list returns early, so no adapter is set and the tab layout is never
        // made visible.
        if(weekEntityPageData.getList() == null || weekEntityPageData.getList().size() == 0){
            return;
        }
        // index counts every week, while nowIndex records the position of the week flagged as
        // current. It stays 0 if no week is flagged, and if several are flagged the last one wins.
        int index = 0,nowIndex = 0;
        List<Fragment> mFragments = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        for(WeekEntity item : weekEntityPageData.getList()){
            if(item.isNowWeek()) {
                tabTitles.add("本周");
                nowIndex = index;
            }else{
                // Both dates arrive as yyyy-MM-dd strings and are reformatted to MM/dd, then
                // joined with a hyphen to make a compact week-range label.
                tabTitles.add(DateUtils.getString(DateUtils.getDate(item.getStartDate(),"yyyy-MM-dd"), "MM/dd") + "-" + DateUtils.getString(DateUtils.getDate(item.getEndDate(),"yyyy-MM-dd"), "MM/dd"));
            }
            Bundle bundle = new Bundle();
            // The fragment receives the raw date strings under the keys StartDate and EndDate, so
            // it must read these exact keys.
            bundle.putString("StartDate",item.getStartDate());
            bundle.putString("EndDate",item.getEndDate());
            TimetableListTeacherUserFragment fragment = new TimetableListTeacherUserFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            index++;
        }
        // The tabs are shown only once there is at least one week to display.
        mTabLayout.setVisibility(View.VISIBLE);
        TabFragmentAdapter adapter = new TabFragmentAdapter(mFragments, tabTitles, getSupportFragmentManager(), this.getActivity());
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter so the tab strip can take its tabs and titles from the
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // Both the pager and the tab strip are moved to the current week so that the selected tab
        // matches the visible page.
        mViewPager.setCurrentItem(nowIndex);
        mTabLayout.setCurrentItem(nowIndex);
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
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself, which serves as the context for toasts and for the fragment
        // adapter.
        return this;
    }
}
