/*
 * Shows a swipe-refreshable, paged list of a student's course videos, with a header that filters
 * by a timetable slot. Data comes from an injected presenter: initData, pull-to-refresh, load-more
 * and filter changes all call loadVideos with the shared queryParams. The presenter answers
 * through showVideos, which replaces or appends to the videos list the adapter shows. The header
 * opens TimetableActivity for a result, onActivityResult writes the chosen schedule into
 * queryParams and reloads, and tapping the filter title clears it again.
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
import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;
import vip.uptime.app.modules.studio.component.StudentCourseVideoListComponent;
import vip.uptime.app.modules.studio.di.StudentCourseVideoListModule;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseVideoListQo;
import vip.uptime.app.modules.studio.presenter.StudentCourseVideoListPresenter;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.studio.ui.adapter.StudentCourseVideoAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class StudentCourseVideoListFragment extends BaseFragment<StudentCourseVideoListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CourseVideoContract.View2 {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backs the adapter; showVideos edits this list in place before notifying.
     */
    private StudentCourseVideoAdapter videoAdapter = null;
    /**
     * One query object is reused by every load, so a chosen filter stays in effect for refreshes
     * and next pages until it is cleared.
     */
    private CourseVideoListQo queryParams = new CourseVideoListQo();
    private List<VideoEntity> videos = new ArrayList<>();

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which every load below relies on.
        StudentCourseVideoListComponent.builder()
                .initialize(appComponent)
                .module(new StudentCourseVideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_student_course_video_list, container, false);
    }

    /**
     * Runs before the first load in initData, because showVideos uses videoAdapter.
     */
    public void initRecyclerView() {
        videoAdapter = new StudentCourseVideoAdapter(videos);
        // Keeps the filter header visible while the empty view is shown.
        videoAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(videoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_student_like_video_list_filter, null);
        filterText = headerView.findViewById(R.id.tv_filter);
        filterTitle = headerView.findViewById(R.id.tv_filter_title);
        videoAdapter.addHeaderView(headerView);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TimetableActivity.class);
                intent.putExtra("week", weekNumber);
                intent.putExtra("TYPE_KEY", TimetableActivity.TYPE_MONTH);
                intent.putExtra("WEEK_KEY", true);
                startActivityForResult(intent, timetableRequestCode);
            }
        });

        filterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing hides the title and removes the schedule from the query before
                // reloading, with the same arguments as a refresh.
                v.setVisibility(View.GONE);
                filterText.setText(" Filter by");

                queryParams.setScheduleId(null);
                queryParams.setScheduleDate(null);

                mPresenter.loadVideos(false, true, queryParams);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // Initial load; the first argument is true only here.
        mPresenter.loadVideos(true, true, queryParams);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadVideos(false, true, queryParams);
    }


    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Requests the next page; the second argument is false only here.
        mPresenter.loadVideos(false, false, queryParams);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // The binding's unbind nulls this field, so the check covers calls that arrive after it.
        if (mSwipeRefreshLayout!=null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showVideos(boolean reset, PageData<VideoEntity> pageDoing) {
        if(reset){
            videos.clear();
        }

        if(pageDoing.getList()!=null){
            videos.addAll(pageDoing.getList());
        }

        // Load more stays on while the reported page number is below the page size, for example
        // page 2 with size 10, and is switched off at page 10. The listener is registered again
        // and the pending load-more is marked complete each time.
        if (pageDoing.getPage() < pageDoing.getPageSize()) {
            videoAdapter.setEnableLoadMore(true);
            videoAdapter.setOnLoadMoreListener(this, mRecyclerView);
            videoAdapter.loadMoreComplete();
        } else {
            if (videoAdapter.isLoadMoreEnable()) {
                videoAdapter.setEnableLoadMore(false);
            }
        }

        videoAdapter.notifyDataSetChanged();
        // Checks the adapter's data after the update, so an empty first page or an emptied list
        // shows the empty view.
        if(videoAdapter.getData().size()==0){
            showEmptyView();
        }
    }

    /**
     * Request code pairing the header's startActivityForResult with onActivityResult.
     */
    private static int timetableRequestCode = 1001;

    private TextView filterText;

    private TextView filterTitle;

    private int weekNumber;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a timetable result whose result code equals TimetableActivity.REQUEST_CODE changes
        // the filter.
        if (requestCode == timetableRequestCode && resultCode == TimetableActivity.REQUEST_CODE) {
            String timebucketName = data.getStringExtra("TimebucketName");
            String date = data.getStringExtra("ScheduleDate");
            String timebucketId = data.getStringExtra("TimebucketId");

            queryParams.setScheduleId(timebucketId);
            queryParams.setScheduleDate(date);

            mPresenter.loadVideos(false, true, queryParams);

            filterText.setText(" " + date + " " + timebucketName);
            filterTitle.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView() {
        View footView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        TextView tvTitle1 = footView.findViewById(R.id.tv_title);
        tvTitle1.setText("你还没有课堂视频");

        // The office name comes from device storage; without it the layout's own content text is
        // kept.
        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (officeBean != null) {
            TextView tvContent = footView.findViewById(R.id.tv_content);
            tvContent.setText("联系" + officeBean.getOfficeName() + "给你发送课堂视频吧");
        }

        // Footers are removed and the adapter set again so the new empty view is shown.
        videoAdapter.removeAllFooterView();
        videoAdapter.setEmptyView(footView);
        mRecyclerView.setAdapter(videoAdapter);
    }
}
