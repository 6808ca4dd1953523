/*
 * Lists notices in the shared message-list layout and handles taps on them. A tapped unread notice
 * is marked read in memory and through mPresenter.markNoticeRead, its unread marker is hidden, and
 * a NoticeCountRefreshEvent is posted on the default EventBus. The detail screen for the notice's
 * module type and id then opens. Dagger injects the presenter in setupActivityComponent, and
 * initView builds the adapter over entities and wires the row and avatar handlers. showLoading and
 * stopLoading drive the refresh spinner.
 */
package vip.uptime.c.app.modules.message.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.NoticeCountRefreshEvent;
import vip.uptime.c.app.modules.message.contract.NoticeContract;
import vip.uptime.app.modules.message.component.DaggerNoticeListActivityComponent;
import vip.uptime.app.modules.message.module.NoticeListModule;
import vip.uptime.c.app.modules.message.entity.NoticeListEntity;
import vip.uptime.app.modules.message.presenter.NoticeListPresenter;
import vip.uptime.app.modules.message.adapter.NoticeListAdapter;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

@Deprecated
public class NoticeListActivity extends BaseToolbarActivity<NoticeListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, NoticeContract.NoticeListContractView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;


    /**
     * Rows shown by the adapter, indexed by position in both click handlers.
     */
    private List<NoticeListEntity> entities = new ArrayList<>();

    private NoticeListAdapter adapter = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNoticeListActivityComponent.builder()
                .initialize(appComponent)
                .noticeListModule(new NoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_list;
    }


    @Override
    public void initView() {
        tvTitle.setText(R.string.title_message_notice);
        adapter = new NoticeListAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeListEntity entity = entities.get(position);
                // "0" means unread. Setting "1" first makes a second tap on the same row skip this
                // block, so the read request and the count event go out once per notice.
                if ("0".equals(entity.getIsRead())) {
                    entity.setIsRead("1");
                    mPresenter.markNoticeRead(entity.getNoticeId());
                    // view is the tapped row, so only its own unread marker is hidden and the list
                    // is not rebound.
                    view.findViewById(R.id.img_isread).setVisibility(View.GONE);
                    // Subscribers on the default bus can refresh their notice count. The event
                    // carries no data.
                    EventBus.getDefault().post(new NoticeCountRefreshEvent());
                }

                // Runs whether or not the notice was unread.
                ActivityJumpUtils.jumpDetails(getHostActivity(), entity.getModuleType(), entity.getModuleId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_avatar) {
                    Intent intent = new Intent(getHostActivity(),
                            UserHomeIMActivity.class);
                    UserHelper.isChaoChe(getHostActivity());

                    // The sender's id goes under USER_ID_TAG, the same extra key the other two
                    // list screens use for their avatar taps.
                    intent.putExtra("USER_ID_TAG", entities.get(position).getSendUserId());
                    AppUtils.startActivity(getHostActivity(), intent);
                }
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // The view binding's unbind clears this field to null, so a late stop after teardown does
        // nothing.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getHostActivity(), message);
    }

    @Override
    public void onReloadRequested() {

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

}
