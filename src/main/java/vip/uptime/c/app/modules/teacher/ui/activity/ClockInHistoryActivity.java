/*
 * Lists clock-in history page by page. initData asks the injected presenter for the first page,
 * and the presenter calls back showHistory, which fills the entities list the adapter shows.
 * Reaching the end of the list calls onLoadMoreRequested for the next page. The header text shows
 * how many rows are loaded, and tapping it hides or shows the list. When no rows are loaded, a
 * placeholder view replaces them.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;
import vip.uptime.c.app.modules.teacher.di.ClockInComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.ClockInHistoryModule;
import vip.uptime.c.app.modules.teacher.entity.ClockInHistoryEntity;
import vip.uptime.c.app.modules.teacher.presenter.ClockInHistoryPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.ClockInHistoryAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 打卡历史
 */
public class ClockInHistoryActivity extends BaseToolbarActivity<ClockInHistoryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        ClockInHistoryContract.ClockInHistoryView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Built over entities, so every update goes through that list followed by
     * notifyDataSetChanged.
     */
    private ClockInHistoryAdapter adapter;
    private List<ClockInHistoryEntity> entities = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as the view given to ClockInHistoryModule; this
        // must run before initData.
        ClockInComponentImpl.builder()
                .initialize(appComponent)
                .clockInHistoryModule(new ClockInHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_clockin_history;
    }

    @Override
    public void initView() {
        setTitle("");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ClockInHistoryAdapter(entities);
        mRecyclerView.setAdapter(adapter);

        // setHasFixedSize tells the RecyclerView that content changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Row dividers are configured from the view_divider color and the divider_item_height_1dp
        // dimension.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.view_divider)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passing true loads the first page as a refresh.
        mPresenter.loadHistory(true);
    }

    @Override
    public void showHistory(PageData<ClockInHistoryEntity> pageData, boolean isRefresh) {
        // A refresh drops the earlier rows, while a later page is appended to them.
        if (isRefresh) {
            entities.clear();
        }
        if (pageData.getList() != null) {
            entities.addAll(pageData.getList());
        }
        // The header counts loaded rows; two pages of 10 rows show 20.
        mTvTotal.setText("今日打卡情况（" + entities.size() + "）");
        adapter.notifyDataSetChanged();
        // While getPage() is below getPageSize(), load-more stays on and the pending load is
        // marked done; otherwise load-more is turned off if it was on.
        if(pageData.getPage() < pageData.getPageSize()){
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        }else{
            if(adapter.isLoadMoreEnable()){
                adapter.setEnableLoadMore(false);
            }
        }
        // If no rows are loaded after this update, the placeholder view is shown.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * 显示空视图
     */
    public void showEmptyView() {
        // Inflated with the RecyclerView's parent only for layout params; it becomes the adapter's
        // empty view once footers are removed.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)view.findViewById(R.id.tv_title)).setText("今天尚未有人打卡");
        ((TextView)view.findViewById(R.id.tv_content)).setText("一切空空如也");
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        // Sets the same adapter again so the list is laid out anew with the empty view.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // This screen has no swipe refresh, so the progress dialog is always closed.
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing false requests the next page, which showHistory appends.
        mPresenter.loadHistory(false);
    }

    @OnClick(R.id.tv_total)
    void onClickTotal() {
        // Changes only visibility; loaded rows and load-more state are kept, so showing the list
        // again brings back the same rows.
        if(mRecyclerView.getVisibility() == View.VISIBLE){
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
