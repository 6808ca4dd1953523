/*
 * Shows a student's homework videos in a pull-to-refresh, paged list whose header doubles as a
 * schedule filter. The presenter is injected in setupFragmentComponent, and initData builds the
 * list before asking for the first page. Results come back through showVideos, showLoading and
 * stopLoading. Tapping the header opens TimetableActivity for a result, and onActivityResult
 * copies the picked schedule into the shared query and reloads; tapping the filter title clears it
 * and reloads. Every load reuses the one query object, so each reload carries whatever filter was
 * set last.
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

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.app.modules.studio.component.StudentHomeworkVideoListComponent;
import vip.uptime.app.modules.studio.di.StudentHomeworkVideoListModule;
import vip.uptime.c.app.modules.studio.ui.adapter.StudentHomeworkVideoAdapter;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.app.modules.studio.presenter.StudentHomeworkVideoListPresenter;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * StudentHomeworkVideoListFragment 学员视频列表
 */
public class StudentHomeworkVideoListFragment extends BaseFragment<StudentHomeworkVideoListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeworkVideoContract.View2 {

    /**
     * Assigned by the view binding when the layout is bound and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Stays null until initRecyclerView runs, so showVideos and showEmptyView need initData to
     * have run first.
     */
    private StudentHomeworkVideoAdapter adapter = null;
    /**
     * The same query object goes to every loadVideos call; the filter handlers edit its schedule
     * id and date in place.
     */
    private HomeworkVideoListQo query = new HomeworkVideoListQo();
    /**
     * Backing list for the adapter; showVideos edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<VideoEntity> videoList = new ArrayList<>();

    /**
     * Both filter labels live in the list header and are null until initRecyclerView inflates it.
     */
    private TextView tvFilter;
    private TextView tvFilterTitle;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        StudentHomeworkVideoListComponent
                .builder()
                .appComponent(appComponent)
                .module(new StudentHomeworkVideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // itself.
        return inflater.inflate(R.layout.activity_srudent_homework_video_list, container, false);
    }

    public void initRecyclerView() {
        adapter = new StudentHomeworkVideoAdapter(videoList);
        // Keeps the filter header on screen when the list is empty, so the filter can still be
        // changed or cleared.
        adapter.setHeaderAndEmpty(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_student_like_video_list_filter, null);
        tvFilter = headerView.findViewById(R.id.tv_filter);
        tvFilterTitle = headerView.findViewById(R.id.tv_filter_title);
        adapter.addHeaderView(headerView);

        // Opens the timetable in attend mode and week mode; the pick comes back to
        // onActivityResult under requestCode.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TimetableActivity.class);
                intent.putExtra("week", week);
                intent.putExtra("TYPE_KEY", TimetableActivity.TYPE_ATTEND);
                intent.putExtra("WEEK_KEY", true);
                startActivityForResult(intent, requestCode);
            }
        });

        tvFilterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the title marks the filter as cleared; onActivityResult shows it again
                // once a schedule is picked.
                v.setVisibility(View.GONE);

                tvFilter.setText(" Filter by");
                query.setScheduleId(null);
                query.setScheduleDate(null);
                // Both ids are nulled before reloading so the refresh fetches videos from every
                // schedule.
                mPresenter.loadVideos(false, true, query);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The first flag is true only here, for the initial load; later calls pass false.
        mPresenter.loadVideos(true, true, query);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadVideos(false, true, query);
    }

    @Override
    public void onLoadMoreRequested() {
        // The second flag is false only here, asking for the next page rather than a reload.
        mPresenter.loadVideos(false, false, query);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        if (mSwipeRefreshLayout != null) {
            // Null check guards against a call arriving after unbind has cleared the bound views.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showVideos(boolean isRefresh, PageData<VideoEntity> pageData) {
        // A refresh replaces the list, while a load-more call appends to it.
        if (isRefresh) {
            videoList.clear();
        }

        // A null page list adds nothing, but the load-more state and empty check below still run.
        if (pageData.getList() != null) {
            videoList.addAll(pageData.getList());
        }

        // Load-more stays on while getPage() is below getPageSize(), so page 2 of size 10 keeps it
        // on and page 10 of size 10 turns it off. loadMoreComplete ends the spinner shown by the
        // adapter's footer.
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        adapter.notifyDataSetChanged();

        // Counts adapter.getData(), so the empty view appears only when no videos remain after
        // this page is merged.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    private void showEmptyView() {

        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter displays it. Its texts say the student has no homework videos yet and can tap
        // the plus to submit one.
        View contentView = LayoutInflater
                .from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        ( (TextView) contentView.findViewById(R.id.tv_title)).setText("你还没有作业视频");
        ( (TextView) contentView.findViewById(R.id.tv_content)).setText("点击加号可提交作业");


        adapter.removeAllFooterView();
        adapter.setEmptyView(contentView);
        // Setting the adapter again makes the RecyclerView rebuild its rows, so the new empty view
        // is shown.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Static, so every instance shares the same code sent with startActivityForResult and checked
     * in onActivityResult.
     */
    private static int requestCode = 1001;
    private int week;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TimetableListFragment calls setResult with TimetableActivity.REQUEST_CODE when an item
        // is picked, so any other result, such as backing out, is ignored.
        if (requestCode == this.requestCode && resultCode == TimetableActivity.REQUEST_CODE) {
            // TimetableListFragment fills these extras: TimebucketName is the course name plus
            // class name, and TimebucketId is the schedule id.
            String ScheduleDateFilterStr = data.getStringExtra("TimebucketName");
            String ScheduleDateFilter = data.getStringExtra("ScheduleDate");
            String ScheduleId = data.getStringExtra("TimebucketId");

            query.setScheduleId(ScheduleId);
            query.setScheduleDate(ScheduleDateFilter);
            mPresenter.loadVideos(false, true, query);

            // A date D and name N show as " D N", and the filter title reappears so the filter can
            // be cleared.
            tvFilter.setText(" " + ScheduleDateFilter + " " + ScheduleDateFilterStr);
            tvFilterTitle.setVisibility(View.VISIBLE);
        }
    }
}
