/*
 * Shows a paged list of posts that a user has liked, for the user id passed under "USER_ID_TAG".
 * initData builds the adapter over the shared dataList, wires the dialogs and click handlers,
 * requests the first page and registers with EventBus. The presenter calls back into showLikeList,
 * onLikeUpdated, onLikeSelected and onLikeRemoved, and each of these edits dataList and then
 * notifies the adapter. Pull-to-refresh, a RefreshListEvent and the first load all reload page one
 * with isClean true, while load-more appends the next page. Adapter positions index straight into
 * dataList, so the two must stay the same list.
 */
package vip.uptime.c.app.modules.user.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.app.event.RefreshListEvent;
import vip.uptime.c.app.modules.circleoffriends.ui.dialog.MoreActionDialog;
import vip.uptime.c.app.modules.user.contract.UserLikeContract;
import vip.uptime.c.app.modules.user.di.component.DaggerUserLikeListComponentImpl;
import vip.uptime.c.app.modules.user.di.UserLikeListModule;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.UserLikeListEntity;
import vip.uptime.app.modules.user.presenter.UserLikeListPresenter;
import vip.uptime.c.app.modules.user.ui.adapter.UserLikeListAdapter;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 点赞列表
 */
public class UserLikeListFragment extends BaseFragment<UserLikeListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, UserLikeContract.UserLikeView {

    /**
     * Filled by UserLikeListFragment_ViewBinding after initView returns, so it is ready by
     * initData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Backing list handed to the adapter; every change goes through this list and is followed by
     * notifyDataSetChanged.
     */
    private List<UserLikeListEntity> dataList = new ArrayList<>();
    private UserLikeListAdapter adapter = null;

    private ReportDialog reportDialog;//举报dialog
    private ReportDialog deleteDialog;//删除dialog
    private ShareDialog shareDialog;//分享dialog
    private UMImage shareImage;//分享图片

    /**
     * One instance shared by all rows; the row position goes into each show call and comes back in
     * the callbacks.
     */
    private MoreActionDialog moreDialog;

