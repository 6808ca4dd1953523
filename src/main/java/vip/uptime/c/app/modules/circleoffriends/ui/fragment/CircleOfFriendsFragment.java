/*
 * Shows a feed of posts: the general circle when no USER_ID_TAG argument is given, or one user's
 * posts when it is. initData wires the toolbar buttons and the per-row more-actions, share and
 * detail handlers. It then shows any cached first page and calls onRefresh, which asks the
 * injected presenter for data. The presenter answers through the DynamicView callbacks such as
 * showDynamics, showNotRead, showDynamic and updateDynamic. dynamicList is the one list shared by
 * the adapter, the click handlers and those callbacks, so row positions index straight into it.
 * EventBus events either update a row's praise in place or trigger a full refresh, with
 * registration at the end of initData and unregistration in onDestroy.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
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
import vip.uptime.app.event.BlockChangedEvent;
import vip.uptime.app.event.DynamicPublishedEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.add.ui.activity.DynamicSubmitActivity;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;
import vip.uptime.app.modules.circleoffriends.component.DaggerCircleOfFriendsComponent;
import vip.uptime.app.modules.circleoffriends.module.CircleOfFriendsModule;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicNotReadEntity;
import vip.uptime.app.modules.circleoffriends.presenter.CircleOfFriendsPresenter;
import vip.uptime.c.app.modules.circleoffriends.ui.adapter.CircleOfFriendsAdapter;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsSearchActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicMessageListActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.dialog.MoreActionDialog;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;
import vip.uptime.core.utils.NetworkUtil;

/**
 * Acts as the pull-to-refresh listener, the adapter's load-more listener and the view side of
 * DynamicContract, whose methods the presenter calls with results.
 */
