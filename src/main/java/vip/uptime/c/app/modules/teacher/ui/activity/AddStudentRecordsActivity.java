/*
 * Shows a paged, refreshable list of students. initData asks the injected presenter for the first
 * page, and the presenter calls back showStudents, which appends to the shared students list that
 * the adapter displays. Reaching the end of the list calls onLoadMoreRequested for the next page.
 * Tapping a row opens a detail screen with that student's id and name, and tapping a child view of
 * a row dials the student's mobile number after a phone permission check. setupActivityComponent
 * must inject mPresenter before initData uses it.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.contract.StudentListContract;
import vip.uptime.c.app.modules.teacher.di.AddStudentRecordsComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.AddStudentRecordsModule;
import vip.uptime.c.app.modules.teacher.entity.AddStudentEntity;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentRecordsPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.AddStudentAdapter;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 加课学员
 */
public class AddStudentRecordsActivity extends BaseToolbarActivity<AddStudentRecordsPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, StudentListContract.StudentListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Built over the students list itself, so showStudents only has to change that list and then
     * notify the adapter.
     */
    private AddStudentAdapter adapter;
    /**
     * The one backing list for every loaded page: it is cleared on refresh and appended to for
     * each later page.
     */
    private List<AddStudentEntity> students = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    RxPermissions rxPermissions;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as the view, then injects mPresenter; initData and
        // onLoadMoreRequested depend on this having run first.
        AddStudentRecordsComponentImpl.builder()
                .initialize(appComponent)
                .addStudentRecordsModule(new AddStudentRecordsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_addstudent_records;
    }

    @Override
    public void initView() {
        setTitle("");
        adapter = new AddStudentAdapter(AddStudentRecordsActivity.this, students);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadRecords(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data by position, and that data is the same
                // list as students.
                AddStudentEntity entity = (AddStudentEntity) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AddStudentDetailsActivity.class);
                intent.putExtra("USER_ID", entity.getUserId());
                intent.putExtra("USER_NAME", entity.getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dial intent is built only inside the success callback, so nothing happens
                // when permission is refused, because both failure callbacks are empty.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // ACTION_DIAL opens the dialer with the number already filled in but does
                        // not place the call; a mobile of 123 becomes the URI tel:123.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + ((AddStudentEntity) adapter.getData().get(position)).getMobile()));
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, rxPermissions);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passing true requests the first page as a refresh, so showStudents clears the list
        // before adding rows.
        mPresenter.loadRecords(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing false requests the next page, and its rows are appended to those already shown.
        mPresenter.loadRecords(false);
    }


    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // If a pull-to-refresh is running, only its spinner is stopped; otherwise the progress
        // dialog from showLoading is closed. Each call dismisses just one of the two indicators.
        if (this.mSwipeRefreshLayout!=null && this.mSwipeRefreshLayout.isRefreshing()) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showStudents(PageData<AddStudentEntity> pageData, boolean isRefresh) {
        // On a refresh the old rows are dropped and the soft keyboard is hidden before the new
        // page is added.
        if (isRefresh) {
            students.clear();
            DeviceUtils.hideSoftKeyboard(this, views);
        }
        // A null list adds no rows, but the count, the adapter and the load-more state are still
        // updated below.
        if (pageData.getList() != null) {
            students.addAll(pageData.getList());
        }
        // Shows the number of rows loaded so far, not a total from the server.
        tvTotalCount.setText(String.valueOf(students.size()));
        adapter.notifyDataSetChanged();
        // Load-more stays on while getPage() is below getPageSize(). For example, page 2 with a
        // page size of 10 keeps it on and marks the current load done, while page 10 turns it off.
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        // If the adapter holds no rows after this update, the placeholder empty view replaces the
        // list.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxPermissions = null;
    }

    /**
     * 显示空视图
     */
    private void showEmptyView() {
        // Inflated against the RecyclerView's parent only for layout params and not attached to
        // it; the adapter shows it as its empty view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("三人行，必有你客户");
        ((TextView) view.findViewById(R.id.tv_content)).setText("赶快行动哟");
        // Any footer views are removed before the empty view is set.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        // Sets the same adapter again so the list is laid out anew with the empty view.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
