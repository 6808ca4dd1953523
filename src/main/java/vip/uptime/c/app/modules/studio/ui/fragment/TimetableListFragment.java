/*
 * Lists the timetable entries between two dates through an injected presenter and shows an
 * empty-state message that depends on the mode and the status filter. initData reads the fragment
 * arguments, builds the list and picks click behaviour by type: picker types return the tapped
 * entry to the calling activity, while TYPE_NONE lets the status button book or update a schedule.
 * Reloads are triggered by pull-to-refresh, by resume in leave mode, by becoming visible, and by
 * TextEvent messages from EventBus. The filter key comes from TimetableActivity's static
 * statusFilterId or from a TextEvent, and every load passes the same dates, type, filter key and
 * group id.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.TextEvent;
import vip.uptime.c.app.modules.studio.contract.TimetableContract;
import vip.uptime.app.modules.studio.component.TimetableListComponent;
import vip.uptime.app.modules.studio.di.TimetableListModule;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.app.modules.studio.presenter.TimetableListPresenter;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.studio.ui.adapter.TimetableAdapter;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class TimetableListFragment extends BaseFragment<TimetableListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TimetableContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TimetableAdapter adapter;
    /**
     * Both dates come from the arguments and are reused unchanged for every load.
     */
    private String startDate;
    private String endDate;
    /**
     * Null until the fragment becomes visible in month mode or a TextEvent arrives; null and empty
     * are treated as equal when comparing.
     */
    private String filterKey;
    private String stuGroupId;
    /**
     * Read with getInt, so it is 0 when the argument is absent.
     */
    private int type;
    private boolean isResult = true; //是否作为课表结果，即回传
    private List<TimetableEntity> timetableList = new ArrayList<>();

    private boolean weekMode = false; //是否为周模式
    private boolean leaveMode = false; //是否为请假模式
    /**
     * False until the first showTimetable call, letting setUserVisibleHint force one load.
     */
    private boolean dataLoaded = false;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        TimetableListComponent
                .builder()
                .appComponent(appComponent)
                .module(new TimetableListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timetable_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments nothing is set up: no listener, no adapter and no load.
        if (getArguments() == null) {
            return;
        }

        startDate = getArguments().getString("StartDate");
        endDate = getArguments().getString("EndDate");
        type = getArguments().getInt("type");
        // isResult and WEEK_KEY default to true and LEAVE_KEY to false when the arguments leave
        // them out.
        isResult = getArguments().getBoolean("isResult", true);
        stuGroupId = getArguments().getString("stuGroupId");
        weekMode = getArguments().getBoolean("WEEK_KEY", true);
        leaveMode = getArguments().getBoolean("LEAVE_KEY", false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new TimetableAdapter(timetableList);
        // Leave mode goes to the adapter and also makes onResume refresh on every return.
        adapter.setShowLeave(leaveMode);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .colorResId(R.color.divider_color)
                        .showLastDivider()
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                        .build());

        // Picker types turn a row tap into a result for the calling activity; with isResult false
        // the tap does nothing.
        if (TimetableActivity.TYPE_MONTH.intValue() == type ||
                TimetableActivity.TYPE_LEAVE.intValue() == type ||
                TimetableActivity.TYPE_ATTEND.intValue() == type) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!isResult) {
                        return;
                    }

                    TimetableEntity item = timetableList.get(position);
                    // This result code is what StudentHomeworkVideoListFragment checks for,
                    // together with the ScheduleDate, TimebucketName and TimebucketId extras.
                    int resultCode = TimetableActivity.REQUEST_CODE;
                    Intent intent = new Intent();
                    intent.putExtra("week", item.getWeek());
                    intent.putExtra("ScheduleDate", item.getScheduleDate());
                    intent.putExtra("TimebucketName", item.getCourseName() + " " + item.getClassName());
                    intent.putExtra("TimebucketId", item.getScheduleId());

                    getActivity().setResult(resultCode, intent);
                    getActivity().finish();
                }
            });
        }

        // In TYPE_NONE only the status button reacts: yueStatus "1" calls addSchedule and "2"
        // calls updateSchedule, while empty or other values do nothing. The current query
        // arguments are passed along with the entry.
        if (TimetableActivity.TYPE_NONE.intValue() == type) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TimetableEntity entity = (TimetableEntity) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.txt_state:
                            if (!TextUtils.isEmpty(entity.getYueStatus())) {
                                if (entity.getYueStatus().equals("1")){
                                    mPresenter.addSchedule(entity.getScheduleDate(), entity.getScheduleId(),
                                            startDate, endDate, type, filterKey, stuGroupId);
                                }else if (entity.getYueStatus().equals("2")){
                                    mPresenter.updateSchedule(entity.getScheduleDate(), entity.getScheduleId(),
                                            startDate, endDate, type, filterKey, stuGroupId);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // The first flag is true for this initial load and for TextEvent loads, and false for
        // refreshes and visibility loads.
        mPresenter.loadTimetables(true, startDate, endDate, type, filterKey, stuGroupId);
    }

    @Override
    public void onRefresh() {
        // Exceptions from the load are caught and printed so a refresh cannot crash the fragment.
        try {
            mPresenter.loadTimetables(false, startDate, endDate, type, filterKey, stuGroupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects a second registration, so the check lets onResume run repeatedly;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (leaveMode) {
            onRefresh();
        }
    }

    @Override
    public void showTimetable(PageData<TimetableEntity> timetable) {
        // Each call replaces the whole list, since this view has no paging.
        dataLoaded = true;
        timetableList.clear();
        if (timetable.getList() != null) {
            timetableList.addAll(timetable.getList());
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onScheduleAdded() {
        // Shows a message that the booking succeeded.
        showMessage("约课成功");
    }

    @Override
    public void hideLoading() {
        // Shows a message that the booking was cancelled.
        showMessage("取消约课成功");
    }

    private void showEmptyView() {
        View contentView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        ((ImageView) contentView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_class);

        // Outside week mode, statusFilterId "5", "3", "1" and "2" pick titles saying the month has
        // no booking, attended, absent or leave records. Any other case says the week or month, by
        // weekMode, has no classes.
        if (TimetableActivity.statusFilterId != null && "5".equals(TimetableActivity.statusFilterId) && !weekMode) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("嗯哼，该月没有约课记录哟");
        } else if (TimetableActivity.statusFilterId != null && "3".equals(TimetableActivity.statusFilterId) && !weekMode) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("嗯哼，该月没有已上课记录哟");
        } else if (TimetableActivity.statusFilterId != null && "1".equals(TimetableActivity.statusFilterId) && !weekMode) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("嗯哼，该月没有未到记录哟");
        } else if (TimetableActivity.statusFilterId != null && "2".equals(TimetableActivity.statusFilterId) && !weekMode) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("嗯哼，该月没有请假记录哟");
        } else {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("嗯哼，该" + (weekMode ? "周" : "月") + "没有课程安排哟");
        }

        adapter.removeAllFooterView();
        adapter.setEmptyView(contentView);
        // Setting the adapter again makes the RecyclerView rebuild with the new empty view.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // A pull-to-refresh spinner is stopped first; only when none is showing is the progress
        // dialog from showLoading closed.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before initData, and in month mode it reads the filter straight from
        // TimetableActivity's static statusFilterId.
        if (isVisibleToUser) {
            if (!weekMode) {
                // With filterKey null and statusFilterId "3", "" differs from "3", so filterKey
                // becomes "3" and the list refreshes; equal values reload only if nothing has
                // loaded yet.
                String oldStatus = filterKey == null ? "" : filterKey;
                String newStatus = TimetableActivity.statusFilterId == null ? "" : TimetableActivity.statusFilterId;

                if (!newStatus.equals(oldStatus) || !dataLoaded) {
                    filterKey = TimetableActivity.statusFilterId;
                    onRefresh();
                }
            } else {
                // Week mode reloads each time the fragment is shown if the presenter and both
                // dates are set, or if nothing has loaded yet.
                if ((mPresenter != null && (startDate != null && endDate != null)) || !dataLoaded) {
                    mPresenter.loadTimetables(false, startDate, endDate, type, filterKey, stuGroupId);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent event) {
        // The event's text replaces the filter key, and the list reloads on the main thread.
        filterKey = event.getText();
        try {
            mPresenter.loadTimetables(true, startDate, endDate, type, filterKey, stuGroupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
