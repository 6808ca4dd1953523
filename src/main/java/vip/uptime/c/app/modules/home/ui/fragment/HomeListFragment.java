/*
 * Shows one office's home feed as a vertical list assembled from stacked sub-adapters inside a
 * DelegateAdapter: an optional search toolbar, banner, course types, section title, video list,
 * purchased-course grid and load-more footer. initData reads the office arguments, builds the
 * sections and asks HomePresenter for the first page. The presenter answers through the
 * HomeContract.View2 callbacks, and showHome hands the data to renderEntity, which fills the
 * shared lists and notifies the adapters. Scrolling to the last item requests the next page while
 * hasMore is set; pull-to-refresh and the retry button request a fresh first page. The banner runs
 * only while the fragment is resumed.
 */
package vip.uptime.c.app.modules.home.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.di.component.DaggerHomeComponent;
import vip.uptime.app.modules.home.di.HomeModule;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.presenter.HomePresenter;
import vip.uptime.c.app.modules.home.ui.adapter.BannerAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.CourseBuyAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.CourseTypeAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.CourseVideoAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.EmptyAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.LoadMoreAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.SearchHeaderAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.ShareEmptyAdapter;
import vip.uptime.c.app.modules.home.ui.adapter.TitleAdapter;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.NetworkUtil;

