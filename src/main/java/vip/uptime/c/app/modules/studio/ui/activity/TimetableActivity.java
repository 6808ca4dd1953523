/*
 * Shows a timetable as swipeable tabs, one per week or per month, each backed by a
 * TimetableListFragment that gets the period's dates and the mode flags as arguments. initData
 * reads the launch extras and asks the presenter to load either weeks or months. The View2
 * callbacks showWeeks and showMonths then build the tabs, attach them to the ViewPager and select
 * the current period. In month mode a toolbar dropdown picks a status filter, which is stored in
 * the static statusFilterId and posted as a TextEvent on the default EventBus. The options menu
 * adds a leave-history entry only in leave mode.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.TextEvent;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyListActivity;
import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;
import vip.uptime.app.modules.studio.component.TimetableComponent;
import vip.uptime.app.modules.studio.di.TimetableModule;
import vip.uptime.c.app.modules.studio.entity.MonthEntity;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.app.modules.studio.presenter.TimetablePresenter;
import vip.uptime.c.app.modules.studio.ui.fragment.TimetableListFragment;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.popwindow.ListPopupEntity;
import vip.uptime.c.app.widget.popwindow.ListPopupWindow;
import vip.uptime.c.app.widget.slidingtablayout.SlidingTabLayout;
import vip.uptime.c.app.widget.slidingtablayout.TabFragmentAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;
import vip.uptime.core.utils.StatusBarUtil;

/**
 * 课表/上课
 */
