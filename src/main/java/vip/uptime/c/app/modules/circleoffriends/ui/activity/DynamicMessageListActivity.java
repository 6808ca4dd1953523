/*
 * Shows the moments message list in one of two modes, chosen by an intent flag. One mode is a
 * paged history with pull-to-refresh, load-more and a clear-all menu; the other is a single unread
 * batch with refresh turned off. The presenter is injected in setupActivityComponent, initView
 * wires the views, and initData picks the mode and starts the first load. Results arrive in
 * showMessages, which fills the shared entities list the adapter draws from. Tapping an item opens
 * its sender's home page or the linked content, and clearing asks the presenter to mark everything
 * read.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import vip.uptime.app.modules.circleoffriends.component.DaggerDynamicMessageListComponent;
import vip.uptime.app.modules.circleoffriends.module.DynamicMessageListModule;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicMessageListEntity;
import vip.uptime.c.app.modules.circleoffriends.ui.adapter.DynamicMessageListAdapter;
import vip.uptime.c.app.modules.circleoffriends.ui.dialog.ClearMessageDialog;
import vip.uptime.app.modules.circleoffriends.presenter.DynamicMessageListPresenter;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class DynamicMessageListActivity extends BaseToolbarActivity<DynamicMessageListPresenter> implements SwipeRefreshLayout.OnRefreshListener, MessageContract.MessageView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 列表
     */
    private List<DynamicMessageListEntity> entities = new ArrayList<>();
    /**
     * 消息列表适配器
     */
    private DynamicMessageListAdapter adapter = null;

    /**
     * 是否为消息列表
     */
    private boolean momentsList;

    /**
     * 刷新控件
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 清空消息
     */
    private ClearMessageDialog clearDialog;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter,
        // which every load and the clear action call.
        DaggerDynamicMessageListComponent
                .builder()
                .appComponent(appComponent)
                .dynamicMessageListModule(new DynamicMessageListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_message_list;
    }

    @Override
    public void initView() {
        // The adapter is built over entities, and the handlers below index that same list by
        // adapter position, so the list must stay in step with what the adapter shows.
        adapter = new DynamicMessageListAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar child is handled; other child clicks do nothing.
                if (view.getId() == R.id.img_avatar) {
                    // 进入用户主页
                    Intent intent = new Intent(getActivity(), UserHomeIMActivity.class);
                    // The sender's id is passed under USER_ID_TAG.
                    intent.putExtra("USER_ID_TAG", entities.get(position).getSendUserId());
                    AppUtils.startActivity(getActivity(), intent);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the module type and the module id go to ActivityJumpUtils, which picks the
                // screen to open.
                ActivityJumpUtils.jumpDetails(getActivity(), entities.get(position).getModuleType(), entities.get(position).getModuleId());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra reads as false, so the screen falls back to unread mode.
        momentsList = getIntent().getBooleanExtra("MomentsList", false);
        if (momentsList) {
            // The first page loads with both flags true, and each later page is requested with
            // both flags false when the list nears its end.
            mPresenter.loadPage(true, true);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadPage(false, false);
                }
            }, mRecyclerView);
        } else {
            mPresenter.loadUnread(true);
            // Unread mode has no paging and pull-to-refresh is turned off.
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The clear menu is inflated only in paged mode, so only that mode can reach the clear
        // action.
        if (momentsList) {
            getMenuInflater().inflate(R.menu.menu_dynamic_message, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_message_clear) {
            // 清空消息
            if (clearDialog == null) {
                // The dialog is created on first use and then reused; confirming it asks the
                // presenter to mark everything read.
                clearDialog = new ClearMessageDialog(this);
                clearDialog.setListener(new ClearMessageDialog.OnClearListener() {
                    @Override
                    public void onClear() {
                        mPresenter.markAllRead();
                    }
                });
            }
            clearDialog.show();
        }
        // Every item, handled or not, is still passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessages(boolean isRefresh, PageData<DynamicMessageListEntity> pageData) {
        // A refresh replaces the list and any other result is appended; a null page list adds
        // nothing, but the adapter is still notified and the empty check still runs.
        if (isRefresh) {
            entities.clear();
        }
        if (pageData.getList() != null) {
            entities.addAll(pageData.getList());
        }
        adapter.notifyDataSetChanged();
        // 是否查看消息
        if (momentsList) {
            // 判断是否到底
            if (pageData.getPage() < pageData.getPageSize()) {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            } else {
                if (adapter.isLoadMoreEnable()) {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
        // This check runs after every result, so an empty first load or an empty refresh shows the
        // placeholder.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * 显示空白页面
     */
    private void showEmptyView() {
        // The layout is inflated against the RecyclerView's parent without being attached, so its
        // layout params suit that parent; the icon is made invisible but keeps its space.
        View view= LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1,(ViewGroup) mRecyclerView.getParent(),false);
        ((ImageView)view.findViewById(R.id.iv_icon)).setVisibility(View.INVISIBLE);
        ((TextView)view.findViewById(R.id.tv_title)).setText("还没有消息哦");
        // Footers are removed so that only the empty view remains, and the adapter is set on the
        // list again.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // Shows the clear-success toast, empties the local list and shows the placeholder without
        // asking the presenter to reload.
        showMessage("消息清空成功");
        entities.clear();
        adapter.notifyDataSetChanged();
        showEmptyView();
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the mode chosen in initData, but its first flag is false where the
        // initial load used true.
        if (momentsList) {
            mPresenter.loadPage(false, true);
        } else {
            mPresenter.loadUnread(false);
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // The null check covers calls made after the views were unbound; the spinner is stopped
        // only while it is showing, and the progress dialog closes either way.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * 提供上下文
     */
    @Override
    public Activity getActivity() {
        // The click handlers and the toasts use this activity as their Context.
        return this;
    }
}
