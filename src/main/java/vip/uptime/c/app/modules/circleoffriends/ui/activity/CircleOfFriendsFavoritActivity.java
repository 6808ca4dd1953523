/*
 * Shows the current user's favourited dynamics in a pull-to-refresh, paged list, and lets the user
 * open, like, share, delete, report or unfavourite each entry. The presenter loads pages and calls
 * back into showDynamics, which fills dynamicList, the same list the adapter renders. Row actions
 * go to the presenter, and its results come back through showDynamic and updateDynamic, which
 * change dynamicList and post a DynamicChangedEvent. Because this activity also subscribes to that
 * event and to RefreshEvent, each of those posts reloads the list from the first page.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import vip.uptime.app.event.RefreshEvent;
import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;
import vip.uptime.app.modules.circleoffriends.component.DaggerCircleOfFriendsComponent;
import vip.uptime.app.modules.circleoffriends.module.CircleOfFriendsModule;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicNotReadEntity;
import vip.uptime.app.modules.circleoffriends.presenter.CircleOfFriendsPresenter;
import vip.uptime.c.app.modules.circleoffriends.ui.adapter.CircleOfFriendsAdapter;
import vip.uptime.c.app.modules.circleoffriends.ui.dialog.MoreActionDialog;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * Acts as the swipe-refresh listener, the presenter's view and the adapter's load-more listener at
 * once, so all three feed back into the presenter's loadAllFriendsCircle calls.
 */
