/*
 * Shows a course hall screen: a pull-to-refresh, paged RecyclerView of courses with an image
 * banner as its header, filled by the injected presenter through the KcdHomeContract.View2
 * callbacks. initData wires up the list, adapter, header and click handlers, then asks the
 * presenter for the first page. The presenter answers through showKcdHome, showLoading,
 * stopLoading and showMessage. courseList, bannerEntities and bannerImageUrls are the shared
 * state: showKcdHome rewrites them and the click handlers read them by position. A network check
 * before refreshes decides whether the list or the no-network panel is visible.
 */
package vip.uptime.c.app.modules.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;
import vip.uptime.c.app.modules.home.component.KcdHomeComponentImpl;
import vip.uptime.app.modules.home.di.KcdHomeModule;
import vip.uptime.c.app.modules.home.entity.KcdHomeEntity;
import vip.uptime.c.app.modules.home.presenter.KcdHomePresenter;
import vip.uptime.c.app.modules.home.ui.adapter.KcdHomeAdapter;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.c.app.widget.BannerGlideImageLoader;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;
import vip.uptime.core.utils.NetworkUtil;

/**
 * 课程大厅
 */

public class KcdHomeFragment extends BaseFragment<KcdHomePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, KcdHomeContract.View2 {

    @BindView(R.id.toolbar_title)
    TextView toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;


    private KcdHomeAdapter adapter;
    /**
     * Header view inflated once in initBannerHeader and registered with the adapter; it contains
     * the banner widget.
     */
    View bannerHeader;

    private Banner banner;
    /**
     * The same list instance is given to the adapter in initData; showKcdHome changes it and then
     * calls notifyDataSetChanged, and onItemClick reads from it by position.
     */
    private List<KcdHomeEntity.CourseListBean> courseList = new ArrayList<>();
    /**
     * Parallel to bannerEntities: index i in both lists describes the same banner, and the banner
     * click handler relies on this when it looks up the link for slide i.
     */
    private List<String> bannerImageUrls = new ArrayList<>();
    private List<KcdHomeEntity.BannerListBean> bannerEntities = new ArrayList<>();


    /**
     * Nullable because getActivity returns null once the fragment is detached.
     */
    @Nullable
    @Override
    public Activity getActivity4() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the DI component with a module that wraps this fragment as the view, then injects
        // into this fragment.
        KcdHomeComponentImpl.builder()
                .appComponent(appComponent)
                .kcdHomeModule(new KcdHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_kcd, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setText("示例课堂");

        // Top padding equal to the status bar height keeps the toolbar and list below the status
        // bar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        linearLayout.setPadding(0, statusBarHeight, 0, 0);
        swipeRefreshLayout.setOnRefreshListener(this);

        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Gaps between items come from a decoration built with a transparent color and the
        // divider_item_height_20dp dimension.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.transparent)// 设置item间分割线颜色
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_20dp))
                .build());
        adapter = new KcdHomeAdapter(courseList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course page for the tapped row, passing its id and name under the keys
                // CourseID and CourseName.
                Intent it = new Intent(getActivity(), CourseActivity.class);
                it.putExtra("CourseID", courseList.get(position).getCourseId());
                it.putExtra("CourseName", courseList.get(position).getCourseName());
                AppUtils.startActivity(getActivity(), it);
            }
        });

        // Must run after the adapter exists, because it adds the banner header to it. The first
        // load that follows uses flags (true, true); pull-to-refresh uses (false, true) and
        // load-more uses (false, false).
        initBannerHeader();
        //进来默认加载数据
        mPresenter.loadKcdHome(true, true);
        // The initial load is issued before this check, so it runs even when the no-network panel
        // ends up shown; the check only sets which view is visible.
        refreshNetworkState();
    }

    //Banner头布局
    private void initBannerHeader() {
        bannerHeader = (ViewGroup) View.inflate(getActivity(), R.layout.item_kcd_home_banner, null);
        banner = bannerHeader.findViewById(R.id.banner);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerGlideImageLoader());//设置图片加载器
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        adapter.addHeaderView(bannerHeader);
        // The banner stays hidden until showKcdHome receives a non-empty banner list on page 1.
        banner.setVisibility(View.GONE);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Taps whose index is past the stored banner entries, such as taps before any data
                // arrives, are ignored; an empty link also does nothing.
                if (bannerEntities.size() > i) {
                    String hrefUrl = bannerEntities.get(i).getHrefUrl();
                    if (TextUtils.isEmpty(hrefUrl)) return;
                    if (hrefUrl.indexOf("http://") == -1 && hrefUrl.indexOf("https://") == -1) {
                        hrefUrl = "http://" + hrefUrl;
                    }
                    CommonWebActivity.start(getActivity(), "", hrefUrl);
                }
            }
        });
    }

    /**
     * 刷新网络状态
     * @return false 表示没有网络
     */
    private boolean refreshNetworkState() {

        // Afterwards exactly one of the list container and the no-network panel is visible; the
        // return value lets callers skip a request that cannot succeed.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            llNoNetwork.setVisibility(View.GONE);
            return true;
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Retry button on the no-network panel; it reloads only once the network check passes.
     */
    @OnClick(R.id.tv_no_network_refresh)
    void onClickNetworkRefresh() {
        if (refreshNetworkState()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Without a network, stopLoading clears the spinner that the pull gesture started, since
        // no request will end it.
        if (refreshNetworkState()) {
            mPresenter.loadKcdHome(false, true);
        } else {
            stopLoading();
        }
    }

    @Override
    public void showKcdHome(boolean isUp, ResultData<KcdHomeEntity> data) {

        // Page 1 replaces the course list; later pages only append to it.
        if (data.getPage() == 1) {
            courseList.clear();
            // Banners are replaced only when the new list is non-empty; otherwise the banner is
            // hidden but the previous bannerEntities are kept.
            if (data.getData().getBannerList() != null && data.getData().getBannerList().size() > 0) {
                bannerEntities.clear();
                bannerImageUrls.clear();
                for (KcdHomeEntity.BannerListBean item : data.getData().getBannerList()) {
                    bannerImageUrls.add(item.getImageUrl());
                }
                bannerEntities.addAll(data.getData().getBannerList());
                banner.setImages(bannerImageUrls);
                banner.setVisibility(View.VISIBLE);
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }
        }
        if (data.getData().getCourseList() != null && data.getData().getCourseList().size() > 0) {
            courseList.addAll(data.getData().getCourseList());
        }

        adapter.notifyDataSetChanged();
        // Load-more stays enabled, with this fragment as its listener, while the returned page
        // number is below getPageSize(). For example, page 2 with getPageSize() 5 keeps it on, and
        // page 5 turns it off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);//加载更多
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        // An empty list after any page shows the no-data footer.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        } else {
            adapter.removeAllFooterView();
        }
    }

    private void showEmptyView() {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("暂无课程供你学习");
        // Existing footers are removed first, so repeated empty results do not stack several
        // no-data views.
        adapter.removeAllFooterView();
        adapter.addFooterView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Each load ends whichever indicator is active: a running pull-to-refresh spinner is
        // stopped, otherwise the progress dialog from showLoading is dismissed.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getContext(), message);
    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more request; unlike a pull-to-refresh, it is not preceded by a network check.
        mPresenter.loadKcdHome(false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.start();
    }
}
