/*
 * Shows one student's profile header above a paged, refreshable list of homework videos. The
 * student arrives as a serializable intent extra and fills the header and the title. Every load
 * sends the same query object to the presenter, and the two flags distinguish the first load,
 * pull-to-refresh and load-more. showVideos replaces or appends the results, decides whether
 * load-more stays on, and falls back to a centred no-homework message when the list is empty.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.app.modules.studio.component.StudentHomeworkVideoListComponent;
import vip.uptime.app.modules.studio.di.StudentHomeworkVideoListModule;
import vip.uptime.app.modules.studio.presenter.StudentHomeworkVideoListPresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.StudentHomeworkVideoAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class StudentDetailsActivity extends BaseToolbarActivity<StudentHomeworkVideoListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,  HomeworkVideoContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RoundedImageView headImage;
    private TextView titleView;
    private TextView classView;
    private List<VideoEntity> videos = new ArrayList<>();
    private StudentEntity.StudentListBean student;
    private StudentHomeworkVideoAdapter adapter = null;
    private View headerView = null;
    /**
     * One query instance is shared by the first load, refresh and load-more.
     */
    private HomeworkVideoListQo query = new HomeworkVideoListQo();


    @Override
    public void initView() {
        // If the extra is absent, the student is null: the header stays blank and the title is
        // left unchanged.
        student = (StudentEntity.StudentListBean) getIntent().getSerializableExtra("StudentBean");
        adapter = new StudentHomeworkVideoAdapter(videos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Keeps the profile header visible above the empty message.
        adapter.setHeaderAndEmpty(true);

        headerView = LayoutInflater.from(this).inflate(R.layout.item_student_details_head, null);
        // The header is added before its children are looked up; the lookups search headerView
        // itself, so this order does not affect them.
        adapter.addHeaderView(headerView);
        headImage = (RoundedImageView) headerView.findViewById(R.id.image_head);
        titleView = (TextView) headerView.findViewById(R.id.txt_student_title);
        classView = (TextView) headerView.findViewById(R.id.txt_student_class);

        if (student != null) {
            Glide.with(this).load(student.getUserAvatar()).apply(ImageOptions.avatarOptions).into(headImage);
            titleView.setText(student.getUserFullName());
            classView.setText(student.getUserIntroduction());
            setTitle("学员-" + student.getUserFullName());
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes both flags as true.
        mPresenter.loadVideos(true, true, query);

    }

    @Override
    public void onRefresh() {
        mPresenter.loadVideos(false, true, query);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more passes false as the second flag, whereas refresh keeps it true.
        mPresenter.loadVideos(false, false, query);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void showVideos(boolean refresh, PageData<VideoEntity> data) {
        // When refresh is false, new items are appended. For example, 10 existing videos plus a
        // page of 10 gives 20.
        if (refresh)
            videos.clear();
        if (data.getList() != null)
            videos.addAll(data.getList());
        // Load-more stays enabled while getPage() is below getPageSize(). Page 1 with size 10
        // keeps it on, while page 10 with size 10 turns it off. The listener is registered again
        // on every enabled result.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            // Ends the footer's loading state so the next scroll to the bottom can request again.
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable())
                adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0)
            showEmptyView();
    }


    private void showEmptyView() {
        adapter.removeAllFooterView();
        TextView textView = new TextView(getHostActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无作业！");
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.color_9c));
        // The top padding is three times 30 dp in pixels; at density 2 that is 60 px × 3 = 180 px.
        textView.setPadding(0, AppUtils.dip2px(getHostActivity(), 30) * 3, 0, 0);
        adapter.setEmptyView(textView);
        // Setting the adapter again makes the list redraw with the new empty view.
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        StudentHomeworkVideoListComponent
                .builder()
                .appComponent(appComponent)
                .module(new StudentHomeworkVideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_student_details;
    }


}