public class CircleOfFriendsFavoritActivity extends BaseToolbarActivity<CircleOfFriendsPresenter> implements SwipeRefreshLayout.OnRefreshListener, DynamicContract.DynamicView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Owned here but handed to the adapter by reference, so every add or remove must be followed
     * by notifyDataSetChanged, and every click position indexes straight into it.
     */
    private List<DynamicEntity> dynamicList = new ArrayList<>();
    private CircleOfFriendsAdapter adapter = null;
    /**
     * The dialogs are built lazily on first use and then reused, so listeners set on them must not
     * capture a row position.
     */
    private MoreActionDialog dynamicOperator;
    private ReportDialog reportDialog;
    private ShareDialog shareDialog;
    /**
     * Replaced on each share tap with the thumbnail for the row being shared.
     */
    private UMImage shareImage;
    private ReportDialog deleteDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view passed to the module, which
        // fills mPresenter for the methods below.
        DaggerCircleOfFriendsComponent
                .builder()
                .appComponent(appComponent)
                .circleOfFriendsModule(new CircleOfFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_circleoffriends_favorits;
    }

    @Override
    public void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Passes the same list instance that showDynamics and the removal callbacks mutate.
        adapter = new CircleOfFriendsAdapter(getActivity2(), dynamicList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        dynamicOperator = new MoreActionDialog(getActivity2());
        dynamicOperator.setListener(new MoreActionDialog.OnMoreActionListener() {
            @Override
            public void onDelete(int position) {
                // The confirm listener is set only once, so it reads the row from the value passed
                // back by the dialog instead of from the position argument.
                if (deleteDialog == null) {
                    deleteDialog = new ReportDialog(getActivity2(), "您确定要删除当前动态吗？", "删除");
                    deleteDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            // The presenter's success result arrives in showDynamic, which removes
                            // this same entity from dynamicList.
                            mPresenter.deleteDynamic(dynamicList.get(value), dynamicList.get(value).getDynamicId());
                        }

                    });
                }
                // Must be set before show so that a reused dialog confirms against the row tapped
                // now, not the previous one.
                deleteDialog.setValue(position);
                deleteDialog.show();
            }

            @Override
            public void onReport(int position) {
                // Built once like the delete dialog; the row comes from setValue on each show.
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(getActivity2(), "您确定要举报当前动态吗？");
                    reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            mPresenter.reportObject(dynamicList.get(value).getDynamicId(), dynamicList.get(value).getDynamicType());
                        }

                    });
                }
                reportDialog.setValue(position);
                reportDialog.show();
            }

            @Override
            public void onFavorite(int position) {
                // The outcome returns through updateDynamic, which flips the flag locally and
                // drops the row when it becomes unfavourited.
                mPresenter.toggleFavorite(dynamicList.get(position));
            }
        });

        //设置事件监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Either value may be absent from device storage; the owner checks below test bean
                // for null before comparing user ids.
                UserEntity bean = (UserEntity) DataHelper.getDeviceData(getActivity2(), "KEY_USER_BEAN");
                UserEntity.UserOfficeListBean office = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity2(), "OFFICE_BEAN");


                if (view.getId() == R.id.ckb_praise) {
                    //点赞
                    int tag = Integer.parseInt(view.getTag().toString());

                    CheckBox ckb = (CheckBox) view;

                    if (ckb.isChecked()) {//点赞
                        tag += 1;
                        ckb.setText(" " + String.valueOf(tag));
                        view.setTag(tag);
                        mPresenter.clickPraise(1, dynamicList.get(position).getDynamicId(), dynamicList.get(position).getDynamicType());
                    } else {//取消点赞
                        tag -= 1;
                        ckb.setText(" " + String.valueOf(tag));
                        view.setTag(tag);
                        mPresenter.clickPraise(0, dynamicList.get(position).getDynamicId(), dynamicList.get(position).getDynamicType());
                    }

                } else if (view.getId() == R.id.tv_hrefname) {
                    //链接
                    String hrefName = dynamicList.get(position).getHrefUrl();
                    // Rows without a link do nothing.
                    if (TextUtils.isEmpty(hrefName)) return;

                    if (hrefName.indexOf("http://") == -1 && hrefName.indexOf("https://") == -1)
                        hrefName = "http://" + hrefName;

                    CommonWebActivity.start(getActivity2(), "", hrefName);

                } else if (view.getId() == R.id.tv_jubao) {
                    //举报
                    if (bean != null && bean.getUserId().equals(dynamicList.get(position).getUserId())) {
                        dynamicOperator.showOwnerActions(position, dynamicList.get(position).getIsFavorite());
                    } else {
                        dynamicOperator.showOtherActions(position, dynamicList.get(position).getIsFavorite());
                    }

                } else if (view.getId() == R.id.img_share) {
                    //分享
                    if (shareDialog == null)
                        shareDialog = new ShareDialog(getActivity2());

                    // The share page is the row's share URL; title, description and thumbnail are
                    // filled in below.
                    UMWeb web = new UMWeb(dynamicList.get(position).getShareUrl());
                    String title;
                    // With no text, the title depends on whether the current user wrote the
                    // dynamic; otherwise the text itself is used.
                    if (TextUtils.isEmpty(dynamicList.get(position).getDynamicWords())) {
                        if (bean != null && bean.getUserId().equals(dynamicList.get(position).getUserId())) {
                            title = "我发了一个战友圈，快来围观吧~";
                        } else {
                            title = "分享给你@" + dynamicList.get(position).getUserFullName() + "的动态";
                        }

                        web.setDescription("来自 " + (bean != null ? bean.getNickname() : "") + " 的分享");
                    } else {
                        title = dynamicList.get(position).getDynamicWords();
                        // Long texts are cut to 16 characters; for example, a 20-character text
                        // becomes its first 16 characters followed by "...".
                        if (title.length() > 16)
                            title = title.substring(0, 16) + "...";
                        web.setDescription("来自 " + (bean != null ? bean.getNickname() : "") + " 的分享");
                    }

                    // The first attached picture becomes the thumbnail; with no pictures, or a
                    // null list, the launcher icon is used.
                    if (dynamicList.get(position).getDynamicPictureList() != null && dynamicList.get(position).getDynamicPictureList().size() != 0) {
                        shareImage = new UMImage(getActivity2(), dynamicList.get(position).getDynamicPictureList().get(0).getImg());
                    } else {
                        shareImage = new UMImage(getActivity2(), R.mipmap.ic_launcher);
                    }

                    web.setTitle(title);
                    web.setThumb(shareImage);

                    // A new ShareAction is built per tap and the dialog listener is replaced each
                    // time, so the dialog always shares the row tapped last.
                    final ShareAction shareAction = new ShareAction(getActivity2()).withMedia(web).setCallback(shareListener);
                    shareDialog.setShareListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onShareListener(int type) {
                            // Types 1 to 4 pick WeChat chat, WeChat moments, QQ and Qzone; any
                            // other value shares nothing.
                            switch (type) {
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

                } else if (view.getId() == R.id.ckb_comment_num) {
                    // Type "203" entries open the media player with the dynamic id and its video
                    // id; all others open the detail screen with id and type. The title click and
                    // the whole-row click below use the same rule.
                    if ("203".equals(dynamicList.get(position).getDynamicType())) {
                        //视频
                        Intent intent = new Intent(getActivity2(), MediaPlayActivity.class);
                        intent.putExtra("ObjectId", dynamicList.get(position).getDynamicId());
                        intent.putExtra("videoCCID", dynamicList.get(position).getDynamicVideo());
                        intent.putExtra("VideoType", "1");
                        intent.putExtra("ModuleType", "203");
                        AppUtils.startActivity(getActivity2(), intent);
                    } else {
                        //详情
                        Intent intent = new Intent(getActivity2(), DynamicDetailsActivity.class);
                        intent.putExtra("dynamicId", dynamicList.get(position).getDynamicId());
                        intent.putExtra("dynamicType", dynamicList.get(position).getDynamicType());
                        AppUtils.startActivity(getActivity2(), intent);
                    }
                } else if (view.getId() == R.id.tv_title) {
                    if ("203".equals(dynamicList.get(position).getDynamicType())) {
                        //视频
                        Intent intent = new Intent(getActivity2(), MediaPlayActivity.class);
                        intent.putExtra("ObjectId", dynamicList.get(position).getDynamicId());
                        intent.putExtra("videoCCID", dynamicList.get(position).getDynamicVideo());
                        intent.putExtra("VideoType", "1");
                        intent.putExtra("ModuleType", "203");
                        AppUtils.startActivity(getActivity2(), intent);
                    } else {
                        //详情
                        Intent intent = new Intent(getActivity2(), DynamicDetailsActivity.class);
                        intent.putExtra("dynamicId", dynamicList.get(position).getDynamicId());
                        intent.putExtra("dynamicType", dynamicList.get(position).getDynamicType());
                        AppUtils.startActivity(getActivity2(), intent);
                    }
                }
            }
        });

        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if ("203".equals(dynamicList.get(i).getDynamicType())) {
                    //视频
                    Intent intent = new Intent(getActivity2(), MediaPlayActivity.class);
                    intent.putExtra("ObjectId", dynamicList.get(i).getDynamicId());
                    intent.putExtra("videoCCID", dynamicList.get(i).getDynamicVideo());
                    intent.putExtra("VideoType", "1");
                    intent.putExtra("ModuleType", "203");
                    AppUtils.startActivity(getActivity2(), intent);
                } else {
                    //详情
                    Intent intent = new Intent(getActivity2(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamicId", dynamicList.get(i).getDynamicId());
                    intent.putExtra("dynamicType", dynamicList.get(i).getDynamicType());
                    AppUtils.startActivity(getActivity2(), intent);
                }
            }
        });

        // Paired with the unregister in onDestroy; until then both subscriber methods below
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Differs from onRefresh only in the first argument; the second is true for both, while
        // onLoadMoreRequested passes false.
        mPresenter.loadAllFriendsCircle(true, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAllFriendsCircle(false, true);
    }

    @Override
    public void showDynamics(PageData<DynamicEntity> data, boolean isRefresh) {
        // A refresh replaces the list; otherwise the page is appended to what is already shown.
        if (isRefresh)
            dynamicList.clear();
        // A page with a null list still updates the load-more state and the empty view.
        if (data.getList() != null)
            dynamicList.addAll(data.getList());
        // Load-more stays on while page is below pageSize; for example, page 2 with pageSize 10
        // re-arms the listener and ends the current load-more footer, while page 10 turns
        // load-more off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else if (adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();

        // Checked after every change so that an empty result, a last deletion or a last
        // unfavourite shows the placeholder.
        if (adapter.getData().size() == 0) showEmptyView();
    }

    @Override
    public void showDynamic(DynamicEntity bean) {
        // Removal relies on the entity's equals, or on identity if DynamicEntity keeps the
        // default, matching the instance passed to deleteDynamic. The event posted next also
        // reaches this activity's own subscriber, so the list is then reloaded through onRefresh.
        dynamicList.remove(bean);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new DynamicChangedEvent());
        if (adapter.getData().size() == 0) showEmptyView();
    }

    @Override
    public void updateDynamic(DynamicEntity bean) {
        //收藏取消成功后
        bean.setIsFavorite("1".equals(bean.getIsFavorite()) ? "0" : "1");
        if ("1".equals(bean.getIsFavorite()))
            showMessage("收藏成功");
        else {
            showMessage("取消收藏成功");
            dynamicList.remove(bean);
        }

        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) showEmptyView();
        // Like showDynamic, this also triggers this activity's own DynamicChangedEvent subscriber
        // and so a reload.
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    public void showNotRead(boolean hasNotRead, DynamicNotReadEntity notReadBean) {

    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity2(), message);
    }

    @Override
    public Activity getActivity2() {
        return this;
    }


    @Override
    public void showLoading() {
        this.startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Ends only one indicator: the swipe spinner if it is running, otherwise the progress
        // dialog.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            this.stopProgressDialog();
        }
    }

    @Override
    public void dismissProgress() {
        // Resets the adapter's load-more footer so another page can be requested.
        adapter.loadMoreComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because onRefresh leads to adapter and view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicChangedEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        onRefresh();
    }

    private void showEmptyView() {
        // The recycler's parent is passed only for layout parameters; the view is not attached to
        // it, because the adapter hosts it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((ImageView) emptyView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_circle);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("还没有收藏哦");
        // Footers are removed so that only the placeholder shows, and the adapter is set again so
        // the recycler redraws with the empty view.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; showDynamics then appends it because this call passes false as
        // the second argument.
        mPresenter.loadAllFriendsCircle(false, false);
    }

    /**
     * Created with the activity and passed to every ShareAction built in the share click branch.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity2(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // An error without a message counts as a plain failure.
            if (t.getMessage() != null && t.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(getActivity2(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity2(), "分享失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity2(), "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };
}
