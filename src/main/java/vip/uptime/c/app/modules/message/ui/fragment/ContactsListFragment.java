/*
 * Shows a paged, swipe-refreshable list of contacts whose kind comes from the TYPE argument, and
 * lets the user follow or unfollow rows and open a user's home screen. initData reads the
 * arguments, builds the adapter, wires the click handlers and asks the presenter for the first
 * page. The presenter answers through showContacts, onFollowResult, showLoading and stopLoading.
 * Every follow result is posted as a FollowChangedEvent, and this fragment subscribes to that same
 * event, so any posting list makes this one reload. The EventBus registration made in initData is
 * undone in onDestroyView.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.FollowChangedEvent;
import vip.uptime.c.app.modules.message.contract.ContactsContract;
import vip.uptime.app.modules.message.component.DaggerContactsListFragmentComponent;
import vip.uptime.app.modules.message.module.ContactsListModule;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.app.modules.message.presenter.ContactsListPresenter;
import vip.uptime.app.modules.message.adapter.ContactsListAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * Acts as the view for ContactsListPresenter, which reaches mPresenter through the Dagger
 * component built in setupFragmentComponent.
 */
public class ContactsListFragment extends BaseFragment<ContactsListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ContactsContract.ContactsListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * List kind sent to both the adapter and the presenter, using the codes labelled in
     * showEmptyView (0, 1, 2, 4); under 2 the rows are followed users, so the target id comes from
     * getGzUserId instead of getUserId.
     */
    private int listType = 0;
    private ContactsListAdapter adapter=null;
    /**
     * Holds the rows; the click handlers index it by adapter position, so it must stay in step
     * with what the adapter shows.
     */
    private List<ContactsListEntity> contacts = new ArrayList<>();
    /**
     * Id of the user whose list is shown; it stays null when not passed, and showEmptyView then
     * always picks the "your own list" wording.
     */
    private String userId;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerContactsListFragmentComponent.builder()
                .initialize(appComponent)
                .module(new ContactsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_contacts_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are optional; without them the list stays type 0 and userId stays null.
        if(getArguments() != null){
            listType = getArguments().getInt("TYPE");
            userId=getArguments().getString("USER_ID_TAG");
        }
        //老师身份时，把同学列表换成学生列表
        if(listType == 0 && "teacher".equals(DataHelper.getStringSF(getActivity(), "USER_STATE_TYPE"))){
            listType=4;
        }
        // The adapter is given the final listType, so the teacher override above has to run before
        // this line.
        adapter = new ContactsListAdapter(contacts, listType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the follow checkbox is handled; the row's flag is set from the new checked
                // state before the request is sent (checked gives "1", unchecked gives "0"), so
                // the row shows the change at once.
                if(view.getId() == R.id.cbk_follow){
                    ContactsListEntity entity = contacts.get(position);
                    CheckBox cb = (CheckBox)view;
                    entity.setIsGuanzhu(cb.isChecked()?"1":"0");

                    if(listType == 2){ //关注列表里取被关注用户的ID
                        mPresenter.addFollow(cb.isChecked(), contacts.get(position).getGzUserId(),contacts.get(position));
                    }else{
                        mPresenter.addFollow(cb.isChecked(), contacts.get(position).getUserId(),contacts.get(position));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Activity mActivity = getActivity();
                UserHelper.isChaoChe(getActivity());
                Intent intent = new Intent(mActivity, UserHomeIMActivity.class);
                if(listType == 2){ //关注列表里取被关注用户的ID
                    intent.putExtra("USER_ID_TAG", contacts.get(position).getGzUserId());
                }else{
                    intent.putExtra("USER_ID_TAG", contacts.get(position).getUserId());
                }
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // The third argument is true here and in onRefresh and false only in onLoadMoreRequested;
        // the first argument is false only for reloads caused by FollowChangedEvent.
        mPresenter.loadPage(true, listType,true,userId);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so each initData needs a matching view destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void stopLoading() {
        // Null-checked because unbind on the view binding clears this field, and a response can
        // still arrive after that.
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
        mPresenter.loadPage(true, listType, true,userId);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadPage(true, listType, false,userId);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showContacts(boolean isMore, PageData<ContactsListEntity> data) {
        // Page 1 replaces all rows and later pages append, so a refresh that returns page 1
        // discards everything loaded before.
        if(data.getPage() == 1){
            contacts.clear();
        }

        // A null list adds no rows, but the load-more state and the empty-view check below still
        // run.
        if(data.getList()!=null){
            contacts.addAll(data.getList());
        }
        // While this holds, load more stays on and the current load is marked complete; otherwise
        // it is switched off and reaching the end no longer calls onLoadMoreRequested.
        if(data.getPage() < data.getPageSize()){
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        }else{
            if(adapter.isLoadMoreEnable()){
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();

        // The empty view is installed only when no rows remain after merging, for example when
        // page 1 comes back with an empty list.
        if(adapter.getData().size() == 0 ){
           showEmptyView();
        }
    }

    @Override
    public void onFollowResult(boolean follow, ContactsListEntity entity) {
        if(follow){
            showMessage("关注成功");
        }else{
            showMessage("取消关注成功");
            // Only the followed list (type 2) drops the row on unfollow; remove(entity) matches
            // the same object the click handler passed to addFollow.
            if(listType == 2){
                contacts.remove(entity);//如果筛选的是关注，取消关注后要删除一行
                adapter.notifyDataSetChanged();
            }
        }
        // Posted after both follow and unfollow; every registered list, this one included, reloads
        // its first page in onMessageEvent.
        EventBus.getDefault().post(new FollowChangedEvent());
    }

    /**
     * Inflates a new empty view sized to fill the list and lifts its title by 50dp. The wording
     * depends on listType and the stored user state, and the adapter is then set on the list
     * again.
     */
    private void showEmptyView(){
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1,
                (ViewGroup) mRecyclerView.getParent(), false);

        LinearLayout ll = emptyView.findViewById(R.id.linearLayout);
        ll.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        //计算view的高度  减去脑袋的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyView.findViewById(R.id.tv_title).getLayoutParams();
        params.setMargins(0, -AppUtils.dip2px(getActivity(),50),0,0);

        if(listType == 0){ //0：同学，1：老师或同事，2：关注，4：学生
            ((TextView)emptyView.findViewById(R.id.tv_title)).setText("你还没有同学");
        }else if(listType == 1){
            if("student".equals(DataHelper.getStringSF(getContext(),"USER_STATE_TYPE"))){
                ((TextView)emptyView.findViewById(R.id.tv_title)).setText("你还没有老师");
            }else if("teacher".equals(DataHelper.getStringSF(getContext(),"USER_STATE_TYPE"))){
                ((TextView)emptyView.findViewById(R.id.tv_title)).setText("你还没有同事");
            }

        }else if(listType == 2){
            ((ImageView)emptyView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_follow);
            UserEntity user = (UserEntity)DataHelper.getDeviceData(getContext(), "KEY_USER_BEAN");
            // The own-list wording is used when no userId was given, whenever the state type is
            // smsLogin, or when userId equals the stored user's id; any other case reads as
            // someone else's list.
            if((userId==null&&!"smsLogin".equals(DataHelper.getStringSF(getContext(),"USER_STATE_TYPE")))||("smsLogin".equals(DataHelper.getStringSF(getContext(),"USER_STATE_TYPE")))||(user!=null&&user.getUserId().equals(userId))) {
                ((TextView) emptyView.findViewById(R.id.tv_title)).setText("你还没有关注别人");
            } else {
                ((TextView) emptyView.findViewById(R.id.tv_title)).setText("TA还没有关注别人");
            }
        }else if(listType == 4){
            ((TextView)emptyView.findViewById(R.id.tv_title)).setText("你还没有学生");
        }

        // Footers are removed so that only the empty view shows.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMessageEvent(FollowChangedEvent event) {
        // Reloads the first page with false as the first argument, unlike the loads the user
        // starts.
        mPresenter.loadPage(false, listType, true,userId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
