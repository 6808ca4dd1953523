/*
 * Shows the user's comments in a paged, pull-to-refresh list with delete buttons. initView builds
 * the adapter over the shared comments list. initData, onRefresh and onLoadMoreRequested ask the
 * presenter to load, and the presenter answers through showComments, onCommentDeleted and the
 * loading callbacks. comments is the adapter's data, so it is changed in place and followed by
 * notifyDataSetChanged rather than replaced.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.user.contract.MyCommentContract;
import vip.uptime.c.app.modules.user.di.component.DaggerMyCommentComponent;
import vip.uptime.c.app.modules.user.di.MyCommentModule;
import vip.uptime.c.app.modules.user.entity.MyCommentListEntity;
import vip.uptime.app.modules.user.presenter.MyCommentListPresenter;
import vip.uptime.c.app.modules.user.ui.adapter.MyCommentListAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 我的评论
 */
public class MyCommentActivity extends BaseToolbarActivity<MyCommentListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyCommentContract.MyCommentView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Positions in this list match the adapter positions used by the delete click and by
     * onCommentDeleted.
     */
    private List<MyCommentListEntity> comments = new ArrayList<>();

    private MyCommentListAdapter adapter = null;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyCommentComponent.builder()
                .appComponent(appComponent)
                .myCommentModule(new MyCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.recyclerview_activity;
    }

    @Override
    public void initView() {
        adapter = new MyCommentListAdapter(comments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //item之间的分割线
        RecyclerView.ItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.view_divider)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build();
        mRecyclerView.addItemDecoration(divider);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Only the txt_del child is handled. For an item of type "reply", the reply id is
                // sent instead of the comment id, along with the type and the position for later
                // removal.
                switch (view.getId()) {
                    case R.id.txt_del:
                        MyCommentListEntity item = comments.get(position);
                        String id = item.getCommentId();
                        if ("reply".equals(item.getType())) {
                            id = item.getReplyId();
                        }
                        mPresenter.deleteComment(position, id, item.getType());
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The initial load differs from pull-to-refresh only in the first flag. Load-more passes
        // false as the second flag, while both refresh paths pass true.
        mPresenter.loadComments(true, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadComments(false, true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadComments(false, false);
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
        // Stops whichever indicator is running: the swipe spinner if a pull-to-refresh is active,
        // otherwise the progress dialog from showLoading.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showComments(boolean refresh, PageData<MyCommentListEntity> result) {
        // A refresh result replaces the list; any other result is appended. A null page list adds
        // nothing.
        if (refresh) {
            comments.clear();
        }
        if (result.getList() != null) {
            comments.addAll(result.getList());
        }
        // Load-more stays on while getPage() is below getPageSize(), for example page 2 with page
        // size 10, and the pending load-more is marked done. Otherwise load-more is switched off.
        if (result.getPage() < result.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable())
                adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
        // Checks the whole adapter data, so the empty view appears only when nothing is loaded at
        // all, not when a later page comes back empty.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onCommentDeleted(int position) {
        // A stale position at or beyond the list end is ignored instead of throwing.
        if (comments.size() > position) {
            comments.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示空白页
     */
    private void showEmptyView() {
        // Footers are removed and the adapter is set again so that the empty layout takes the
        // list's place.
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