@Deprecated
public class HomeListFragment extends BaseFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Sections appear in the order their adapters are added; placeholders added later land after
     * the footer.
     */
    private DelegateAdapter delegateAdapter;
    private BannerAdapter bannerAdapter;
    private SearchHeaderAdapter toolbarAdapter;
    private TitleAdapter sectionTitleAdapter;
    private CourseVideoAdapter videoAdapter;
    private CourseBuyAdapter courseVideoAdapter;
    private LoadMoreAdapter footerAdapter;
    private CourseTypeAdapter courseTypeAdapter;
    private EmptyAdapter emptyCourseAdapter;
    private ShareEmptyAdapter emptyVideoAdapter;

    /**
     * Filled from the arguments written by HomeFragment; type is passed to every load request.
     */
    private String type;// OfficeId
    private String name;// OfficeName
    /**
     * "1" hides the search toolbar, changes the video section title and is passed to both list
     * adapters.
     */
    private String isChaoche;
    /**
     * These lists are shared by reference with their adapters, so they are changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<HomeEntity.BannerListBean> banners = new ArrayList<>(); // 轮播图
    private ArrayList<HomeEntity.CourseTypeListBean> courseTypes = new ArrayList<>(); // 课程分类
    private ArrayList<HomeEntity.CourseBuyListBean> courseBuys = new ArrayList<>(); // 在学课程
    private ArrayList<VideoEntity> videos = new ArrayList<>(); // 课程之外的视频列表

    /**
     * Gate for paging: loadMoreIfNeeded clears it before requesting, and showHome sets it again
     * from the reply.
     */
    private boolean hasMore = false;
    private Handler handler = new Handler();
    /**
     * Course flag of the last reply that stored it; null until the first refresh, which keeps the
     * reset block in renderEntity from running.
     */
    private String onlineCourseFlag = null;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments the three fields stay null, and a null isChaoche counts as not "1".
        if (getArguments() != null) {
            type = getArguments().getString("TYPE");
            name = getArguments().getString("Name");
            isChaoche = getArguments().getString("IsChaoche");
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 设置复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);// 缓存池大小

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        // 工具栏
        toolbarAdapter = new SearchHeaderAdapter(type, getActivity(), new com.alibaba.android.vlayout.layout.SingleLayoutHelper(), R.layout.item_home_toolbar, 1);
        // The toolbar adapter exists for every page but is only added when isChaoche is not "1".
        if(!"1".equals(isChaoche)) {
            delegateAdapter.addAdapter(toolbarAdapter);
        }

        // 首页轮播
        bannerAdapter = new BannerAdapter(getActivity(), banners, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.item_home_banner, 1);
        delegateAdapter.addAdapter(bannerAdapter);

        // 在学课程分类
        courseTypeAdapter = new CourseTypeAdapter(getActivity(), courseTypes, new com.alibaba.android.vlayout.layout.SingleLayoutHelper(), R.layout.item_home_course_title, 1);
        delegateAdapter.addAdapter(courseTypeAdapter);

        // 视频列表标题
        sectionTitleAdapter = new TitleAdapter(getActivity(), "", new com.alibaba.android.vlayout.layout.SingleLayoutHelper());
        delegateAdapter.addAdapter(sectionTitleAdapter);

        // 课程之外视频列表
        videoAdapter = new CourseVideoAdapter(getActivity(), videos, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.item_home_video, videos.size(), 0);
        videoAdapter.setIsChaoche(isChaoche);
        delegateAdapter.addAdapter(videoAdapter);

        // 在学课程列表
        com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
        courseVideoAdapter = new CourseBuyAdapter(getActivity(), courseBuys, gridLayoutHelper, R.layout.item_home_course_video, videos.size(), 0);
        courseVideoAdapter.setIsChaoche(isChaoche);
        // With auto-expand off, a lone item in the last grid row keeps its column width instead of
        // stretching across the row.
        gridLayoutHelper.setAutoExpand(false);
        delegateAdapter.addAdapter(courseVideoAdapter);

        // LoadMoreAdapter
        footerAdapter = new LoadMoreAdapter(getActivity(), 1, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.item_home_footer, 1);
        delegateAdapter.addAdapter(footerAdapter);

        // First load with both flags true; the reply arrives later through showHome, so the lists
        // stay empty until then.
        mPresenter.loadHome(true, true, type);

        // The request is sent before this check, so without a network the no-network panel is
        // shown while it runs.
        updateNetworkState();
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the list or the no-network panel and returns whether a network is available, letting
     * callers decide whether to request data.
     */
    private boolean updateNetworkState() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoNetwork.setVisibility(View.GONE);
            return true;
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // One call ends whichever indicator is active: the pull-to-refresh spinner if it is
        // spinning, otherwise the progress dialog.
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
    public void showHome(boolean refresh, ResultData<HomeEntity> resultData) {
        // refresh decides in renderEntity whether old data is cleared or the new page is appended.
        renderEntity(refresh, resultData.getData());

        // 根据页码判断是否还有更多的数据
        if (resultData.getPage() < resultData.getPageSize()) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        // The footer shows its loading state only while more pages are expected.
        footerAdapter.setLoading(hasMore);
        // 刷新加载更多
        footerAdapter.notifyDataSetChanged();
    }

    // 增加滑动监听
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs on every scroll step, so loadMoreIfNeeded must not fire twice for one page; the
            // hasMore flag handles that.
            loadMoreIfNeeded(recyclerView);
        }
    };

    private void loadMoreIfNeeded(RecyclerView recyclerView) {
        if (!hasMore) return;

        VirtualLayoutManager layoutManager = ((VirtualLayoutManager) recyclerView.getLayoutManager());
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // itemCount is the last adapter position across all sections, footer and placeholders:
        // with 12 items it is 11, and showing position 11 triggers a load.
        int itemCount = recyclerView.getAdapter().getItemCount()-1;

        // The lastVisiblePosition > 0 test also excludes RecyclerView.NO_POSITION (-1), which is
        // returned when no item is visible.
        if (lastVisiblePosition > 0 && lastVisiblePosition >= itemCount) {
            // Cleared before the request so further scroll events queue no duplicate loads until
            // showHome sets it again.
            hasMore = false;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadHome(false, false, type);
                }
            };
            // Posting runs the load after the current scroll callback returns, so the adapter
            // updates it causes happen outside the scroll pass.
            handler.postDelayed(runnable, 1);
        }
    }

    // 赋值 Adapter Data
    private void renderEntity(boolean refresh, HomeEntity result) {
        // A refresh empties all four lists, reloads the banners and stores the reply's course
        // flag; course types are kept only when that flag is "1".
        if (refresh) {
            banners.clear();
            videos.clear();
            courseTypes.clear();
            courseBuys.clear();
            if (result.getBannerList() != null) {
                banners.addAll(result.getBannerList());
            }
            bannerAdapter.notifyDataSetChanged();

            onlineCourseFlag = result.getOnlineCourseFlag();
            if ("1".equals(result.getOnlineCourseFlag())) {
                if (result.getCourseTypeList() != null) {
                    courseTypes.addAll(result.getCourseTypeList());
                }
            }
            courseTypeAdapter.notifyDataSetChanged();
        }

        // 在学课程标记变化时重置列表
        if (onlineCourseFlag != null && !onlineCourseFlag.equals(result.getOnlineCourseFlag())) {
            videos.clear();
            courseTypes.clear();
            courseBuys.clear();

            onlineCourseFlag = result.getOnlineCourseFlag();
            if ("1".equals(result.getOnlineCourseFlag())) {
                if (result.getCourseTypeList() != null) {
                    courseTypes.addAll(result.getCourseTypeList());
                }
            }
            courseTypeAdapter.notifyDataSetChanged();
        }

        // Existing placeholders are removed first so that at most one of each is attached after
        // this call.
        if (emptyVideoAdapter != null) {
            delegateAdapter.removeAdapter(emptyVideoAdapter);// 移除占位图(如果有)
            emptyVideoAdapter = null;
        }
        if (emptyCourseAdapter != null) {
            delegateAdapter.removeAdapter(emptyCourseAdapter); // 移除占位图(如果有)
            emptyCourseAdapter = null;
        }

        // Flag "1" appends to the purchased-course grid and any other value appends to the video
        // list, so successive pages accumulate.
        if ("1".equals(result.getOnlineCourseFlag())) { // 是在学课程
            sectionTitleAdapter.setTitle("在学课程");
            sectionTitleAdapter.notifyDataSetChanged();

            if (result.getCourseBuyList() != null) {
                courseBuys.addAll(result.getCourseBuyList());
                videoAdapter.notifyDataSetChanged();
                courseVideoAdapter.notifyDataSetChanged();
            }

            // The placeholder, carrying the office name, is added only when the list is still
            // empty after appending.
            if (courseBuys.size() == 0) {
                emptyCourseAdapter = new EmptyAdapter(getActivity(), name, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.layout_no_data_1, 1);
                delegateAdapter.addAdapter(emptyCourseAdapter); // 添加占位图
            }
        } else {
            // The title text depends on isChaoche, not on the reply.
            sectionTitleAdapter.setTitle("1".equals(isChaoche) ? "视频资料" : "视频作品");
            sectionTitleAdapter.notifyDataSetChanged();

            if (result.getVideoList() != null) {
                videos.addAll(result.getVideoList());
                courseVideoAdapter.notifyDataSetChanged();
                videoAdapter.notifyDataSetChanged();
            }

            if (videos.size() == 0) {
                emptyVideoAdapter = new ShareEmptyAdapter(getActivity(), name, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.layout_no_data_1, 1);
                delegateAdapter.addAdapter(emptyVideoAdapter); // 添加占位图
            }
        }

        // Only a refresh jumps back to the top; appended pages keep the scroll position.
        if (refresh) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests a fresh first page with flags false and true; without a network
        // it only stops the spinner.
        if (updateNetworkState()) {
            mPresenter.loadHome(false, true, type);
        } else {
            stopLoading();
        }
    }

    @OnClick(R.id.tv_no_network_refresh)
    void onClickNetworkRefresh() {
        // onRefresh checks the network again, and this call has already made the list visible
        // before the request goes out.
        if (updateNetworkState()) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check skips banner control when initData has not created the adapter yet.
        if (bannerAdapter != null) {
            bannerAdapter.stopBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdapter != null) {
            bannerAdapter.startBanner();
        }
    }

}
