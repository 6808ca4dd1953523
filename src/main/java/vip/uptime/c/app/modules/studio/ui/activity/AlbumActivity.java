/*
 * Shows a two-column grid of album images under a header row, filled page by page from the
 * presenter. initData requests the first page, pull-to-refresh requests a fresh page, and reaching
 * the end of the list requests the next page. The presenter hands each page back through
 * showAlbums. showAlbums keeps two lists in step: albums feeds the grid adapter and mediaList
 * feeds the full-screen preview, so a tapped grid position picks the matching preview item.
 * stopLoading ends whichever indicator is active, either the swipe spinner or the progress dialog.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.contract.AlbumListContract;
import vip.uptime.app.modules.studio.component.AlbumActivityComponentImpl;
import vip.uptime.app.modules.studio.di.AlbumModule;
import vip.uptime.c.app.modules.studio.entity.AlbumEntity;
import vip.uptime.app.modules.studio.presenter.AlbumPresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.AlbumListAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * The presenter is injected in setupActivityComponent. This activity is the refresh listener, the
 * load-more listener and the view the presenter reports back to.
 */
public class AlbumActivity extends BaseToolbarActivity<AlbumPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AlbumListContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View headerView;
    private TextView headerTitleView;
    /**
     * The adapter is given this list by reference, so showAlbums changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<AlbumEntity> albums = new ArrayList<>();
    /**
     * Holds one preview entry per album, appended in the same order as albums, so the click
     * position indexes both lists alike.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Stays null until initView runs, so showAlbums and showEmptyView depend on initView having
     * been called first.
     */
    private AlbumListAdapter adapter = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AlbumActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .albumModule(new AlbumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_album;
    }

    @Override
    public void initView() {
        adapter = new AlbumListAdapter(this, albums);
        // Keeps the header row shown together with the empty view when there are no albums.
        adapter.setHeaderAndEmpty(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Inflated with no parent and added as the adapter header, so it sits above the grid and
        // is not part of albums.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_studio_title, null);
        headerTitleView = headerView.findViewById(R.id.txt_name);
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen preview at the tapped position over the whole mediaList,
                // so the user can swipe through every album loaded so far.
                PictureSelector.create(AlbumActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mediaList);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the only call that passes true as the first flag. The second flag is true here
        // and on refresh and false on load-more.
        mPresenter.loadAlbums(true, true);
    }

    @Override
    public void showLoading() {
        this.startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // A pull-to-refresh shows only the swipe spinner, so that spinner is stopped if it is
        // running; otherwise the progress dialog is dismissed.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            this.stopProgressDialog();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAlbums(false, true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadAlbums(false, false);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void showAlbums(PageData<AlbumEntity> albumResponse) {
        // Page 1 means a fresh load, so both lists are emptied together. Later pages append, which
        // keeps albums and mediaList the same length.
        if (albumResponse.getPage() == 1) {
            albums.clear();
            mediaList.clear();
        }

        // A null list adds nothing, but the load-more state, the notify and the empty check below
        // still run.
        if (albumResponse.getList() != null) {
            albums.addAll(albumResponse.getList());

            for (AlbumEntity item : albumResponse.getList()) {
                // Builds one preview entry from each album's URL, in the same order the albums
                // were added.
                mediaList.add(new LocalMedia(item.getUrl(), 1, 1, null));
            }
        }

        //设置是否可以加载更多
        if (albumResponse.getPage() < albumResponse.getPageSize()) {
            // Load-more stays on while the page number is below the response's getPageSize value.
            // For example, page 2 with getPageSize 5 keeps it on, and page 5 turns it off. The
            // listener is re-attached on each such page, and loadMoreComplete ends the footer's
            // loading state so the next scroll to the end can trigger again.
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            // Load-more is only disabled when it is currently on, which avoids a redundant call to
            // the adapter.
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        // Refreshes the whole grid, because items may have been cleared as well as appended.
        adapter.notifyDataSetChanged();

        // Only the adapter's data is counted, not the header, so the empty view appears whenever
        // no albums are loaded.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Removes the footers, places the no-data layout inside the recycler view's parent, and sets
     * the same adapter again so the grid redraws with the empty view.
     */
    private void showEmptyView() {
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_1,(ViewGroup)mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

}
