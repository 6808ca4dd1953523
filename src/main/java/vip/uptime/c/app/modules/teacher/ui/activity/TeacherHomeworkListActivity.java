/*
 * Shows the homework videos of one schedule in two lists: graded ones in a horizontal row and ones
 * awaiting a score in a two-column grid. initView copies the schedule from the intent into the
 * shared query, sets up both adapters with clicks that open TeacherHomeworkScoreActivity, and
 * registers for event bus events. initData, onRefresh and a HomeworkListRefreshEvent each request
 * both lists with that query, "1" for graded and "0" for to-be-scored. Each answer arrives in
 * showVideos, which counts arrivals and, once two have come in, decides which empty views to show.
 * onDestroy undoes the event bus registration.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.HomeworkListRefreshEvent;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerTeacherHomeworkListComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkListModule;
import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkListPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.TeacherHomeworkGridAdapter;
import vip.uptime.c.app.modules.teacher.ui.adapter.TeacherHomeworkAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class TeacherHomeworkListActivity extends BaseToolbarActivity<TeacherHomeworkListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, HomeworkVideoContract.HomeworkVideoView {
    @BindView(R.id.recyclerView_AlreadyGraded)
    RecyclerView mRecyclerViewAlreadyGraded;
    @BindView(R.id.recyclerView_ToBeScored)
    RecyclerView mRecyclerViewToBeScored;
    @BindView(R.id.tv_AlreadyGraded)
    TextView tvAlreadyGraded;
    @BindView(R.id.tv_ToBeScored)
    TextView tvToBeScored;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String scheduleName;
    private String scheduleId;
    private String scheduleDate;
    private TeacherHomeworkGridAdapter gradedAdapter;
    private TeacherHomeworkAdapter toBeScoredAdapter;

    private List<VideoEntity> gradedVideos = new ArrayList<>();
    private List<VideoEntity> toBeScoredVideos = new ArrayList<>();
    /**
     * One query object used by every request. Only scheduleId and scheduleDate are set on it, in
     * initView, so the first load and every refresh send the same filter.
     */
    private HomeworkVideoListQo query = new HomeworkVideoListQo();
    /**
     * Counts showVideos calls since the last reset, whichever list each call is for. Reaching 2
     * triggers the empty-state check and resets it to 0.
     */
    private int loadedCount = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeacherHomeworkListComponentImpl
                .builder()
                .initialize(appComponent)
                .module(new TeacherHomeworkListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        scheduleName = getIntent().getStringExtra("scheduleName");
        scheduleId = getIntent().getStringExtra("scheduleId");
        scheduleDate = getIntent().getStringExtra("scheduleDate");
        setTitle(scheduleName);
        query.setScheduleId(scheduleId);
        query.setScheduleDate(scheduleDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The graded list scrolls sideways as a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gradedAdapter = new TeacherHomeworkGridAdapter(gradedVideos);
        mRecyclerViewAlreadyGraded.setLayoutManager(layoutManager);
        mRecyclerViewAlreadyGraded.setAdapter(gradedAdapter);

        toBeScoredAdapter = new TeacherHomeworkAdapter(toBeScoredVideos);
        // The to-be-scored list is a grid with two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerViewToBeScored.setLayoutManager(gridLayoutManager);
        mRecyclerViewToBeScored.setAdapter(toBeScoredAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        gradedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TeacherHomeworkScoreActivity.class);
                // The same string flag used for requests is passed on: "1" for a video from the
                // graded list, "0" in the other listener.
                intent.putExtra("isPigai", "1");
                // The position indexes gradedVideos directly. The cast is needed to pick the
                // Serializable overload of putExtra, and it throws ClassCastException if
                // VideoEntity is not serializable.
                intent.putExtra("VideoEntity", (Serializable) gradedVideos.get(position));
                startActivity(intent);

            }
        });

        toBeScoredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), TeacherHomeworkScoreActivity.class);
                intent.putExtra("isPigai", "0");
                intent.putExtra("VideoEntity", (Serializable) toBeScoredVideos.get(position));
                startActivity(intent);

            }
        });

        // Registered here and unregistered in onDestroy, so HomeworkListRefreshEvent reaches this
        // activity only between those two points.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both lists are requested with isReload true. Their answers may arrive in either order,
        // which is why showVideos waits for two before judging emptiness.
        mPresenter.loadHomeworkList("1", true, query);
        mPresenter.loadHomeworkList("0", true, query);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_homework_list;
    }

    /**
     * Routes one page by isPigai: "1" updates the graded list and its header, "0" the to-be-scored
     * list and its header. Any other value changes neither list but still increments loadedCount.
     * Each header shows getTotalCount from the page, not the number of items held.
     */
    @Override
    public void showVideos(String isPigai, boolean isReload, PageData<VideoEntity> videoEntityPageData) {
        loadedCount++;
        if ("1".equals(isPigai)) {
            if (isReload)
                gradedVideos.clear();
            if (videoEntityPageData.getList() != null) {
                gradedVideos.addAll(videoEntityPageData.getList());
            }
            tvAlreadyGraded.setText("已评分（" + videoEntityPageData.getTotalCount() + "）");
            gradedAdapter.notifyDataSetChanged();
            // Example: getPage 1 with getPageSize 10 gives 1 < 10, so load more is enabled with a
            // listener that requests nothing, and loadMoreComplete ends the loading footer. If
            // getPage is 10 or more, load more is switched off.
            if (videoEntityPageData.getPage() < videoEntityPageData.getPageSize()) {
                gradedAdapter.setEnableLoadMore(true);
                gradedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // further pages are not requested for this list
                            }
                        }, mRecyclerViewToBeScored);
                gradedAdapter.loadMoreComplete();
            } else {
                if (gradedAdapter.isLoadMoreEnable()) {
                    gradedAdapter.setEnableLoadMore(false);
                }
            }
        } else if ("0".equals(isPigai)) {
            if (isReload) {
                toBeScoredVideos.clear();
            }
            if (videoEntityPageData.getList() != null) {
                toBeScoredVideos.addAll(videoEntityPageData.getList());
            }
            tvToBeScored.setText("待评分（" + videoEntityPageData.getTotalCount() + "）");
            toBeScoredAdapter.notifyDataSetChanged();
            if (videoEntityPageData.getPage() < videoEntityPageData.getPageSize()) {
                toBeScoredAdapter.setEnableLoadMore(true);
                toBeScoredAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // further pages are not requested for this list
                    }
                }, mRecyclerViewAlreadyGraded);
                toBeScoredAdapter.loadMoreComplete();
            } else {
                if (toBeScoredAdapter.isLoadMoreEnable()) {
                    toBeScoredAdapter.setEnableLoadMore(false);
                }
            }

        }
        // Example: initData sends "1" and "0". The first answer raises the count to 1 and only
        // fills its own list. The second raises it to 2, resets it to 0 and checks both adapters
        // together.
        if (loadedCount == 2) {//判断两个接口是否都加载完毕
            loadedCount = 0;
            // When both lists are empty, the two headers and the grid are hidden, and one empty
            // view goes into the graded row.
            if (gradedAdapter.getData().size() == 0 && toBeScoredAdapter.getData().size() == 0) {
                tvAlreadyGraded.setVisibility(View.GONE);
                tvToBeScored.setVisibility(View.GONE);
                mRecyclerViewToBeScored.setVisibility(View.GONE);
                View emptyView = LayoutInflater.from(mRecyclerViewAlreadyGraded.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerViewAlreadyGraded.getParent(), false);
                View linearLayout = emptyView.findViewById(R.id.linearLayout);
                // Pushes the empty message down by a quarter of the screen height; for example, a
                // 1920 px screen gives a top padding of 480 px.
                linearLayout.setPadding(0, AppUtils.getScreenHeidth(this) / 4, 0, 0);
                ((TextView) emptyView.findViewById(R.id.tv_title)).setText("还没有学生交作业");
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText("赶快提醒一下他们吧！");
                gradedAdapter.removeAllFooterView();
                gradedAdapter.setEmptyView(emptyView);
                mRecyclerViewAlreadyGraded.setAdapter(gradedAdapter);
            } else {
                // At least one list has items here, so views hidden by an earlier empty round are
                // shown again. Since both cannot be empty in this branch, at most one of the two
                // checks below matches.
                tvAlreadyGraded.setVisibility(View.VISIBLE);
                tvToBeScored.setVisibility(View.VISIBLE);
                mRecyclerViewToBeScored.setVisibility(View.VISIBLE);
                if (toBeScoredAdapter.getData().size() == 0) {
                    View emptyView;
                    emptyView = LayoutInflater.from(mRecyclerViewToBeScored.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerViewToBeScored.getParent(), false);
                    ((TextView) emptyView.findViewById(R.id.tv_title)).setText("老师辛苦了");
                    ((TextView) emptyView.findViewById(R.id.tv_content)).setText("该班作业已经全部批阅完毕！");
                    toBeScoredAdapter.removeAllFooterView();
                    toBeScoredAdapter.setEmptyView(emptyView);
                    mRecyclerViewToBeScored.setAdapter(toBeScoredAdapter);
                } else if (gradedAdapter.getData().size() == 0) {
                    View emptyView;
                    emptyView = LayoutInflater.from(mRecyclerViewAlreadyGraded.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerViewAlreadyGraded.getParent(), false);
                    ((TextView) emptyView.findViewById(R.id.tv_title)).setText("空空如也！");
                    ((TextView) emptyView.findViewById(R.id.tv_content)).setText("你的学生正期盼着你给他们的指导哦");
                    gradedAdapter.removeAllFooterView();
                    gradedAdapter.setEmptyView(emptyView);
                    mRecyclerViewAlreadyGraded.setAdapter(gradedAdapter);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Uses only the swipe spinner as the loading indicator, including for the first load from
        // initData.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // The null check covers a call that arrives while the bound field is null.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadHomeworkList("1", true, query);
        mPresenter.loadHomeworkList("0", true, query);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so onRefresh can update views.
     * Posting this event from elsewhere reloads both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeworkListRefreshEvent refreshEvent) {
        onRefresh();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