    /**
     * Owner of the listed likes; it stays null without arguments and is passed as is to every
     * load.
     */
    private String userId;


    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData and every callback rely on.
        DaggerUserLikeListComponentImpl
                .builder()
                .initialize(appComponent)
                .userLikeListModule(new UserLikeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_like, container, false);
    }


    /**
     * 初始化view操作
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            userId = getArguments().getString("USER_ID_TAG");
        }

        // The adapter gets dataList itself, so later edits to dataList appear after
        // notifyDataSetChanged.
        adapter = new UserLikeListAdapter(getActivity(), dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setAdapter(adapter);

        //初始化分享图片
        shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);

        //初始化更多
        moreDialog = new MoreActionDialog(getActivity());
        moreDialog.setListener(new MoreActionDialog.OnMoreActionListener() {
            //星标
            @Override
            public void onFavorite(int position) {
                mPresenter.toggleFavorite(dataList.get(position));
            }

            //举报
            @Override
            public void onReport(int position) {
                // Created lazily once. setValue stores the row position on each show, and the
                // confirm callback receives it as value to look up the entry at confirm time.
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(getActivity(), "您确定要举报当前动态吗？");
                    reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            mPresenter.reportDynamic(dataList.get(value).getDynamicId(), dataList.get(value).getDynamicType());
                        }
                    });
                }
                reportDialog.setValue(position);
                reportDialog.show();
            }

            //删除
            @Override
            public void onDelete(int position) {
                // Same lazy pattern as the report dialog, with its own message and button label.
                if (deleteDialog == null) {
                    deleteDialog = new ReportDialog(getActivity(), "您确定要删除当前动态吗？", "删除");
                    deleteDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            mPresenter.deleteDynamic(dataList.get(value), dataList.get(value).getDynamicId());
                        }
                    });
                }
                deleteDialog.setValue(position);
                deleteDialog.show();
            }

        });

        //添加点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {  //点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                //点赞象限
                if (view.getId() == R.id.ckb_praise) {
                    // The tag holds the current like count, and the box is already toggled when
                    // this runs, so checked means a new like. For example, with tag 5 and the box
                    // now checked, the text becomes " 6", the tag 6, and clickPraise gets 1;
                    // unchecked gives " 4", 4 and 0. The count changes on screen before the
                    // presenter call.
                    int num = Integer.parseInt(view.getTag().toString());
                    CheckBox checkBox = (CheckBox) view;
                    if (checkBox.isChecked()) {
                        checkBox.setText(" " + String.valueOf(num + 1));
                        view.setTag(num + 1);
                        mPresenter.clickPraise(1, dataList.get(position), dataList.get(position).getDynamicType());
                    } else {
                        checkBox.setText(" " + String.valueOf(num - 1));
                        view.setTag(num - 1);
                        mPresenter.clickPraise(0, dataList.get(position), dataList.get(position).getDynamicType());

                    }
                }

                //点击链接象限
                else if (view.getId() == R.id.tv_hrefname) {
                    String url = dataList.get(position).getHrefUrl();
                    // A null or empty link does nothing.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
                        url = "http://" + url;
                    }
                    CommonWebActivity.start(getActivity(), "", url);
                }

                //更多象限
                else if (view.getId() == R.id.tv_jubao) {

                    // Compares the stored logged-in user with the row's author to choose owner
                    // actions or the other set; with no stored user, the other set is shown.
                    UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
                    if (userBean != null && userBean.getUserId().equals(dataList.get(position).getUserId())) {

                        moreDialog.showOwnerActions(position, dataList.get(position).getIsFavorite());
                    } else {
                        moreDialog.showOtherActions(position, dataList.get(position).getIsFavorite());

                    }
                }
                //分享象限
                else if (view.getId() == R.id.img_share) {

                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(getActivity());
                    }

                    // The title is "@", the name and ":", plus at most the first 8 characters of
                    // the text; name Li and text "hello world!" give "@Li:hello wo".
                    String title = "@" + dataList.get(position).getUserFullName() + ":";
                    String dynamicWords = dataList.get(position).getDynamicWords();
                    if (!TextUtils.isEmpty(dynamicWords)) {
                        if (dynamicWords.length() > 8) {
                            dynamicWords = dynamicWords.substring(0, 8);
                        }
                        title += dynamicWords;
                    }

                    UMWeb web = new UMWeb(dataList.get(position).getShareUrl());
                    web.setTitle(title);
                    web.setThumb(shareImage);
                    web.setDescription(" ");

                    // Built on each tap, and the dialog's listener is replaced each time, so every
                    // share choice targets the row tapped last.
                    final ShareAction shareAction = new ShareAction(getActivity())
                            .withMedia(web)
                            .setCallback(shareListener);

                    shareDialog.setShareListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onShareListener(int position) {

                            // Choices 1 to 4 map to four platforms; any other value shares
                            // nothing.
                            switch (position) {
                                case 1:
                                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                                    break;
                                case 2:
                                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                                    break;
                                case 3:
                                    shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                                    break;
                                case 4:
                                    shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                                    break;
                            }

                        }
                    });
                    shareDialog.show();
                }
                //评论象限
                else if (view.getId() == R.id.ckb_comment_num) {
                    ActivityJumpUtils.jumpDetails(getActivity(), dataList.get(position).getDynamicType(), dataList.get(position).getDynamicId());

                }
                //内容象限
                else if (view.getId() == R.id.tv_title) {
                    ActivityJumpUtils.jumpDetails(getActivity(), dataList.get(position).getDynamicType(), dataList.get(position).getDynamicId());
                }

            }
        });

        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityJumpUtils.jumpDetails(getActivity(), dataList.get(position).getDynamicType(), dataList.get(position).getDynamicId());

            }
        });


        // Loads page one, then registers for RefreshListEvent; onDestroy unregisters.
        mPresenter.loadLikeList(true, userId);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadLikeList(true, userId);
    }

    @Override
    public void showLikeList(PageData<UserLikeListEntity> pageData, boolean isClean) {

        // isClean true replaces the list, as on refresh; false appends, as on load more.
        if (isClean) {
            dataList.clear();
        }
        if (pageData.getList() != null) {
            dataList.addAll(pageData.getList());
        }
        // Load-more stays on, with this fragment as listener, while getPage is below getPageSize,
        // and is switched off otherwise. loadMoreComplete resets the footer so the next scroll can
        // request again.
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
        // The empty view is set only here and never removed; it shows when the adapter holds no
        // rows after the update.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }

    }

    @Override
    public void onLikeUpdated(UserLikeListEntity entity, int type) {

        // Type 0 drops the entry; other types only redraw rows from the entity's current fields.
        if (type == 0) {
            dataList.remove(entity);
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }


    /**
     * 从列表移除
     *
     * @param entity
     */
    @Override
    public void onLikeSelected(UserLikeListEntity entity) {

        dataList.remove(entity);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * 切换收藏状态
     *
     * @param entity
     */
    @Override
    public void onLikeRemoved(UserLikeListEntity entity) {

        // Flips isFavorite between "1" and "0", and any value but "1", null included, becomes "1".
        // Afterwards a DynamicChangedEvent tells other subscribers the post changed.
        entity.setIsFavorite("1".equals(entity.getIsFavorite()) ? "0" : "1");
        if ("1".equals(entity.getIsFavorite())) {
            showMessage("收藏成功");
        } else {
            showMessage("取消收藏成功");
        }
        adapter.notifyDataSetChanged();
        //发布动态变化
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    /**
     * 数据为空视图
     */
    private void showEmptyView() {
        // Inflated with the RecyclerView's parent for layout params, but not attached to it.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // The viewer's own list sets both title and content text; someone else's list changes only
        // the title.
        if (userBean != null && userBean.getUserId().equals(userId)){

            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText("喜欢是一种能力");
            TextView contentView = view.findViewById(R.id.tv_content);
            contentView.setText("不要吝啬你的喜欢哦");
        }else{

            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText("TA还没有喜欢的作品哦");
        }
        // Footer views are cleared before the empty view is set.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopLoading() {
        // The null check covers calls that arrive after the view binding was cleared.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

 //一定记得要取消订阅
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Matches on message text; a null message counts as a plain failure.
            if (t.getMessage() != null && t.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(getActivity(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onLoadMoreRequested() {

        // isClean false makes showLikeList append the next page.
        mPresenter.loadLikeList(false, userId);
    }

    //定义处理接收的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshListEvent message) {

        mPresenter.loadLikeList(true, userId);
    }
}
