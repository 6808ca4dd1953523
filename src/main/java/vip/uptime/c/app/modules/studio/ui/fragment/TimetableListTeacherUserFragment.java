/*
 * Shows a teacher's timetable entries for a date range taken from the fragment arguments, loaded
 * through the injected presenter. initData wires the swipe refresh, adapter, divider and
 * child-click handlers, then asks for the first load and registers with EventBus. onRefresh,
 * setUserVisibleHint and onMessageEvent all ask again with the same dates, the month type, the
 * current course filter and the student id. The presenter answers through showTimetable,
 * showLoading and stopLoading. showTimetable refills timetableList, which the child-click handlers
 * index by position, and shows an empty view when no entries come back.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import vip.uptime.c.app.modules.studio.ui.adapter.TeacherTimetableAdapter;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkListActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class TimetableListTeacherUserFragment extends BaseFragment<TimetableListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TimetableContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TeacherTimetableAdapter adapter;
    /**
     * Handed to the adapter at setup and indexed by click position; showTimetable clears and
     * refills it in place rather than assigning a new list.
     */
    private List<TimetableEntity> timetableList = new ArrayList<>();
    private String startDate;
    private String endDate;
    /**
     * Stays null until the first TextEvent arrives and is passed unchanged to every load request.
     */
    private String courseFilter;
    private String studentId;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component around a module holding this fragment as the view, then injects
        // this fragment's dependencies.
        TimetableListComponent.builder().appComponent(appComponent)
                .module(new TimetableListModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timetable_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments nothing is set up: no adapter, no load and no EventBus registration,
        // and the dates stay null, so setUserVisibleHint will not load either.
        if (getArguments() == null) {
            return;
        }
        startDate = getArguments().getString("StartDate");
        endDate = getArguments().getString("EndDate");
        studentId = getArguments().getString("studentId");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new TeacherTimetableAdapter(timetableList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The homework link passes the entry's id, date and a name joined from course and
                // class with one space, e.g. course "Piano" and class "A" give "Piano A".
                if (view.getId() == R.id.txt_homework) {
                    Intent intent = new Intent(getActivity(), TeacherHomeworkListActivity.class);
                    intent.putExtra("scheduleId", timetableList.get(position).getScheduleId());
                    intent.putExtra("scheduleDate", timetableList.get(position).getScheduleDate());
                    intent.putExtra("scheduleName", timetableList.get(position).getCourseName() + " " + timetableList.get(position).getClassName());
                    startActivity(intent);
                } else if (view.getId() == R.id.txt_num) {
                    // The other link opens a details screen with a fixed type code and the entry's
                    // video id.
                    ActivityJumpUtils.jumpDetails(getActivity(), "103", timetableList.get(position).getVideoId());
                }

            }
        });
        // Only the first load passes true; refresh, visibility and filter changes pass false.
        mPresenter.loadTimetables(true, startDate, endDate, TimetableActivity.TYPE_MONTH, courseFilter,studentId);
        // receives course filter changes, see onMessageEvent
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadTimetables(false, startDate, endDate, TimetableActivity.TYPE_MONTH, courseFilter,studentId);
    }

    @Override
    public void showTimetable(PageData<TimetableEntity> timetables) {
        // A null list from the page leaves timetableList empty, which then falls through to the
        // empty view below.
        timetableList.clear();
        if (timetables.getList() != null) {
            timetableList.addAll(timetables.getList());
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initData has run; the null checks skip loading until the
        // presenter is injected and both dates are read.
        if (isVisibleToUser && mPresenter!=null && startDate!=null && endDate!=null) {
            mPresenter.loadTimetables(false, startDate, endDate, TimetableActivity.TYPE_MONTH, courseFilter,studentId);
        }
    }
    private void showEmptyView() {
        if (mRecyclerView == null) {
            return;
        }
        // The parent is passed only for layout parameters; false keeps the view detached so the
        // adapter can place it.
        View view= LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        tvTitle.setText("\u5594\u5537\uff01\u672c\u5468\u7adf\u7136\u6ca1\u6709\u8bfe");
        TextView tvContent=view.findViewById(R.id.tv_content);
        tvContent.setText("\u81ea\u5df1\u7ec3\u4e00\u7ec3\u5427\uff01");
        // Footers are removed first so they do not show alongside the empty view, and the adapter
        // is then set again on the list.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onScheduleAdded() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void stopLoading() {
        // The null check lets this run after the views have been unbound, when a late callback
        // would otherwise fail.
        if (mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * Runs on the main thread, so it may touch views; the event's text becomes the course filter
     * and a reload follows with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent message) {
        this.courseFilter = message.getText();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initData so no further filter events reach this fragment
        // after its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
