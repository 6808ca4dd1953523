/*
 * Shows one studio passed in through the intent: background, avatar, title and remarks go into a
 * list header, and the studio's videos are paged below it. The studio's officeId is read in
 * initView and passed to the presenter on every load, so initView must run before initData. Pages
 * merge into the adapter's backing list exactly as in the studio list: page 1 replaces, later
 * pages append.
 */
package vip.uptime.c.app.modules.find.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.app.modules.find.presenter.StudioDetailsPresenter;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.find.contract.VideoContract;
import vip.uptime.c.app.modules.find.di.component.DaggerStudioDetailsComponent;
import vip.uptime.c.app.modules.find.di.module.StudioDetailsModule;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.adapter.StudentHomeworkVideoAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class StudioDetailsActivity extends BaseToolbarActivity<StudioDetailsPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, VideoContract.View2 {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The same list instance backs StudentHomeworkVideoAdapter, so showVideos changes it in place
     * before notifying.
     */
    private List<VideoEntity> videos = new ArrayList<>();
    private StudentHomeworkVideoAdapter videoAdapter = null;
    private View headerView = null;
    private RoundedImageView avatarView;
    private TextView titleView, contentView;
    private StudioEntity studio;
    /**
     * Stays null when no studio extra arrives, and that null is then passed to every loadVideos
     * call.
     */
    private String officeId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudioDetailsComponent
                .builder()
                .appComponent(appComponent)
                .studioDetailsModule(new StudioDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_studio_details;
    }

    @Override
    public void initView() {
        // Reads the key StudioActivity writes; this is null if the activity is started without
        // that extra.
        studio = (StudioEntity) getIntent().getSerializableExtra("StudioEntity");
        // Inflated without a parent so the adapter can attach it as its header view.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_studio_details_head, null);
        avatarView = headerView.findViewById(R.id.image_head);
        titleView = headerView.findViewById(R.id.txt_studio_title);
        contentView = headerView.findViewById(R.id.txt_studio_content);

        videoAdapter = new StudentHomeworkVideoAdapter(videos);
        // Keeps the studio header visible together with the empty placeholder when there are no
        // videos.
        videoAdapter.setHeaderAndEmpty(true);
        videoAdapter.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(videoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Without a studio, the header stays blank and only the RecyclerView and refresh listener
        // are set up.
        if (studio != null) {
            Glide.with(this).load(studio.getBg()).apply(ImageOptions.bgOptions).into(mIvBg);
            Glide.with(this).load(studio.getAvatar()).apply(ImageOptions.avatarOptions).into(avatarView);
            titleView.setText(studio.getName());
            contentView.setText(studio.getRemarks());
            officeId = studio.getOfficeId();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadVideos(officeId, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadVideos(officeId, true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadVideos(officeId, false);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * Page 1 replaces the videos and later pages append. Load-more stays enabled while getPage()
     * is below getPageSize(); for example, page 1 of 3 keeps it on. A null list adds nothing but
     * still redraws.
     */
    @Override
    public void showVideos(PageData<VideoEntity> data) {
        if (data.getPage() == 1) {
            videos.clear();
        }

        if (data.getList() != null) {
            this.videos.addAll(data.getList());
        }

        if (data.getPage() < data.getPageSize()) {
            videoAdapter.setEnableLoadMore(true);
            videoAdapter.setOnLoadMoreListener(this, mRecyclerView);
            videoAdapter.loadMoreComplete();
        } else {
            if (videoAdapter.isLoadMoreEnable()) {
                videoAdapter.setEnableLoadMore(false);
            }
        }
        videoAdapter.notifyDataSetChanged();
        // getData counts only videos, not the header, so the placeholder appears even though the
        // header is still present.
        if (videoAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Builds a centred grey text placeholder in code instead of inflating a layout, and clears any
     * load-more footer before setting it as the empty view.
     */
    private void showEmptyView() {
        videoAdapter.removeAllFooterView();
        TextView view = new TextView(getActivity());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setText("暂无视频！");
        view.setTextSize(18f);
        view.setTextColor(getResources().getColor(R.color.color_9c));
        // Top padding is twice AppUtils.dip2px(getActivity(), 30f); if that returns 90, the
        // padding is 180.
        view.setPadding(0, AppUtils.dip2px(getActivity(), 30f) * 2, 0, 0);
        videoAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(videoAdapter);
    }

    /**
     * Returns this activity; both the message toasts and the placeholder TextView use it as their
     * context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
