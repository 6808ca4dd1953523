/*
 * Shows a pull-to-refresh, paged list of studios and opens a details screen when one is tapped.
 * The injected presenter fetches pages and calls back into showStudios, showLoading, stopLoading
 * and showMessage. The studios list is the adapter's own backing list, so each page is merged into
 * it and then redrawn with notifyDataSetChanged. Refresh and first load ask for page one, and
 * load-more asks for the next page.
 */
package vip.uptime.c.app.modules.find.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.c.app.modules.find.di.component.DaggerStudioComponent;
import vip.uptime.c.app.modules.find.di.module.StudioModule;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.c.app.modules.find.ui.adapter.StudioAdapter;
import vip.uptime.app.modules.find.presenter.StudioPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class StudioActivity extends BaseToolbarActivity<StudioPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StudioContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This same list instance is handed to StudioAdapter, so clearing or appending here changes
     * what the adapter shows once it is notified.
     */
    private List<StudioEntity> studios = new ArrayList<>();
    private StudioAdapter adapter = null;

    /**
     * Injection must finish before initData runs, because initData calls mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudioComponent
                .builder()
                .appComponent(appComponent)
                .studioModule(new StudioModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_studio;
    }

    @Override
    public void initView() {
        adapter = new StudioAdapter(this, studios);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter has no header, so position is a direct index into studios.
                Intent intent = new Intent(getActivity3(), StudioDetailsActivity.class);
                // The extra key "StudioEntity" must match the key StudioDetailsActivity reads; the
                // cast throws ClassCastException if StudioEntity is not Serializable.
                intent.putExtra("StudioEntity", (Serializable) studios.get(position));
                AppUtils.startActivity(getActivity3(), intent);
            }
        });
        // The dialog is opened here because the first load has no refresh spinner; stopLoading
        // closes it when the presenter finishes.
        startProgressDialog();
        mPresenter.loadStudios(true);

    }


    @Override
    public void onRefresh() {
        mPresenter.loadStudios(true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadStudios(false);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * Closes whichever indicator is active: the swipe spinner after a pull-to-refresh, otherwise
     * the progress dialog.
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
        AppUtils.makeText(this, message);
    }

    @Override
    public void showStudios(PageData<StudioEntity> studioPage) {
        // Page 1 replaces the list, so a refresh drops old rows; later pages append.
        if (studioPage.getPage() == 1) {
            studios.clear();
        }

        if (studioPage.getList() != null) {
            this.studios.addAll(studioPage.getList());
        }

        // Load-more stays on while the page number is below getPageSize(); for example, page 2
        // with 5 keeps it on, and page 5 with 5 turns it off. loadMoreComplete resets the footer
        // so the next scroll can trigger another request.
        if (studioPage.getPage() < studioPage.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The size reflects only the merged studios, so an empty first page with a null or empty
        // list shows the placeholder.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Drops any load-more footer and installs the no-data layout as the empty view, parented to
     * the RecyclerView's container, then sets the adapter again.
     */
    private void showEmptyView() {
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity3() {
        return this;
    }

}
