/*
 * Shows the user's likes in a three-column paged grid with pull-to-refresh and load-more, driven
 * by the injected presenter. initData, onRefresh and onLoadMoreRequested call loadPraiseList, and
 * showPraises merges each page into the shared praises list. Between initView and onDestroy the
 * activity also subscribes to RefreshEvent on the EventBus. Any posted event then reloads the list
 * the same way a pull-to-refresh does.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.RefreshEvent;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract;
import vip.uptime.c.app.modules.user.di.component.DaggerMyPraiseComponent;
import vip.uptime.c.app.modules.user.di.MyPraiseModule;
import vip.uptime.c.app.modules.user.entity.MyPraiseListEntity;
import vip.uptime.app.modules.user.presenter.MyPraiseListPresenter;
import vip.uptime.c.app.modules.user.ui.adapter.MyPraiseListAdapter;
import vip.uptime.c.app.widget.GridDividerItemDecoration;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 我的点赞
 */
public class MyPraiseActivity extends BaseToolbarActivity<MyPraiseListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyPraiseContract.MyPraiseView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The adapter's data list, changed in place and followed by notifyDataSetChanged.
     */
    private List<MyPraiseListEntity> praises = new ArrayList<>();

    private MyPraiseListAdapter adapter = null;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyPraiseComponent.builder()
                .appComponent(appComponent)
                .myPraiseModule(new MyPraiseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.recyclerview_activity;
    }

    @Override
    public void initView() {
        adapter = new MyPraiseListAdapter(praises);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Adds spacing between grid cells in a transparent colour, so the gaps show the
        // background.
        RecyclerView.ItemDecoration spaceDecoration = new GridDividerItemDecoration(15, getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(spaceDecoration);
        // Registered here and unregistered in onDestroy. initView must not run twice on the same
        // instance, because EventBus throws on a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The initial load differs from pull-to-refresh only in the first flag. Load-more passes
        // false as the second flag.
        mPresenter.loadPraiseList(true, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadPraiseList(false, true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadPraiseList(false, false);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Stops the swipe spinner if a pull-to-refresh is running, otherwise dismisses the
        // progress dialog.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showPraises(boolean refresh, PageData<MyPraiseListEntity> result) {
        if (refresh) {
            praises.clear();
        }
        if (result.getList() != null) {
            praises.addAll(result.getList());
        }
        // Load-more stays on while getPage() is below getPageSize(), for example page 1 with page
        // size 12. Otherwise it is switched off.
        if (result.getPage() < result.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable())
                adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no items are loaded at all.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * 显示空白页
     */
    private void showEmptyView() {
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 收到事件后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Delivered on the main thread, so this reload runs on the UI thread just like a user
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
