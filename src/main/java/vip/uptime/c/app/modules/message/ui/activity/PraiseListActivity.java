/*
 * Shows a paged, pull-to-refresh list of praises for either the logged-in user or the user whose
 * id arrives in the USER_ID_TAG extra. initView reads that id and compares it with the stored
 * login user to choose the caption given to the adapter and the empty-state wording, then wires
 * the row and avatar clicks. initData, onRefresh and onLoadMoreRequested pass the same userId to
 * the presenter. Results come back through onListLoaded, which merges them into entities with the
 * total count and load-more state, and showEmptyView is used when no rows remain.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.contract.PraiseContract;
import vip.uptime.app.modules.message.component.DaggerPraiseListActivityComponent;
import vip.uptime.app.modules.message.module.PraiseListModule;
import vip.uptime.c.app.modules.message.entity.PraiseListEntity;
import vip.uptime.app.modules.message.presenter.PraiseListPresenter;
import vip.uptime.app.modules.message.adapter.PraiseListAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class PraiseListActivity extends BaseToolbarActivity<PraiseListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PraiseContract.PraiseListContractView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;


    private List<PraiseListEntity> entities = new ArrayList<>();

    private PraiseListAdapter adapter = null;
    /**
     * Row caption picked in initView. showEmptyView compares it with the first caption, so
     * initView must run before any list result arrives, or that comparison throws on null.
     */
    private String titleText;
    /**
     * Id from the USER_ID_TAG extra, possibly null, passed unchanged to every loadPraises call.
     */
    private String userId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPraiseListActivityComponent.builder()
                .initialize(appComponent)
                .praiseListModule(new PraiseListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_list;
    }


    @Override
    public void initView() {
        userId = getIntent().getStringExtra("USER_ID_TAG");
        // The stored login user decides whose list this is. No extra, or an extra equal to the
        // stored user's id, selects the first caption. An extra of "B" with stored user "A"
        // selects the second, as does any extra when no user is stored.
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getHostActivity(), "KEY_USER_BEAN");
        // No user id, or the logged-in user's own id, means the list shows the current user's praises
        if (userId == null || (userId != null && userEntity != null && userId.equals(userEntity.getUserId()))) {
            titleText = "赞了你";
        } else {
            titleText = "赞了TA";
        }
        // The toolbar title is the same whichever caption was chosen. Only the adapter rows and
        // the empty-state text differ.
        tvTitle.setText(R.string.title_message_praise);
        adapter = new PraiseListAdapter(entities, titleText);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PraiseListEntity entity = entities.get(position);
                // Each row needs a non-null getObject(), or this tap throws.
                ActivityJumpUtils.jumpDetails(getHostActivity(), entity.getPraiseType(), entity.getObject().getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_avatar) {
                    Intent intent = new Intent(getHostActivity(),
                            UserHomeIMActivity.class);
                    UserHelper.isChaoChe(getHostActivity());

                    // Opens the praiser's home. USER_ID_TAG is the same key this activity reads
                    // its own userId from in initView.
                    intent.putExtra("USER_ID_TAG", entities.get(position).getPraiseUserId());
                    AppUtils.startActivity(getHostActivity(), intent);
                }
            }
        });
    }

    @Override
    public void onListLoaded(boolean fromRefresh, PageData<PraiseListEntity> pageData) {
        // A refresh replaces the rows and load-more appends. A null page list changes nothing.
        if (fromRefresh) {
            entities.clear();
        }
        if (pageData.getList() != null) {
            entities.addAll(pageData.getList());
        }

        tvTotalCount.setText(String.valueOf(pageData.getTotalCount()));

        // Same rule as the comment list. Page 3 with pageSize 10 keeps load-more on and ends the
        // pending spinner, while page 10 with pageSize 10 turns it off.
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Tested on the merged data, so an empty later page does not trigger the empty view while
        // earlier rows remain.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    private void showEmptyView() {

        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        imageView.setImageResource(R.drawable.icon_no_zan);


        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        // Mirrors the caption choice. The own-list caption gets the own-user empty text, and any
        // other caption gets the other-user text.
        if (titleText.equals("赞了你")) {
            textView.setText("你还木有收到别人的点赞");
        } else {
            textView.setText("TA还木有收到别人的点赞");
        }
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // userId goes along on first load, refresh and load-more alike. Only the boolean differs,
        // and it is true for the first two.
        mPresenter.loadPraises(true, userId);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadPraises(true, userId);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadPraises(false, userId);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // Null after the view binding's unbind, so a late stop is ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getHostActivity(), message);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


}
