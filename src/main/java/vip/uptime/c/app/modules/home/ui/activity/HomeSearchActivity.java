/*
 * Searches videos by keyword within an office whose id comes from the launching intent, and shows
 * the results as a paged list with pull-to-refresh and load-more. Nothing loads on start.
 * Submitting the IME search action with a non-empty keyword stores it and asks the presenter for
 * results. Results come back through showHome, which clears or extends videoList, the list behind
 * the adapter. Refresh and load-more reuse the stored keyword, and a refresh with no keyword only
 * shows the hint. showLoading opens a progress dialog, and stopLoading ends either the refresh
 * spinner or that dialog.
 */
package vip.uptime.c.app.modules.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.di.component.DaggerHomeComponent;
import vip.uptime.app.modules.home.di.HomeModule;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.presenter.HomePresenter;
import vip.uptime.c.app.modules.home.ui.adapter.VideoListAdapter;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.widget.CleanableEditText;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 搜索
 */
public class HomeSearchActivity extends BaseToolbarActivity<HomePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_edit)
    CleanableEditText mSearchEdit;

    private VideoListAdapter adapter;
    private List<VideoEntity> videoList = new ArrayList<>();
    /**
     * Last submitted keyword. It stays null until the first search, and refresh and load-more read
     * it.
     */
    private String keyword;
    /**
     * Taken from the "officeId" intent extra, so it is null when the caller didn't supply one.
     */
    private String officeId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        setTitle(null);
        officeId = getIntent().getStringExtra("officeId");
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new VideoListAdapter(videoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; other actions return false and
                // get the editor's usual handling. An empty box shows the hint instead of
                // searching. Otherwise the keyboard is hidden before the request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mSearchEdit.getText().toString();
                    if (keyword == null || keyword.length() == 0) {
                        AppUtils.makeText(HomeSearchActivity.this.getBaseContext(), R.string.search_hint);
                    } else {
                        DeviceUtils.hideSoftKeyboard(HomeSearchActivity.this.getActivity(), v);
                        mPresenter.loadHomeWithKeyword(false, true, officeId, keyword);
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Nothing loads here; the first request waits for a submitted keyword.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }


    @Override
    public void onRefresh() {
        // With no keyword, no load starts to stop the spinner, so it is stopped here at once.
        if (keyword == null || keyword.length() == 0) {
            swipeRefreshLayout.setRefreshing(false);
            AppUtils.makeText(HomeSearchActivity.this.getBaseContext(), R.string.search_hint);
        } else {
            mPresenter.loadHomeWithKeyword(false, true, officeId, keyword);
        }
    }

    @Override
    public void showHome(boolean isRefresh, ResultData<HomeEntity> resultData) {
        // A refresh replaces the list, otherwise the results are appended. A null video list adds
        // nothing.
        if (isRefresh) {
            videoList.clear();
        }
        if (resultData.getData().getVideoList() != null) {
            videoList.addAll(resultData.getData().getVideoList());
        }

        //没有加载完全
        if (resultData.getPage() < resultData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(HomeSearchActivity.this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            //全部加载完毕
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        adapter.notifyDataSetChanged();
        // No results after the update swaps in the no-result view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // If pull-to-refresh started the load, only its spinner is stopped. Otherwise the progress
        // dialog from showLoading is closed.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.makeText(HomeSearchActivity.this.getActivity(), msg);
    }


    /**
     * Builds the same empty view as the history screen, but with the no-result icon and
     * search-specific text.
     */
    private void showEmptyView() {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView mIv = (ImageView) view.findViewById(R.id.iv_icon);
        mIv.setImageResource(R.drawable.icon_no_result);
        TextView mTv1 = (TextView) view.findViewById(R.id.tv_title);
        mTv1.setText("哎哟喂，啥子都没有搜到");

        TextView mTv2 = (TextView) view.findViewById(R.id.tv_content);
        mTv2.setText("换个关键词搜吧");
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same call as a search except for false as the second argument, which fetches the next
        // page for the stored keyword and office.
        mPresenter.loadHomeWithKeyword(false, false, officeId, keyword);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
