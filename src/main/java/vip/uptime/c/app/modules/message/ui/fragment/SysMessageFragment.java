/*
 * Shows system notices in a pull-to-refresh RecyclerView, asking the injected presenter for pages
 * and getting results back through the contract view callbacks. initData wires up the adapter,
 * divider and click handling, starts the first load, checks connectivity and registers with
 * EventBus. onDataLoaded then fills the shared messages list and decides whether load-more stays
 * on. Pull-down, the no-network retry button and a MessageRefreshEvent all go through onRefresh,
 * while reaching the list's end calls onLoadMoreRequested. Tapping a notice marks it read if it
 * was unread and passes its module type and id on for navigation.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.NoticeCountRefreshEvent;
import vip.uptime.app.event.MessageRefreshEvent;
import vip.uptime.c.app.modules.message.contract.SysMessageContract;
import vip.uptime.app.modules.message.component.DaggerSysMessageFragmentComponent;
import vip.uptime.app.modules.message.module.SysMessageModule;
import vip.uptime.c.app.modules.message.entity.SysMessageEntity;
import vip.uptime.app.modules.message.presenter.SysMessagePresenter;
import vip.uptime.app.modules.message.adapter.SysMessageAdapter;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScoreActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.NetworkUtil;

/**
 * <p>
 * 描述：系统消息
 */
public class SysMessageFragment extends BaseFragment<SysMessagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        SysMessageContract.SysMessageView {

    /**
     * These fields are filled by SysMessageFragment_ViewBinding and set back to null on unbind, so
     * the views are usable only between binding and unbinding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Backing list handed to the adapter: a refresh clears it, later pages append to it, and item
     * clicks index into it by adapter position.
     */
    private List<SysMessageEntity> messages = new ArrayList<>();

    private SysMessageAdapter adapter;

    /**
     * Null whenever the fragment is not attached to an activity.
     */
    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module receives this fragment as the contract view, and inject(this) fills the
        // fragment's injected fields from the built component.
        DaggerSysMessageFragmentComponent
                .builder()
                .appComponent(appComponent)
                .sysMessageModule(new SysMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_message_sys, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new SysMessageAdapter(getActivity(), messages);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Thin dividers between rows; showLastDivider adds one below the final row as well.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.divider_color)
                        .showLastDivider()
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_05dp))
                        .build()
        );

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SysMessageEntity entity = messages.get(position);
                // Read state is a string flag, "0" unread and "1" read; only an unread item
                // triggers the server call and the dot hiding; the read event follows its answer.
                if ("0".equals(entity.getIsRead())) {
                    // Updating the entity, not just hiding the dot, keeps the list data in step
                    // with the row, so a second tap on the same notice skips the server call.
                    entity.setIsRead("1");
                    mPresenter.markRead(entity.getNoticeId());
                    view.findViewById(R.id.img_isread).setVisibility(View.GONE);
                }

                // Module type "104" opens the homework score screen with the module id as its
                // ObjectId extra; any other type, null included, goes to ActivityJumpUtils.
                if ("104".equals(entity.getModuleType())) {
                    Intent intent = new Intent(getActivity(), TeacherHomeworkScoreActivity.class);
                    //作业批改界面ID
                    intent.putExtra("ObjectId", messages.get(position).getModuleId());
                    startActivity(intent);
                } else {
                    ActivityJumpUtils.jumpDetails(getActivity(), entity.getModuleType(), entity.getModuleId());
                }


            }
        });

        // The first flag is true only for this initial load, while pull-to-refresh passes false;
        // the second flag is false only for load-more.
        mPresenter.loadMessages(true, true);

        // Runs after the load has been requested, so the request is already made even when the
        // no-network panel is then shown.
        updateNetworkState();

        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * Returns whether a network is available, and shows exactly one of the list and the no-network
     * panel to match.
     */
    private boolean updateNetworkState() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            mRecyclerView.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
            return false;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        llNoNetwork.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onRefresh() {
        // With no network nothing is requested, and stopLoading clears the spinner that the pull
        // gesture started.
        if (updateNetworkState()) {
            mPresenter.loadMessages(false, true);
        } else {
            stopLoading();
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading(){
        // A showing swipe spinner means the load came from a pull, so only it is stopped;
        // otherwise the progress dialog from showLoading is dismissed. The null check covers calls
        // after unbind has cleared the field.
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
    public void onDataLoaded(boolean isRefresh, PageData<SysMessageEntity> pageData) {
        // A refresh replaces the list and a later page is appended; a null page list adds nothing
        // but still updates the load-more state.
        if (isRefresh) {
            messages.clear();
        }
        if (pageData.getList() != null) {
            messages.addAll(pageData.getList());
        }
        // Load-more stays on while getPage() is below getPageSize(): page 2 with size 10 re-arms
        // the listener and ends the running load-more, while page 10 with size 10 turns load-more
        // off.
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

        // Checked after notifying, so an empty first page or an empty refresh shows the
        // placeholder.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        // Inflated against the recycler view's parent for layout params but not attached; the
        // adapter hosts it as its empty view.
        View rootView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        TextView textView = rootView.findViewById(R.id.tv_title);
        textView.setText("还没有给你发过通知公告");

        adapter.removeAllFooterView();
        adapter.setEmptyView(rootView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadFinished() {
        // The read is answered, so the unread count the badge shows is fresh now.
        EventBus.getDefault().post( new NoticeCountRefreshEvent() );
    }


    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter once onDataLoaded has set this listener and the list is scrolled
        // to its end.
        mPresenter.loadMessages(false, false);
    }


    @OnClick(R.id.tv_no_network_refresh)
    void onClickNetworkRefresh() {
        // onRefresh checks the network again, so the button reloads only once a connection is
        // back.
        if (updateNetworkState()) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because onRefresh changes view visibility and starts a load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent event) {
        onRefresh();
    }
}