public class TimetableActivity extends BaseToolbarActivity<TimetablePresenter> implements TimetableMonthContract.View2 {
    /**
     * Type codes passed through the "TYPE_KEY" extra and forwarded to the presenter and the list
     * fragments; TYPE_ALL is used when the extra is absent, and TYPE_NONE hides the leave-history
     * menu.
     */
    public static final Integer TYPE_MONTH = 1;
    public static final Integer TYPE_LEAVE = 2;
    public static final Integer TYPE_ALL = 3;
    public static final Integer TYPE_ATTEND = 4;
    public static final Integer TYPE_NONE = 5;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.v_toolbar_title_anchor)
    View mVToolbarTitleAnchor;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Static, so one value is shared by every instance; initData resets it to null, and each new
     * dropdown choice replaces it with that entry's id, which is null for the all-statuses entry.
     */
    public static String statusFilterId;

    private Integer type = null;
    private boolean isWeekMode = false;
    private boolean isLeaveMode = false;
    /**
     * Starts as true and keeps that value unless the "IsResult" extra is present; only month-mode
     * fragments receive it.
     */
    private boolean isResult = true;
    private String studentId;
    private List<ListPopupEntity> popupEntities = new ArrayList<>();
    private ListPopupWindow statusPopupWindow;
    /**
     * Starts at -1 so that the first pick of any entry, including index 0, is not ignored as a
     * repeat and still posts an event.
     */
    private int selectedPosition = -1;
    private int weekIndex;

    public static int REQUEST_CODE = 1002;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the timetable DI graph with this activity as the view and injects into it;
        // mPresenter is then used in initData.
        TimetableComponent.builder()
                .appComponent(appComponent)
                .timetableModule(new TimetableModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Only scrolling is handled: it redraws the tab indicator at the fractional position, so
        // the indicator follows the finger while the page is dragged.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabLayout.redrawIndicator(position, positionOffset);

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        mTabLayout.setTabTextColors(getResources().getColor(R.color.color_9c), getResources().getColor(R.color.color_white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarWhiteFont(this);
        statusFilterId = null;
        // Each extra falls back to a default: TYPE_ALL, week mode on, isResult unchanged, no
        // student id, leave mode off, and week 0.
        type = this.getIntent().getIntExtra("TYPE_KEY", TYPE_ALL);
        isWeekMode = this.getIntent().getBooleanExtra("WEEK_KEY", true);
        isResult = this.getIntent().getBooleanExtra("IsResult", isResult);
        studentId = this.getIntent().getStringExtra("STUDENT_ID_KEY");
        isLeaveMode = getIntent().getBooleanExtra("LEAVE_KEY", false);
        weekIndex = this.getIntent().getIntExtra("week", 0);
        // Month mode sets up the status filter dropdown; week mode only loads the weeks.
        if (!isWeekMode) {
            mPresenter.loadMonthTimetable();
            toolbarTitle.setVisibility(View.VISIBLE);
            // The trailing space matches the format that the dropdown handler uses when it sets
            // the title.
            this.setTitle("所有状态 ");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_user_me_3);
            // setCompoundDrawables uses the bounds already set on the drawable, so they must be
            // set first or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolbarTitle.setCompoundDrawables(null, null, drawable, null);

            // Order matters: the position of an entry is the index reported by the popup and kept
            // in selectedPosition. The null id stands for no filter.
            popupEntities.add(new ListPopupEntity(null, "所有状态"));
            popupEntities.add(new ListPopupEntity("1", "未到"));
            popupEntities.add(new ListPopupEntity("2", "请假"));
            popupEntities.add(new ListPopupEntity("3", "已上课"));

            statusPopupWindow = new ListPopupWindow(this, popupEntities);
            statusPopupWindow.setOnSelectItemInterface(new ListPopupWindow.OnSelectItemInterface() {
                @Override
                public void setData(int index, ListPopupEntity spinnerEntity) {
                    // Picking the entry that is already selected does nothing, so no duplicate
                    // event is posted.
                    if (selectedPosition == index) {
                        return;
                    }

                    TimetableActivity.this.setTitle(spinnerEntity.getName() + " ");
                    selectedPosition = index;
                    // The static field is set before the post, so any subscriber that reads
                    // statusFilterId during the event already sees the new value.
                    statusFilterId = spinnerEntity.getId();
                    EventBus.getDefault().post(new TextEvent(spinnerEntity.getId()));
                }
            });

            toolbarTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative x offset of half the popup width shifts the dropdown left, so
                    // it sits roughly centred on the anchor.
                    statusPopupWindow.showAsDropDown(mVToolbarTitleAnchor, -statusPopupWindow.getWidth() / 2, 0);
                }
            });

        } else {
            mPresenter.loadWeekTimetable(type);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable;
    }

    @Override
    public void showMonths(PageData<MonthEntity> data) {
        // With an empty or null list the method returns early and the tab layout's visibility is
        // left unchanged.
        if (data.getList() == null || data.getList().size() == 0) {
            return;
        }

        List<String> mTabTitles = new ArrayList<>();
        List<Fragment> mTabFragmentList = new ArrayList<>();
        int selectedIndex = 0;
        // The month flagged as current is titled "本月" and gives the tab to select; the others are
        // titled by reformatting the "yyyy-MM-dd" start date as "MM月". If the third month is
        // current, selectedIndex becomes 2. If no month is flagged, tab 0 is selected.
        for (int i = 0; i < data.getList().size(); i++) {
            MonthEntity monthEntity = data.getList().get(i);
            if (monthEntity.isNowMonth()) {
                mTabTitles.add("本月");
                selectedIndex = i;
            } else {
                mTabTitles.add(DateUtils.getString(DateUtils.getDate(monthEntity.getStartDate(), "yyyy-MM-dd"), "MM月"));
            }

            // Month fragments get the student id as "stuGroupId" and the isResult flag, with
            // "WEEK_KEY" set to false.
            Bundle bundle = new Bundle();
            bundle.putString("StartDate", monthEntity.getStartDate());
            bundle.putString("EndDate", monthEntity.getEndDate());
            bundle.putInt("type", type);
            bundle.putString("EndDate", monthEntity.getEndDate());
            bundle.putString("stuGroupId", studentId);
            bundle.putBoolean("isResult", isResult);
            bundle.putBoolean("WEEK_KEY", false);
            bundle.putBoolean("LEAVE_KEY", isLeaveMode);
            TimetableListFragment listFragment = new TimetableListFragment();
            listFragment.setArguments(bundle);
            mTabFragmentList.add(listFragment);
        }

        // Month mode shows six tab titles at once; week mode shows three.
        mTabLayout.setVisibleTabCount(6);
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(mTabFragmentList, mTabTitles, getSupportFragmentManager(), this);
        mViewPager.setAdapter(mTabFragmentAdapter);
        // The tab layout is wired only after the adapter is set, so it can read the tabs from the
        // pager.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.VISIBLE);
        // The pager and the tab layout are both moved to the same index so that they start on the
        // current period together.
        mViewPager.setCurrentItem(selectedIndex);
        mTabLayout.setCurrentItem(selectedIndex);
    }

    @Override
    public void showWeeks(PageData<WeekEntity> data) {
        if (data.getList() == null || data.getList().size() == 0) {
            return;
        }

        List<String> mTabTitles = new ArrayList<>();
        List<Fragment> mTabFragmentList = new ArrayList<>();
        int selectedIndex = 0;
        int i = 0;
        for (WeekEntity weekEntity : data.getList()) {
            // The loop uses its own counter i, because a for-each loop gives no index to record
            // for the current week.
            if (weekEntity.isNowWeek()) {
                mTabTitles.add("本周");
                selectedIndex = i;
            } else {
                // A non-current week is titled as its start and end dates in "MM/dd-MM/dd" form.
                mTabTitles.add(DateUtils.getString(DateUtils.getDate(weekEntity.getStartDate(), "yyyy-MM-dd"), "MM/dd")
                        + "-" + DateUtils.getString(DateUtils.getDate(weekEntity.getEndDate(), "yyyy-MM-dd"), "MM/dd"));
            }


            // Week fragments get only the dates, the type and the mode flags; unlike month
            // fragments, they get no student id or isResult.
            Bundle bundle = new Bundle();
            bundle.putString("StartDate", weekEntity.getStartDate());
            bundle.putString("EndDate", weekEntity.getEndDate());
            bundle.putInt("type", type);
            bundle.putBoolean("LEAVE_KEY", isLeaveMode);
            bundle.putBoolean("WEEK_KEY", true);
            TimetableListFragment listFragment = new TimetableListFragment();
            listFragment.setArguments(bundle);
            mTabFragmentList.add(listFragment);
            i++;
        }

        mTabLayout.setVisibleTabCount(3);
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(mTabFragmentList, mTabTitles, getSupportFragmentManager(), this);
        mViewPager.setAdapter(mTabFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(selectedIndex);
        mTabLayout.setCurrentItem(selectedIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The leave-history item needs all three: leave mode, a type other than TYPE_NONE, and
        // leave permission from UserHelper.
        if (isLeaveMode && TYPE_NONE != type && UserHelper.haveLeavePermission(getHostActivity())) {
            getMenuInflater().inflate(R.menu.menu_leave_history, menu);
        }
        // Returning true lets the menu show even when nothing was inflated into it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_leave_history) {
            AppUtils.startActivity(getHostActivity(), LeaveApplyListActivity.class);
        }
        // The call to super runs for every item, so items this method does not handle are still
        // passed to the base class.
        return super.onOptionsItemSelected(item);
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
        AppUtils.makeText(this, message);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