public class CircleOfFriendsFragment extends BaseFragment<CircleOfFriendsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        DynamicContract.DynamicView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the adapter in initData and afterwards only cleared, refilled or shrunk in place,
     * never reassigned, so the positions that click callbacks receive index directly into it.
     */
    private List<DynamicEntity> dynamicList = new ArrayList<>();
    private CircleOfFriendsAdapter dynamicAdapter = null;
    /**
     * Created on the first report request and then reused; each request stores its row position in
     * the dialog through setValue, so the single confirm listener reads the right row.
     */
    private ReportDialog reportDialog;
    /**
     * Created on the first delete request and reused the same way as reportDialog, with the row
     * position stored through setValue before each show.
     */
    private ReportDialog deleteDialog;
    /**
     * Null selects the general feed with toolbar title, network check, cache and unread banner;
     * non-null selects one user's posts, with the app bar hidden and nothing cached.
     */
    private String userId;
    /**
     * Rebuilt on every share click from the post's first picture, or from the launcher icon when
     * the post has none.
     */
    private UMImage shareImage;
    private ShareDialog shareDialog;
    /**
     * One menu instance serves all rows; its callbacks receive the position passed to
     * showOwnerActions or showOtherActions.
     */
    private MoreActionDialog dynamicOperator;

    /**
     * Returns the host activity through getActivity, so it is null while the fragment is not
     * attached.
     */
    @Override
    @Nullable
    public Activity getActivity2() {
        return super.getActivity();
    }

    /**
     * Builds the Dagger component with a module that receives this fragment as the view, and
     * injects mPresenter. Until this runs mPresenter is null, which is why the visibility
     * callbacks below check it.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCircleOfFriendsComponent.builder()
                .appComponent(appComponent)
                .circleOfFriendsModule(new CircleOfFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, container, false);
    }

    @BindView(R.id.toolbar_title)
    TextView toolbar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.toolbar_img)
    ImageView toolbarImg;
    @BindView(R.id.toolbar_img2)
    ImageView toolbarImg2;

    /**
     * Unread-message banner, inflated once in initData. showNotRead adds it as the adapter header;
     * tapping it or receiving no unread count removes it.
     */
    private View headerView;
    private TextView messageCountView;
    private RoundedImageView avatarView;

    /**
     * Used both as the toolbar title in general mode and inside the share text for the user's own
     * posts.
     */
    private String defaultTitle = "时间碎片";
    /**
     * Shown in place of the list when updateNetworkState finds no network.
     */
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Step order matters: arguments set userId before the mode branch, listeners and adapter exist
     * before cached data is shown, and onRefresh runs before EventBus registration, so events only
     * arrive once the list and presenter are ready.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //设置发布按钮
        toolbarImg.setImageResource(R.drawable.icon_quan_add);
        toolbarImg.setVisibility(View.VISIBLE);
        toolbarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(getActivity(), DynamicSubmitActivity.class);
            }
        });
        toolbarImg2.setImageResource(R.drawable.icon_pyq_search);
        toolbarImg2.setVisibility(View.VISIBLE);
        toolbarImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(getActivity(), CircleOfFriendsSearchActivity.class);
            }
        });

        // Without arguments, or without the key, userId stays null and the general feed is chosen.
        if (getArguments() != null) {
            userId = getArguments().getString("USER_ID_TAG");
        }

        if (userId == null) {
            toolbar.setText(defaultTitle);
            // Pads the toolbar container by the status bar height so its content sits below the
            // status bar.
            int statusHeight = DeviceUtils.getStatusBarHeight(getActivity());
            linearLayout.setPadding(0, statusHeight, 0, 0);
            updateNetworkState();
        } else {
            //个人空间的时候 隐藏tab
            appBarLayout.setVisibility(View.GONE);
        }

        //动态操作菜单
        dynamicOperator = new MoreActionDialog(getActivity());
        dynamicOperator.setListener(new MoreActionDialog.OnMoreActionListener() {
            @Override
            public void onDelete(final int position) {
                // The delete dialog is built on first use only; its confirm listener reads the
                // stored position rather than the position captured here.
                if (deleteDialog == null) {
                    deleteDialog = new ReportDialog(getContext(), "您确定要删除当前动态吗？", "删除");
                    deleteDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            // Passes the entity itself along with its id, so showDynamic can later
                            // remove that same object from dynamicList.
                            mPresenter.deleteDynamic(dynamicList.get(value), dynamicList.get(value).getDynamicId());
                        }
                    });
                }

                deleteDialog.setValue(position);
                deleteDialog.show();
            }

            @Override
            public void onReport(final int position) {
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(getContext(), "您确定要举报当前动态吗？");
                    reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {

                            // Reporting sends only the post id and type; the list is left
                            // unchanged.
                            mPresenter.reportObject(dynamicList.get(value).getDynamicId(), dynamicList.get(value).getDynamicType());
                        }
                    });
                }

                reportDialog.setValue(position);
                reportDialog.show();
            }

            @Override
            public void onFavorite(int position) {
                // The favorite flag is flipped later, in updateDynamic, when the presenter calls
                // back.
                mPresenter.toggleFavorite(dynamicList.get(position));
            }
        });

        // The adapter receives dynamicList itself, so later changes to the list only need a notify
        // call to show up.
        dynamicAdapter = new CircleOfFriendsAdapter(getActivity(), dynamicList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(dynamicAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        //头部消息提醒
        headerView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.view_circle_head, (ViewGroup) mRecyclerView.getParent(), false);
        // The header is inflated with the list's parent for layout params but not attached;
        // showNotRead decides when it becomes the adapter header.
        avatarView = (RoundedImageView) headerView.findViewById(R.id.img_avatar);
        messageCountView = (TextView) headerView.findViewById(R.id.tv_message_count);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(CircleOfFriendsFragment.this.getActivity(), DynamicMessageListActivity.class);
                // The banner disappears as soon as the message list opens; the header count guard
                // avoids removing a header that is not present.
                if (dynamicAdapter.getHeaderLayoutCount() > 0)
                    dynamicAdapter.removeHeaderView(headerView);
            }
        });

        //设置Item子View点击事件
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both beans are read from device storage on every child click. client may be null
                // when no user is stored, so each comparison with it below checks for null first.
                UserEntity client = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
                UserEntity.UserOfficeListBean mCertificationBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
                switch (view.getId()) {
                    case R.id.ckb_praise://点赞 取消点赞
                    {
                        // The checkbox tag holds the current count and must parse as an integer.
                        // The checked state after the click decides the direction: from tag 5,
                        // checked gives 6, shown as " 6", stored back and sent with clickPraise(1,
                        // ...); unchecked gives 4 and clickPraise(0, ...).
                        int dynamicGiveInt = Integer.parseInt(view.getTag().toString());
                        boolean isAdd = ((CheckBox) view).isChecked();
                        if (isAdd) {
                            dynamicGiveInt++;
                            ((CheckBox) view).setText(" " + String.valueOf(dynamicGiveInt));
                            view.setTag(dynamicGiveInt);
                            mPresenter.clickPraise(1, dynamicList.get(position).getDynamicId(), dynamicList.get(position).getDynamicType());
                        } else {
                            dynamicGiveInt--;
                            ((CheckBox) view).setText(" " + String.valueOf(dynamicGiveInt));
                            view.setTag(dynamicGiveInt);
                            mPresenter.clickPraise(0, dynamicList.get(position).getDynamicId(), dynamicList.get(position).getDynamicType());
                        }

                        //同步更新模型
                        dynamicList.get(position).setPraiseNum(String.valueOf(dynamicGiveInt));
                        // Praise state is kept as the strings "1" and "0", matching the 1/0 flag
                        // sent to clickPraise and read by the DynamicChangedEvent handler.
                        dynamicList.get(position).setIsPraise(isAdd ? "1" : "0");
                    }
                    break;
                    case R.id.tv_hrefname://链接
                        String linkUrl = dynamicList.get(position).getHrefUrl();

                        if (TextUtils.isEmpty(linkUrl)) {
                            return;
                        }
                        if (linkUrl.indexOf("http://") == -1 && linkUrl.indexOf("https://") == -1) {
                            linkUrl = "http://" + linkUrl;
                        }
                        CommonWebActivity.start(getActivity(), "", linkUrl);

                        break;
                    case R.id.tv_jubao://举报
                        //判断是否是自己
                        if (client != null && client.getUserId().equals(dynamicList.get(position).getUserId())) {
                            // When the stored user wrote the post, owner actions are offered;
                            // otherwise other actions are. Both receive the post's current
                            // favorite flag.
                            dynamicOperator.showOwnerActions(position, dynamicList.get(position).getIsFavorite());
                        } else {
                            dynamicOperator.showOtherActions(position, dynamicList.get(position).getIsFavorite());
                        }
                        break;
                    case R.id.img_share:
                        // The share dialog is created once and reused; only its listener changes
                        // per click.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(getActivity());
                        }

                        final UMWeb web = new UMWeb(dynamicList.get(position).getShareUrl());
                        String shareText, shareTitle;

                        // A post without words gets a generated text, which depends on whether the
                        // current user wrote it. Either way the description names the current
                        // user's nickname, or leaves it blank when no user is stored.
                        if (TextUtils.isEmpty(dynamicList.get(position).getDynamicWords())) {
                            if (client != null && client.getUserId().equals(dynamicList.get(position).getUserId())) {
                                shareText = "我发了一个" + defaultTitle + "，快来围观吧~";
                            } else {
                                shareText = "分享给你@" + dynamicList.get(position).getUserFullName() + "的动态";
                            }
                            shareTitle = "来自 " + (client != null ? client.getNickname() : "") + " 的分享";
                        } else {
                            shareText = dynamicList.get(position).getDynamicWords();
                            // Long words are cut to 16 characters: a 20-character text becomes its
                            // first 16 characters plus "...", 19 characters in all.
                            if (shareText.length() > 16) {
                                shareText = shareText.substring(0, 16) + "...";
                            }
                            shareTitle = "来自 " + (client != null ? client.getNickname() : "") + " 的分享";
                        }
                        // The first picture becomes the thumbnail; a null or empty picture list
                        // falls back to the launcher icon.
                        if (dynamicList.get(position).getDynamicPictureList() != null && dynamicList.get(position).getDynamicPictureList().size() != 0) {
                            shareImage = new UMImage(getActivity(), dynamicList.get(position).getDynamicPictureList().get(0).getImg());
                        } else {
                            shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        }

                        web.setTitle(shareText);//标题
                        web.setThumb(shareImage);  //缩略图
                        web.setDescription(shareTitle);//描述


                        // A new action is built on each click and captured by a newly set dialog
                        // listener, so the dialog always shares the post clicked last.
                        final ShareAction shareAction = new ShareAction(getActivity()).withMedia(web).setCallback(shareListener);

                        shareDialog.setShareListener(new ShareDialog.ShareListener() {
                            @Override
                            public void onShareListener(int position) {
                                // Dialog positions 1 to 4 map to the WEIXIN, WEIXIN_CIRCLE, QQ and
                                // QZONE targets; any other position shares nothing.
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
                        break;
                    case R.id.ckb_comment_num:
                        //进入详情
                        if ("203".equals(dynamicList.get(position).getDynamicType())) {
                            // Posts of type "203" open the media player with their id and video
                            // value; other types open the detail screen with id and type. Both
                            // pass the row position as index, the same kind of position
                            // DynamicChangedEvent.getIndex is used for below.
                            Intent it = new Intent(getActivity(), MediaPlayActivity.class);
                            it.putExtra("ObjectId", dynamicList.get(position).getDynamicId());
                            it.putExtra("videoCCID", dynamicList.get(position).getDynamicVideo());
                            it.putExtra("VideoType", "1");
                            it.putExtra("ModuleType", "203");
                            it.putExtra("index", position);
                            AppUtils.startActivity(getActivity(), it);

                        } else {
                            Intent it = new Intent(getActivity(), DynamicDetailsActivity.class);
                            it.putExtra("dynamicId", dynamicList.get(position).getDynamicId());
                            it.putExtra("dynamicType", dynamicList.get(position).getDynamicType());
                            it.putExtra("index", position);
                            AppUtils.startActivity(getActivity(), it);
                        }


                        break;
                    case R.id.tv_title://进入详情
                        // Same routing as the comment-count button, with the extras put in a
                        // different order.
                        if ("203".equals(dynamicList.get(position).getDynamicType())) {
                            Intent it = new Intent(getActivity(), MediaPlayActivity.class);
                            it.putExtra("ObjectId", dynamicList.get(position).getDynamicId());
                            it.putExtra("videoCCID", dynamicList.get(position).getDynamicVideo());
                            it.putExtra("VideoType", "1");
                            it.putExtra("index", position);
                            it.putExtra("ModuleType", "203");
                            AppUtils.startActivity(getActivity(), it);

                        } else {
                            Intent it = new Intent(getActivity(), DynamicDetailsActivity.class);
                            it.putExtra("dynamicId", dynamicList.get(position).getDynamicId());
                            it.putExtra("dynamicType", dynamicList.get(position).getDynamicType());
                            it.putExtra("index", position);
                            AppUtils.startActivity(getActivity(), it);
                        }


                        break;
                }
            }
        });

        //设置Item点击事件
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself routes the same way as the title and comment-count
                // buttons.
                if ("203".equals(dynamicList.get(position).getDynamicType())) {
                    Intent it = new Intent(getActivity(), MediaPlayActivity.class);
                    it.putExtra("ObjectId", dynamicList.get(position).getDynamicId());
                    it.putExtra("videoCCID", dynamicList.get(position).getDynamicVideo());
                    it.putExtra("VideoType", "1");
                    it.putExtra("ModuleType", "203");
                    it.putExtra("index", position);
                    AppUtils.startActivity(getActivity(), it);

                } else {
                    Intent it = new Intent(getActivity(), DynamicDetailsActivity.class);
                    it.putExtra("dynamicId", dynamicList.get(position).getDynamicId());
                    it.putExtra("dynamicType", dynamicList.get(position).getDynamicType());
                    it.putExtra("index", position);
                    AppUtils.startActivity(getActivity(), it);
                }
            }
        });

        //开始加载数据
        if (userId == null) {
            //加载本地缓存数据
            List<DynamicEntity> dynamicCacheEntities = (List<DynamicEntity>) DataHelper.getDeviceData(getActivity(), "CACHE_CIRCLEOFFRIENDS");
            // Only the general feed shows the cached list, giving the screen content before the
            // network answers; the first page from onRefresh then replaces it.
            if (dynamicCacheEntities != null) {
                dynamicList.clear();
                dynamicList.addAll(dynamicCacheEntities);
                dynamicAdapter.notifyDataSetChanged();
            }
        }

        // Requires mPresenter, which setupFragmentComponent has injected by this point.
        onRefresh();

        // Registered last so that events can only touch a fully built list and adapter.
        EventBus.getDefault().register(this);
    }

    /**
     * 根据网络状态更新列表显示
     *
     * @return 网络状态
     */
    private boolean updateNetworkState() {
        // Swaps the list and the offline layout, and returns the availability flag so callers can
        // skip loading while offline.
        boolean state = NetworkUtil.isNetworkAvailable(getActivity());

        if (state) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llNoNetwork.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
        }

        return state;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads the unread banner each time a pager makes this page visible; the presenter check
        // covers calls made before injection.
        if (getUserVisibleHint() && userId == null && mPresenter != null) {
            // 可见并且不是个人页面 加载未读消息
            mPresenter.loadNotReadDynamics(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Covers show and hide by fragment transactions, under the same conditions as
        // setUserVisibleHint.
        if (!hidden && userId == null && mPresenter != null) {
            // 可见并且不是个人页面 加载未读消息
            mPresenter.loadNotReadDynamics(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // In general mode, being offline stops the spinner and skips both requests; in user mode
        // no network check is made. The true, true flags mark a first-page load, while
        // onLoadMoreRequested passes false, false.
        if (userId == null) {
            //朋友圈
            if (updateNetworkState()) {
                mPresenter.loadNotReadDynamics(true);
                mPresenter.loadFriendsCircle(true, true, userId);
            } else {
                stopLoading();
            }
        } else {
            //在用户细节点进来的
            mPresenter.loadFriendsCircleByUser(true, true, userId);
        }
    }

    /**
     * 网络重连点击事件
     */
    @OnClick(R.id.btn_network_refresh)
    void onClickNetworkRefresh() {
        // Refreshes only if the network is back; otherwise the offline layout simply stays
        // visible.
        if (updateNetworkState())
            onRefresh();
    }

    /******   加载动态数据源   ******/

    /**
     * 加载动态数据
     *
     * @param dynamicList 数据对象
     */
    @Override
    public void showDynamics(PageData<DynamicEntity> dynamicList, boolean loadFirstPage) {
        // A first-page load clears the old rows, including any cached ones, before the new page is
        // appended.
        if (loadFirstPage) {
            this.dynamicList.clear();
        }

        if (dynamicList.getList() != null)
            this.dynamicList.addAll(dynamicList.getList());

        // Only the general feed touches the cache: page 1 stores the whole list, which right after
        // a first-page load holds just that page, and page 0 deletes the cache.
        if (userId == null && dynamicList.getPage() == 1) {
            //保存，首页缓存
            DataHelper.saveDeviceData(getActivity(), "CACHE_CIRCLEOFFRIENDS", this.dynamicList);
        } else if (userId == null && dynamicList.getPage() == 0) {
            //清空缓存
            DataHelper.removeSF(getActivity(), "CACHE_CIRCLEOFFRIENDS");
        }

        //当前总页数小于end页数的时候，允许加载更多
        if (dynamicList.getPage() < dynamicList.getPageSize()) {
            // Page is compared with getPageSize as an end page: page 2 with 5 keeps load-more on
            // and ends the current load-more animation; page 5 with 5 turns it off.
            dynamicAdapter.setEnableLoadMore(true);//允许加载更多
            dynamicAdapter.setOnLoadMoreListener(this, mRecyclerView);
            dynamicAdapter.loadMoreComplete();
        } else {
            //如果没有更多数据则隐士FootView
            if (dynamicAdapter.isLoadMoreEnable()) {
                dynamicAdapter.setEnableLoadMore(false);
            }
        }

        dynamicAdapter.notifyDataSetChanged();
        // After the notify, an empty adapter shows the empty view; on the last page an end footer
        // is added; on other pages any leftover footer is removed.
        if (dynamicAdapter.getData().size() == 0) {
            showEmptyView();
        } else if (dynamicList.getPage() == dynamicList.getPageSize()) {
            if (dynamicAdapter.getFooterLayoutCount() == 0) {
                // The end footer is added at most once, guarded by the footer count.
                ViewGroup parentView = (ViewGroup) View.inflate(getActivity(), R.layout.view_load_more_end, null);
                dynamicAdapter.addFooterView(parentView);
            }
        } else if (dynamicAdapter.getFooterLayoutCount() > 0) {
            dynamicAdapter.removeAllFooterView();
        }
    }

    @Override
    public void showNotRead(boolean hasNewAdd, DynamicNotReadEntity entity) {
        // A null entity or empty count means nothing unread, so the banner is removed if present
        // and nothing else changes.
        if (entity == null || TextUtils.isEmpty(entity.getNotReadCount())) {
            if (dynamicAdapter.getHeaderLayoutCount() > 0)
                dynamicAdapter.removeHeaderView(headerView);
            return;
        }

        messageCountView.setText(entity.getNotReadCount() + "条新消息");

        // 显示头像
        Glide.with(getActivity()).load(entity.getTopPhoto()).apply(ImageOptions.avatarOptions).into(avatarView);

        // 向上添加头部布局
        if (dynamicAdapter.getHeaderLayoutCount() == 0) {
            // The header is added only once; later calls just update its text and avatar.
            dynamicAdapter.addHeaderView(headerView);
        }

        if (hasNewAdd) {
            // hasNewAdd scrolls to the top so the newly shown banner is visible.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 移除已删除的动态
     *
     * @param dynamicEntity 数据对象
     */
    @Override
    public void showDynamic(DynamicEntity dynamicEntity) {
        // Removes by object equality, so it relies on receiving an entity from dynamicList, as the
        // delete dialog supplies.
        dynamicList.remove(dynamicEntity);
        dynamicAdapter.notifyDataSetChanged();

        if (dynamicAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void updateDynamic(DynamicEntity dynamicEntity) {
        // Flips the flag: "1" becomes "0" and any other value, null included, becomes "1". The
        // message then reflects the new state.
        dynamicEntity.setIsFavorite("1".equals(dynamicEntity.getIsFavorite()) ? "0" : "1");

        if ("1".equals(dynamicEntity.getIsFavorite())) {
            showMessage("收藏成功");
        } else {
            showMessage("取消收藏成功");
        }

        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * 再来一页 动画结束
     */
    @Override
    public void dismissProgress() {
        // Ends the adapter's load-more animation without changing the data.
        dynamicAdapter.loadMoreComplete();
    }

    /**
     * 显示空数据
     */
    private void showEmptyView() {
        // Three variants: the general feed shows an empty-circle icon; the user's own page offers
        // a button to publish; another user's page hides that button.
        View contentView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        UserEntity client = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (userId == null) {
            ((ImageView) contentView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_circle);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("这里空空如也");
        } else {
            // Own page is detected by comparing the stored user's id with userId; a missing stored
            // user counts as another user.
            if (client != null && client.getUserId().equals(userId)) {
                ((TextView) contentView.findViewById(R.id.tv_title)).setText("你那无处安放的才华");
                ((TextView) contentView.findViewById(R.id.tv_content)).setText("终于有了一个家");
                ((TextView) contentView.findViewById(R.id.tv_add_Dynamic)).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_add_Dynamic)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.startActivity(CircleOfFriendsFragment.this.getActivity(), DynamicSubmitActivity.class);
                    }
                });
            } else {
                ((TextView) contentView.findViewById(R.id.tv_title)).setText("TA还没有动态");
                ((TextView) contentView.findViewById(R.id.tv_add_Dynamic)).setVisibility(View.GONE);
            }
        }

        //底部隐藏，防止显示加载更多。保持界面美观
        dynamicAdapter.removeAllFooterView();

        // Footers are cleared first so no load-more or end footer shows under the empty view; the
        // adapter is then set on the list again.
        dynamicAdapter.setEmptyView(contentView);
        mRecyclerView.setAdapter(dynamicAdapter);
    }


    /********************************         M V P View基础视图实现            *******************************/

    /**
     * 显示加载进度条视图
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 停止加载进度条视图
     */
    @Override
    public void stopLoading() {
        // The null check lets this be called when the view is not bound, such as during offline
        // handling in onRefresh.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 显示信息
     *
     * @param message 消息内容
     */
    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getContext(), message);
    }

    /***    分享回调    **/
    private UMShareListener shareListener = new UMShareListener() {
        // Kept as one field, so every ShareAction built on click reports to the same toasts;
        // onStart does nothing.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error text containing the not-installed phrase gets its own toast; a null message or
            // any other message gets the generic failure toast.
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Loads the next page for the current mode; false, false marks it as not a first-page
        // load, so showDynamics appends instead of clearing.
        if (userId == null) {
            mPresenter.loadFriendsCircle(false, false, userId);
        } else {
            mPresenter.loadFriendsCircleByUser(false, false, userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicChangedEvent event) {
        // A real index updates that one row in place: isPraise takes the event's flag and the
        // count moves by one, for example "7" becomes "8" on a praise and "6" otherwise. The index
        // must be within the adapter's data, and praiseNum must parse as an integer.
        if (event != null && event.getIndex() != -1) {
            DynamicEntity item = dynamicAdapter.getData().get(event.getIndex());
            item.setIsPraise(String.valueOf(event.getIsPraise()));
            int count = Integer.parseInt(item.getPraiseNum());
            if (1 == event.getIsPraise()) {// 1 点赞
                item.setPraiseNum(String.valueOf(count + 1));
            } else {
                item.setPraiseNum(String.valueOf(count - 1));
            }

            dynamicAdapter.notifyDataSetChanged();
        } else if (event != null) {
            // An index of -1 means no specific row, so the whole feed reloads.
            onRefresh();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicPublishedEvent event) {
        // A newly published post reloads the feed so it appears.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlockChangedEvent event) {
        // A block change reloads the feed so the current list of posts is fetched again.
        onRefresh();
    }

}
