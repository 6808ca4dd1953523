/*
 * Shows a paged list of followers for the signed-in user, or for another user whose id arrives in
 * the intent. initView compares that id with the stored user to choose the caption on each row and
 * the empty text, then wires the adapter, pull-to-refresh and the row buttons. Pages are requested
 * through loadFans with a flag that is true for a fresh first page and false to append. Results
 * come back in onFansLoaded, which refills or extends the shared fans list and turns load-more on
 * or off.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.contract.FansListContract;
import vip.uptime.app.modules.message.component.DaggerFansListActivityComponent;
import vip.uptime.app.modules.message.module.FansListModule;
import vip.uptime.c.app.modules.message.entity.FansListEntity;
import vip.uptime.app.modules.message.presenter.FansListPresenter;
import vip.uptime.app.modules.message.adapter.FansListAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 粉丝列表
 */
public class FansListActivity extends BaseToolbarActivity<FansListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, FansListContract.FansListContractView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;

    private List<FansListEntity> fans = new ArrayList<>();
    private FansListAdapter adapter = null;
    /**
     * Passed unchanged to every loadFans call; null selects the own-follower wording.
     */
    private String userId = null;
    /**
     * Set once in initView and read by showEmptyView, which picks its text by comparing against
     * 关注了你.
     */
    private String followText = null;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFansListActivityComponent.builder()
                .initialize(appComponent)
                .fansListModule(new FansListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("USER_ID_TAG");
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getActivity(),
                "KEY_USER_BEAN");
        // The list counts as the user's own when no id was passed or the id equals the stored
        // user's; if no stored user is found, any passed id counts as another user's.
        if (userId==null || (userId!=null && userEntity!=null && userId.equals(userEntity.getUserId()))) {
            followText = "关注了你";
        } else {
            followText = "关注了TA";

        }
        tvTitle.setText(R.string.title_message_fans);
        adapter = new FansListAdapter(fans, followText);
        // With no stored user, the adapter is given no current user id.
        if (userEntity != null) {
            adapter.setCurrentUserId(userEntity.getUserId());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cbk_follow:
                        // Follow toggle: the row's isGuanzhu is set to 1 or 0 at once from the
                        // checkbox, then the presenter is told to follow or unfollow gzUserId, and
                        // the list is redrawn.
                        FansListEntity fansListEntity = fans.get(position);
                        CheckBox checkBox = (CheckBox) view;
                        fansListEntity.setIsGuanzhu(checkBox.isChecked() ? "1" : "0");
                        mPresenter.addFollow(checkBox.isChecked(), fans.get(position).getGzUserId());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.img_avatar:
                        UserHelper.isChaoChe(getActivity());
                        // An avatar tap opens that follower's IM home page by gzUserId.
                        AppUtils.startActivity(getActivity(), new Intent(getActivity(), UserHomeIMActivity.class)
                                .putExtra("USER_ID_TAG", (fans.get(position).getGzUserId())));

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 加载粉丝列表
     */
    @Override
    public void onFansLoaded(boolean tag, PageData<FansListEntity> fansListEntityPageData) {

        // tag true replaces the list (first load or refresh); false appends the next page.
        if (tag) {
            fans.clear();
        }

        if (fansListEntityPageData.getList() != null) {
            fans.addAll(fansListEntityPageData.getList());
        }

        // The header count comes from the server total, not from fans.size().
        tvTotalCount.setText(String.valueOf(fansListEntityPageData.getTotalCount()));

        // Load-more stays on while the reported page number is below the page size, e.g. page 2
        // with pageSize 10; once page reaches pageSize it is switched off so onLoadMoreRequested
        // stops firing.
        if (fansListEntityPageData.getPage() < fansListEntityPageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        //数据为空,也显示  无数据
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }

    }

    /**
     * 显示空数据视图
     */
    private void showEmptyView() {
        //正常数据显示没有数据的界面

        View errorView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView iv_icon = errorView.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(R.drawable.icon_no_fans);
        // The empty message matches whose list this is, using the caption picked in initView.
        if (followText.equals("关注了你")) {
            ((TextView) errorView.findViewById(R.id.tv_title)).setText("你还木有粉丝");
        } else {
            ((TextView) errorView.findViewById(R.id.tv_title)).setText("TA还木有粉丝");
        }

        adapter.removeAllFooterView();
        adapter.setEmptyView(errorView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load and pull-to-refresh both request a fresh page with tag true.
        mPresenter.loadFans(true, userId);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadFans(true, userId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more asks for the next page with tag false so results are appended.
        mPresenter.loadFans(false, userId);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // Guarded because the binding's unbind sets this field to null.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onRefreshStateChanged(boolean isRefreshing) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
