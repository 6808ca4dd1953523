/*
 * Shows a teacher's paged list of course-hour records for one class. initData takes the class id,
 * title and course-hour text from the launching intent and the user id from stored device data,
 * then requests the first page. Pull-to-refresh and load-more send the same request with different
 * flags. The presenter answers through showCourseHours, which updates courseHours and the adapter,
 * and through showLoading and stopLoading for progress. The adapter is created in initView, so
 * showCourseHours and showEmptyView depend on initView having run.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerTeacherCourseHourComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.TeacherCourseHourModule;
import vip.uptime.c.app.modules.teacher.entity.TeacherCourseHourEntity;
import vip.uptime.c.app.modules.teacher.presenter.TeacherCourseHourPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.TeacherCourseHourAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class TeacherCourseHourActivity extends BaseToolbarActivity<TeacherCourseHourPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        TeacherCourseHourContract.TeacherCourseHourView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_source_hour)
    TextView tvSourceHour;

    private String classId;
    private String userId;
    private String title;
    private String courseHour;

    /**
     * Handed to the adapter in initView. showCourseHours clears and appends items here, then
     * notifies the adapter.
     */
    private List<TeacherCourseHourEntity> courseHours = new ArrayList<>();
    private TeacherCourseHourAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeacherCourseHourComponentImpl
                .builder()
                .initialize(appComponent)
                .module(new TeacherCourseHourModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        adapter = new TeacherCourseHourAdapter(this,courseHours);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Draws a 1dp divider in color_F1F3F8 below each row.
        RecyclerView.ItemDecoration dividerItemDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        classId = getIntent().getStringExtra("classId");
        title = getIntent().getStringExtra("title");
        courseHour = getIntent().getStringExtra("courseHour");
        // If no user is stored under KEY_USER_BEAN, userId stays null, and that null is passed to
        // every load request.
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (userEntity != null) {
            userId = userEntity.getUserId();
        }
        setTitle(title);
        tvSourceHour.setText(courseHour);
        // Only this first call passes true as the first flag. The second flag is true here and in
        // onRefresh, and false only in onLoadMoreRequested.
        mPresenter.loadCourseHours(true, true, classId, userId);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_course_hour;
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadCourseHours(false, false, classId, userId);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadCourseHours(false, true, classId, userId);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * Ends whichever indicator is active. If the swipe spinner is showing it is stopped and any
     * dialog is left alone; otherwise the progress dialog from showLoading is closed. The null
     * check covers a call that arrives while the bound field is null.
     */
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
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * Builds the no-data view from layout_no_data_1 with the icon hidden and fixed title and hint
     * text. It removes footers so only the empty view shows, then sets the adapter on the recycler
     * view again.
     */
    public void showEmptyView() {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView ivIcon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        ivIcon.setVisibility(View.GONE);
        ((TextView)emptyView.findViewById(R.id.tv_title)).setText("当前没有上课记录");
        ((TextView)emptyView.findViewById(R.id.tv_content)).setText("请注意，课时费采用高级设置：\n根据上课情况的不同\n每节课的课时费都可能不一样");
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Merges one page into courseHours. When isReload is true the list is cleared first, and a
     * null page list adds nothing. After the load-more state is updated, an adapter with no items
     * gets the empty view.
     */
    @Override
    public void showCourseHours(PageData<TeacherCourseHourEntity> courseHourEntityPageData, boolean isReload) {
        if (isReload)
            courseHours.clear();
        if (courseHourEntityPageData.getList() != null) {
            courseHours.addAll(courseHourEntityPageData.getList());
        }
        adapter.notifyDataSetChanged();
        // Example: getPage 1 with getPageSize 20 gives 1 < 20, so load more stays enabled and
        // loadMoreComplete ends the footer's loading state. Once getPage reaches 20 or more, load
        // more is switched off.
        if (courseHourEntityPageData.getPage() < courseHourEntityPageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
