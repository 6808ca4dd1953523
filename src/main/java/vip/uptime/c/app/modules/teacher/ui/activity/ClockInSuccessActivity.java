/*
 * Shows a clock-in summary: two title and value pairs from the launching intent, and a list of
 * clock-ins. The list is filled through the same ClockInHistoryPresenter and showHistory paging as
 * the history screen, and tapping the total text hides or shows it. When the screen is destroyed
 * it posts CodeEvent 4 on the EventBus.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.CodeEvent;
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
 * 打卡汇总
 */
public class ClockInSuccessActivity extends BaseToolbarActivity<ClockInHistoryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        ClockInHistoryContract.ClockInHistoryView {

    @BindView(R.id.tv_title_1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title_2)
    TextView mTvTitle2;
    @BindView(R.id.tv_value_1)
    TextView mTvValue1;
    @BindView(R.id.tv_value_2)
    TextView mTvValue2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private ClockInHistoryAdapter adapter;
    private List<ClockInHistoryEntity> entities = new ArrayList<>();

    /**
     * Copied from intent extras into the four header views; a missing extra stays null, which
     * setText displays as empty text.
     */
    private String title1;
    private String title2;
    private String value1;
    private String value2;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Uses the same component and module as the history screen, injecting a
        // ClockInHistoryPresenter with this activity as its view.
        ClockInComponentImpl.builder()
                .initialize(appComponent)
                .clockInHistoryModule(new ClockInHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_clockin_success;
    }

    @Override
    public void initView() {
        title1 = getIntent().getStringExtra("title1");
        title2 = getIntent().getStringExtra("title2");
        value1 = getIntent().getStringExtra("value1");
        value2 = getIntent().getStringExtra("value2");
        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvValue1.setText(value1);
        mTvValue2.setText(value2);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Built over entities; showHistory updates that list and then notifies the adapter.
        adapter = new ClockInHistoryAdapter(entities);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Row dividers are configured from the divider_color_55dddddd color and the
        // divider_item_height_1dp dimension.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color_55dddddd)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // As on the history screen: true loads the first page as a refresh.
        mPresenter.loadHistory(true);
    }

    @Override
    public void showHistory(PageData<ClockInHistoryEntity> pageData, boolean isRefresh) {
        // A refresh clears earlier rows; otherwise the new page is appended.
        if (isRefresh) {
            entities.clear();
        }
        if (pageData.getList() != null) {
            entities.addAll(pageData.getList());
        }
        // The count is the number of loaded rows; one page of 8 rows shows 8.
        mTvTotal.setText("今日已打卡（" + entities.size() + "）");
        adapter.notifyDataSetChanged();
        // While getPage() is below getPageSize(), load-more stays on and the current load is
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
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {

    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page, which showHistory appends to entities.
        mPresenter.loadHistory(false);
    }

    @OnClick(R.id.tv_total)
    void onClickTotal() {
        // Changes only the list's visibility; loaded rows are kept.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the base onDestroy. ClockInActivity's subscriber handles only codes 1, 2
        // and 3, so this post does not switch its fragment.
        EventBus.getDefault().post(new CodeEvent(4));
    }
}
