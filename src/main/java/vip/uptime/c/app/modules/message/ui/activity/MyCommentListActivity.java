/*
 * Shows a paged, pull-to-refresh list of comments the user has received, with a total count and an
 * empty-state view. Dagger injects the presenter, and initView builds the adapter over the
 * entities list and wires the row and avatar clicks. initData and onRefresh call
 * loadComments(true), and the adapter's load-more callback calls loadComments(false). The
 * presenter answers through onListLoaded, which merges the page, updates the count and load-more
 * state, and falls back to showEmptyView when nothing is left. showLoading and stopLoading drive
 * the refresh spinner.
 */
package vip.uptime.c.app.modules.message.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import vip.uptime.c.app.modules.message.contract.MyCommentContract;
import vip.uptime.app.modules.message.component.DaggerMyCommentListActivityComponent;
import vip.uptime.app.modules.message.module.MyCommentListModule;
import vip.uptime.c.app.modules.message.entity.MyCommentEntity;
import vip.uptime.app.modules.message.presenter.MyCommentListPresenter;
import vip.uptime.app.modules.message.adapter.MyCommentAdapter;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class MyCommentListActivity extends BaseToolbarActivity<MyCommentListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyCommentContract.CommentListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;


    /**
     * Rows shown by the adapter. Both click handlers index this list by adapter position, so it
     * must stay in the adapter's order.
     */
    private List<MyCommentEntity> entities = new ArrayList<>();

    private MyCommentAdapter adapter = null;
    /**
     * Word placed into the empty-state prompt built in showEmptyView.
     */
    private String hint = "时间碎片";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which every load call below dereferences. The module is handed this
        // activity.
        DaggerMyCommentListActivityComponent.builder()
                .initialize(appComponent)
                .myCommentListModule(new MyCommentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_list;
    }


    @Override
    public void initView() {
        tvTitle.setText(R.string.title_message_comment);
        adapter = new MyCommentAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCommentEntity entity = entities.get(position);
                // Each row needs a non-null getObject(), or this tap throws.
                ActivityJumpUtils.jumpDetails(getHostActivity(), entity.getCommentType(), entity.getObject().getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the avatar are handled. The commenter's id goes under USER_ID_TAG,
                // the same extra key PraiseListActivity reads its userId from.
                if (view.getId() == R.id.img_avatar) {
                    Intent intent = new Intent(getHostActivity(),
                            UserHomeIMActivity.class);
                    UserHelper.isChaoChe(getHostActivity());

                    intent.putExtra("USER_ID_TAG", entities.get(position).getCommentUserId());
                    AppUtils.startActivity(getHostActivity(), intent);
                }
            }
        });
    }

    @Override
    public void onListLoaded(boolean fromRefresh, PageData<MyCommentEntity> pageData) {
        // A refresh replaces the list and anything else appends. A null page list leaves the
        // current rows as they are.
        if (fromRefresh) {
            entities.clear();
        }
        if (pageData.getList() != null) {
            entities.addAll(pageData.getList());
        }

        // Shows the page's reported total, not the number of rows loaded so far.
        tvTotalCount.setText(String.valueOf(pageData.getTotalCount()));

        // Load-more stays on while the page number is below pageSize. Page 2 with pageSize 10
        // re-registers the listener and ends the pending load-more spinner, while page 10 with
        // pageSize 10 switches load-more off.
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Checked after the merge, so the empty view appears only when the whole list is empty,
        // not just the latest page.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }


    private void showEmptyView() {

        // Inflating against the RecyclerView's parent with attachToRoot false gives the view
        // layout params without adding it. The adapter shows it once it is set as the adapter's
        // empty view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        imageView.setImageResource(R.drawable.icon_no_comment);

        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("你还木有收到别人的评论");
        textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText("去发个" + hint + "吧～");
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadComments(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadComments(true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadComments(false);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // The view binding's unbind sets this field to null, so a stop that arrives after teardown
        // is ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getHostActivity(), message);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


}
