/*
 * Shows the user's history as a paged list with pull-to-refresh, load-more and a select mode for
 * deleting entries. The presenter is asked for the first page with loadHistory(true) on start and
 * on refresh, and for the next page with loadHistory(false) on load-more. Pages come back through
 * showHistory, which clears or extends historyList, the list the adapter was built on. The menu
 * action toggles select mode and the bottom bar. Checkbox taps and select-all fill
 * selectedEntities, and the delete button turns that set into a comma-joined id string for
 * deleteHistory. Leaving select mode resets the entities' selected flags and the set together, so
 * the two stay in step.
 */
package vip.uptime.c.app.modules.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.home.contract.HistoryContract;
import vip.uptime.c.app.modules.home.component.HomeHistoryComponentImpl;
import vip.uptime.app.modules.home.di.HistoryModule;
import vip.uptime.c.app.modules.home.entity.HistoryEntity;
import vip.uptime.c.app.modules.home.presenter.HistoryPresenter;
import vip.uptime.c.app.modules.home.ui.adapter.HistoryAdapter;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 历史记录
 */
public class HomeHistoryActivity extends BaseToolbarActivity<HistoryPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HistoryContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Bottom bar that is shown only while select mode is on.
     */
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    private HistoryAdapter adapter;
    /**
     * The list handed to the adapter. showHistory refills or extends it, and onclickDel removes
     * entries from it directly.
     */
    private List<HistoryEntity> historyList = new ArrayList<>();
    /**
     * While true, row taps don't open details and the adapter is told to show selection state.
     * Only the menu action changes it.
     */
    private boolean selectMode = false;

    /**
     * Entries marked for deletion. Each one added here also has its selected flag set, so the
     * checkboxes and the delete request agree.
     */
    private Set<HistoryEntity> selectedEntities = new HashSet<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph from the app-wide component and a module holding this view,
        // then injects into this activity.
        HomeHistoryComponentImpl.builder()
                .appComponent(appComponent)
                .historyModule(new HistoryModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_home_history;
    }

    @Override
    public void initView() {
        adapter = new HistoryAdapter(historyList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A checkbox tap copies the box's new state into the entity at position i of historyList
        // and adds it to, or removes it from, selectedEntities.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.cb_selcect) {
                    HistoryEntity entity = historyList.get(i);
                    CheckBox cb = (CheckBox) view;
                    entity.setSelected(cb.isChecked());
                    if (cb.isChecked()) {
                        selectedEntities.add(historyList.get(i));
                    } else {
                        selectedEntities.remove(historyList.get(i));
                    }
                }
            }
        });

        // Opens the detail screen for the tapped entry by its type and object id, but only outside
        // select mode.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!selectMode) {
                    ActivityJumpUtils.jumpDetails(HomeHistoryActivity.this.getActivity(),
                            historyList.get(position).getType(),
                            historyList.get(position).getObjectId());
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // true makes showHistory clear the list before adding the first page.
        mPresenter.loadHistory(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each tap flips select mode. Leaving it unchecks every loaded entry and empties
        // selectedEntities, so the next session starts with nothing selected. The adapter is then
        // told the mode and fully redrawn, because every row's checkbox state may change.
        if (id == R.id.action_select) {
            selectMode = !selectMode;

            if (selectMode) {
                item.setIcon(R.drawable.icon_history_close);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                item.setIcon(R.drawable.icon_btn_three);
                llBottom.setVisibility(View.GONE);
                for (HistoryEntity entity : historyList) {
                    entity.setSelected(false);
                }
                selectedEntities.clear();
            }
            adapter.setSelected(selectMode);
            adapter.notifyDataSetChanged();
        }

        // Hands the item on to the base class, so the other items keep their handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showHistory(PageData<HistoryEntity> resultData, boolean isRefresh) {
        // A refresh replaces the list, otherwise the page is appended. A null page list adds
        // nothing but still triggers the redraw and the empty check.
        if (isRefresh) {
            historyList.clear();
        }
        if (resultData.getList() != null) {
            historyList.addAll(resultData.getList());
        }
        adapter.notifyDataSetChanged();
        //没有加载完全
        if (resultData.getPage() < resultData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(HomeHistoryActivity.this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            //全部加载完毕
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        // If the list is still empty after the update, the no-history view is shown.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    @Override
    public void hideLoading() {
        // The presenter calls this when the delete is answered: the deleted entries are no longer
        // selected.
        selectedEntities.clear();
        // Also shows the empty view when the delete leaves no data.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown through the pull-to-refresh spinner, not a dialog.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // The null check is needed because unbind sets this field to null.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.makeText(HomeHistoryActivity.this.getActivity(), msg);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadHistory(true);
    }

    /**
     * Inflates the no-data layout against the list's parent, for its layout params, without
     * attaching it. It then fills in the history icon and text, removes all footers and makes it
     * the adapter's empty view before setting the adapter on the RecyclerView again.
     */
    private void showEmptyView() {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView mIv = (ImageView) view.findViewById(R.id.iv_icon);
        mIv.setImageResource(R.drawable.icon_no_history);
        TextView mTv1 = (TextView) view.findViewById(R.id.tv_title);
        mTv1.setText("糟了，你的历史记录为空");

        TextView mTv2 = (TextView) view.findViewById(R.id.tv_content);
        mTv2.setText("一定是被喵星人盯上啦");
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // false asks for the next page, so showHistory appends to the list.
        mPresenter.loadHistory(false);
    }

    /**
     * Marks every currently loaded entry as selected and adds it to the set. Select mode is left
     * unchanged, and entries loaded later are not selected.
     */
    @OnClick(R.id.tv_select_all)
    void onclickSelectAll() {
        for (HistoryEntity entity : historyList) {
            entity.setSelected(true);
            selectedEntities.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_del)
    void onclickDel() {
        // With nothing selected, only a prompt is shown and no request is sent.
        if (selectedEntities.size() == 0) {
            showMessage("请选择要删除的记录");
        } else {
            // ids ends with a trailing comma: object ids 7 and 9 give "7,9,". The order follows
            // the HashSet iteration and isn't fixed.
            String ids = "";
            for (HistoryEntity entity : selectedEntities) {
                ids += entity.getObjectId() + ",";
                // Entries leave the local list before the delete request returns, so the list
                // shrinks even if the delete fails; hideLoading clears the selection.
                historyList.remove(entity);
            }
            mPresenter.deleteHistory(ids);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives presenter and utility calls this screen wherever they need an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
