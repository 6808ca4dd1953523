/*
 * Lists the user's chat groups in a pull-to-refresh RecyclerView and opens a group's team session
 * when a row is tapped. The presenter, injected through the Dagger component, loads groups and
 * calls back into this view through showLoading, stopLoading, showGroups and showMessage.
 * showGroups refills the fragment's own list and notifies the adapter, falling back to an
 * empty-state view when nothing comes back. A tap opens the session directly if the NIM client is
 * logged in; otherwise it logs in first and opens the session on success.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.modules.im.login.NimLoginManager;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract;
import vip.uptime.app.modules.message.component.DaggerContactsIMGroupListFragmentComponent;
import vip.uptime.app.modules.message.module.ContactsIMGroupListModule;
import vip.uptime.c.app.modules.message.entity.ContactsIMGroupEntity;
import vip.uptime.app.modules.message.presenter.ContactsIMGroupListPresenter;
import vip.uptime.app.modules.message.adapter.GroupContactsAdapter;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class ContactsIMGroupListFragment extends BaseFragment<ContactsIMGroupListPresenter> implements SwipeRefreshLayout.OnRefreshListener, ContactsIMGroupListContract.ContactsIMGroupListView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private GroupContactsAdapter adapter = null;
    /**
     * This list is handed to the adapter in initData. showGroups clears and refills this same
     * instance rather than replacing it.
     */
    private List<ContactsIMGroupEntity> groups = new ArrayList<>();
    /**
     * One login manager per fragment, used only when a row is tapped while the NIM client is not
     * logged in.
     */
    private NimLoginManager loginHelper = new NimLoginManager();

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects the fragment.
        // This supplies the mPresenter used by initData, onResume and onRefresh.
        DaggerContactsIMGroupListFragmentComponent
                .builder()
                .appComponent(appComponent)
                .initialize(new ContactsIMGroupListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_contacts_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and refresh listener are set up before the first load below, so showGroups
        // always has an adapter to notify.
        adapter = new GroupContactsAdapter(groups);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                StatusCode status = NIMClient.getStatus();
                // Any status other than LOGINED takes the login path below.
                if (StatusCode.LOGINED == status) {
                    String groupId = ((ContactsIMGroupEntity)adapter.getData().get(position)).getGroupId();
                    NimUIKitImpl.startTeamSession(getActivity(), groupId);
                } else {
                    final String clickedGroupId = ((ContactsIMGroupEntity)adapter.getData().get(position)).getGroupId();
                    // While login2 runs, its callbacks show and hide the fragment's progress
                    // dialog. Only onLoginSuccess opens the session.
                    loginHelper.login2(getContext(), true, new NimLoginManager.LoginCallback() {
                        @Override
                        public void onStartProgressDialog() {
                            startProgressDialog();
                        }

                        @Override
                        public void onStopProgressDialog() {
                            stopProgressDialog();
                        }

                        @Override
                        public void onLoginSuccess() {
                            // The group id is captured at click time, so a reload of the list
                            // while logging in does not change which group is opened.
                            NimUIKitImpl.startTeamSession(getActivity(), clickedGroupId);
                        }
                    });
                }
            }
        });

        // The first load and each pull-to-refresh pass true, while every onResume passes false, so
        // each return to the screen loads the list again.
        mPresenter.loadGroups(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadGroups(false);
    }

    @Override
    public void stopLoading() {
        // The null check covers calls that arrive after unbind has cleared this field. The
        // isRefreshing check skips resetting an indicator that is already idle.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadGroups(true);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showGroups(PageData<ContactsIMGroupEntity> data) {
        groups.clear();
        // A null page list leaves groups empty, so the size check below then switches to the
        // empty-state view.
        if (data.getList() != null) {
            groups.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    //显示空视图
    public void showEmptyView() {
        // Inflates against the RecyclerView's parent only to get matching layout params. The view
        // is not attached there; the adapter hosts it instead.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.linearLayout);
        // The inner layout fills the available height. The title gets a negative top margin of the
        // dip2px value for 50, which pulls it upward.
        linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((LinearLayout.LayoutParams)emptyView.findViewById(R.id.tv_title).getLayoutParams())
                .setMargins(0, -AppUtils.dip2px(getActivity(), 50), 0, 0);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("你还没有群组");
        // Footers are removed before the empty view is set, so none is shown alongside it.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }
}
