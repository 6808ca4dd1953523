/*
 * Shows a two-column grid of teachers that the injected presenter loads page by page, and opens
 * the detail screen for a tapped teacher. initData and onRefresh call loadTeachers(true), and the
 * adapter's load-more callback calls loadTeachers(false). Results come back through the contract
 * methods showTeachers, stopLoading and showMessage. teacherList is the single list shared with
 * the adapter, so each change to it is followed by a notify call.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.ui.adapter.TeacherListAdapter;
import vip.uptime.app.modules.studio.component.TeacherComponent;
import vip.uptime.app.modules.studio.di.TeacherModule;
import vip.uptime.c.app.modules.studio.contract.TeacherListContract;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.app.modules.studio.presenter.TeacherPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 老师列表
 */
public class TeacherActivity extends BaseToolbarActivity<TeacherPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TeacherListContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View headerView;
    private TextView headerNameView;
    /**
     * Backing list handed to the adapter in initView. showTeachers changes it in place, so it must
     * stay the same instance for the adapter to see new items.
     */
    private List<TeacherEntity> teacherList = new ArrayList<>();
    private TeacherListAdapter adapter = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with a TeacherModule bound to this view and injects the
        // activity. This is where mPresenter is supplied, and initData and the refresh and
        // load-more listeners rely on it being set.
        TeacherComponent.builder()
                .initialize(appComponent)
                .teacherModule(new TeacherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        adapter = new TeacherListAdapter(this, teacherList);
        // Keeps the title header visible when showEmptyView later installs an empty view.
        adapter.setHeaderAndEmpty(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.item_studio_title, null);
        headerNameView = (TextView) headerView.findViewById(R.id.txt_name);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeacherActivity.this, TeacherDetailsActivity.class);
                // The tapped teacher travels as a Serializable extra under the key
                // "TeacherEntity", which TeacherDetailsActivity reads back with the same key.
                intent.putExtra("TeacherEntity", (Serializable) teacherList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // true asks for a fresh load. onRefresh passes the same value, and onLoadMoreRequested
        // passes false.
        mPresenter.loadTeachers(true);
    }




    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Ends whichever indicator is active: a pull-to-refresh only clears the swipe spinner, and
        // any other load closes the progress dialog.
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
    public void showTeachers(PageData<TeacherEntity> data) {
        // Page 1 replaces the list, so a refresh drops old rows, while later pages append to what
        // is already there.
        if (data.getPage() == 1) {
            teacherList.clear();
        }
        if (data.getList() != null) {
            teacherList.addAll(data.getList());
        }
        // Load-more stays on while getPage() is below getPageSize(). For page 1 with a value of
        // 10, the listener is attached again and loadMoreComplete ends the current load-more
        // state. Once the page reaches 10, load-more is switched off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();

        // Checked after the merge, so only a first page with a null or empty list reaches the
        // empty view. An empty later page keeps the rows already shown.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    //配置空页面显示
    private void showEmptyView() {
        adapter.removeAllFooterView();
        // The empty layout is inflated against the RecyclerView's parent, and the adapter is then
        // set on the RecyclerView again.
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadTeachers(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadTeachers(true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_teacher;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
