/*
 * Shows a refreshable list of students under a title header. initView connects the adapter to the
 * students list before initData asks the presenter for the first load, and pull-to-refresh repeats
 * that load with a false flag. Each result replaces the whole list in showStudents, and an empty
 * result swaps in a no-data layout. stopLoading closes whichever indicator is active: the swipe
 * spinner after a pull, otherwise the progress dialog.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.contract.StudentListContract;
import vip.uptime.c.app.modules.studio.di.component.DaggerStudentActivityComponent;
import vip.uptime.app.modules.studio.di.StudentModule;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.app.modules.studio.presenter.StudentPresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.StudentClassAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class StudentActivity extends BaseToolbarActivity<StudentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StudentListContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View headerView;
    private TextView headerNameView;
    /**
     * The activity owns this list and hands it to the adapter, so showStudents edits the adapter's
     * data in place and only needs notifyDataSetChanged.
     */
    private List<StudentEntity> students = new ArrayList<>();
    private StudentClassAdapter adapter = null;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(new StudentModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initView() {
        adapter = new StudentClassAdapter(students);
        // Keeps the header row visible while the empty view is showing.
        adapter.setHeaderAndEmpty(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Inflated without a parent and then added as the adapter's header row.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_studio_title, null);
        headerNameView = headerView.findViewById(R.id.txt_name);

        adapter.addHeaderView(headerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化载入班级列表
        mPresenter.loadStudents(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadStudents(false);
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
    public void showStudents(PageData<StudentEntity> data) {
        students.clear();
        if (data.getList() != null)
            students.addAll(data.getList());
        adapter.notifyDataSetChanged();
        // getData() counts list items only, not the header. A null list therefore gives size 0 and
        // shows the empty view.
        if (adapter.getData().size() == 0)
            showEmptyView();
    }

    private void showEmptyView() {
        adapter.removeAllFooterView();
        // The RecyclerView's parent serves as the container for inflating the empty layout.
        // Setting the adapter again makes the list redraw with it.
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_student;
    }
}
