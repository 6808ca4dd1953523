/*
 * Lists studios in a pull-to-refresh RecyclerView and opens a detail screen for a tapped row.
 * initData builds the adapter over the fragment's own studios list and asks the presenter for the
 * first load. The presenter answers through the StudioContract.View2 callbacks, where showStudios
 * refills that list in place and stopLoading hides whichever indicator is active. initData
 * dereferences mPresenter, so whatever supplies it must already have run.
 */
package vip.uptime.c.app.modules.find.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.c.app.modules.find.di.component.DaggerStudioComponent;
import vip.uptime.c.app.modules.find.di.module.StudioModule;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.app.modules.find.presenter.StudioPresenter;
import vip.uptime.c.app.modules.find.ui.adapter.StudioAdapter;
import vip.uptime.c.app.modules.find.ui.activity.StudioDetailsActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 工作室
 */
public class StudioFragment extends BaseFragment<StudioPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, StudioContract.View2 {

    @BindView(R.id.toolbar_title)
    TextView toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list passed to the adapter. showStudios mutates it in place, and item clicks index
     * into it by position, so it has to match what is displayed.
     */
    private List<StudioEntity> studios = new ArrayList<>();
    private StudioAdapter adapter;

    /**
     * Returns the host activity, which may be null while the fragment is detached; callers of this
     * contract method must allow for that.
     */
    @Nullable
    @Override
    public Activity getActivity3() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudioComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .studioModule(new StudioModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_studio, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setText("工作室");
        adapter = new StudioAdapter(getActivity(), studios);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudioDetailsActivity.class);
                // position indexes studios directly. The cast needs StudioEntity to be
                // Serializable, or it throws ClassCastException before the activity starts.
                intent.putExtra("StudioEntity", (Serializable) studios.get(position));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // The first load shows the progress dialog. A pull-to-refresh load relies on the swipe
        // indicator instead, which is why stopLoading checks that indicator first.
        startProgressDialog();
        mPresenter.loadStudios(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mPresenter.loadStudios(true);
    }


    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // While a pull-to-refresh is running, only its spinner is cleared; otherwise the dialog
        // from initData or showLoading is dismissed. The null check covers calls made after
        // unbinding has cleared the view fields.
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

    @Override
    public void showStudios(PageData<StudioEntity> data) {
        // Replaces rather than appends. A null list leaves studios empty, and a response with zero
        // items then switches to the empty view. For example, a page of 3 entries drops the old
        // rows and shows those 3.
        studios.clear();
        if (data.getList() != null) {
            studios.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        // Clears any footer so only the empty layout shows, inflating that layout with the
        // RecyclerView's parent as its container.
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
    }
}
