/*
 * Searches circle-of-friends posts by keyword and lets the user act on the results. Pressing the
 * keyboard's search action stores the keyword and asks the injected presenter for the first page;
 * the presenter answers through the view callbacks, and showDynamics fills the shared dynamics
 * list that backs the adapter. Row and child clicks use the clicked position as an index into that
 * same list to open details or playback, share, praise, or open the more-actions dialog, whose
 * delete, report and favorite choices go back through the presenter. The EventBus subscription
 * runs from the end of initView until onDestroy, and each change or publish event reruns the
 * current search.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.app.event.DynamicPublishedEvent;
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
import vip.uptime.c.app.widget.CleanableEditText;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * Acts as the pull-to-refresh listener, the adapter's load-more listener and the presenter's view.
 * mPresenter is only usable after setupActivityComponent has injected it.
 */
public class CircleOfFriendsSearchActivity extends BaseToolbarActivity<CircleOfFriendsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DynamicContract.DynamicView {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_edit) CleanableEditText mSearchEdit;

    /**
     * Given to the adapter at construction, and every click position is read back from it by
     * index, so the list and the adapter's rows must stay in step; changes here are followed by
     * notifyDataSetChanged.
     */
    private List<DynamicEntity> dynamics = new ArrayList<>();
    private CircleOfFriendsAdapter adapter = null;

    /**
     * searchKeyword stays null until the first non-empty search action, and onRefresh and load
     * more reuse it.
     */
    private String searchKeyword, officeId;

    /**
     * The share, report and delete dialogs are each created on first use and then reused for every
     * later row.
     */
    private ShareDialog shareDialog;
    private UMImage shareImage;
    private ReportDialog reportDialog;
    private ReportDialog deleteDialog;
    private MoreActionDialog operationHelper;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into the module as the view and injects mPresenter, so it has to
        // run before any presenter call.
        DaggerCircleOfFriendsComponent.builder()
                .appComponent(appComponent)
                .circleOfFriendsModule(new CircleOfFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cirlceoffrieds_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setTitle(null);
        officeId = getIntent().getStringExtra("officeId");
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter and the click handlers below read the same dynamics instance, which
        // showDynamics and showDynamic later change.
        adapter = new CircleOfFriendsAdapter(getActivity(), dynamics);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // The more-actions dialog reports the adapter position it was opened for, and each
        // callback below turns that position back into a post through dynamics.
        operationHelper = new MoreActionDialog(getActivity());
        operationHelper.setListener(new MoreActionDialog.OnMoreActionListener() {
            @Override
            public void onDelete(int position) {
                // The confirm listener holds no position of its own. Each onDelete stores the row
                // with setValue, and onConfirm gets it back as value, so one dialog serves every
                // row.
                if (deleteDialog == null) {
                    deleteDialog = new ReportDialog(getActivity(), "您确定要删除当前动态吗？", "删除");
                    deleteDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            // Both the entity and its id are read from the row stored in the
                            // dialog when it was shown.
                            mPresenter.deleteDynamic(dynamics.get(value), dynamics.get(value).getDynamicId());
                        }
                    });
                }
                deleteDialog.setValue(position);
                deleteDialog.show();
            }

            @Override
            public void onReport(int position) {
                // Same lazy, position-through-setValue pattern as the delete dialog, sending the
                // post's id and type to the presenter.
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(getActivity(), "您确定要举报当前动态吗？");
                    reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                        @Override
                        public void onConfirm(Integer value) {
                            mPresenter.reportObject(dynamics.get(value).getDynamicId(),
                                    dynamics.get(value).getDynamicType());
                        }
                    });
                }
                reportDialog.setValue(position);
                reportDialog.show();
            }

            @Override
            public void onFavorite(int position) {
                // Hands over the entity itself; the local favorite flag is flipped in
                // updateDynamic.
                mPresenter.toggleFavorite(dynamics.get(position));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // One listener serves all child views of a row and picks its action by view id through
            // nested checks. The stored user is read from device data on every click and may be
            // null.
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                UserEntity user = (UserEntity) DataHelper.getDeviceData(CircleOfFriendsSearchActivity.this.getActivity(),
                        "KEY_USER_BEAN");
                UserEntity.UserOfficeListBean bean =
                        (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(CircleOfFriendsSearchActivity.this.getActivity(), "OFFICE_BEAN");
                if (view.getId() == R.id.ckb_praise) {
                    // The tag holds the praise count shown next to the box. The CheckBox has
                    // already changed state when the click arrives, so checked means a new praise.
                    // For a tag of 5, a checked box shows " 6", stores 6 and sends 1; an unchecked
                    // one shows " 4", stores 4 and sends 0. The count changes before any server
                    // reply.
                    int i = Integer.parseInt(view.getTag().toString());
                    CheckBox ckb = (CheckBox) view;
                    if (ckb.isChecked()) {
                        ckb.setText(" " + String.valueOf(i + 1));
                        view.setTag(i + 1);
                        mPresenter.clickPraise(1,dynamics.get(position).getDynamicId(), dynamics.get(position).getDynamicType());
                    } else {
                        ckb.setText(" " + String.valueOf(i - 1));
                        view.setTag(i - 1);
                        mPresenter.clickPraise(0,dynamics.get(position).getDynamicId(), dynamics.get(position).getDynamicType());
                    }
                } else {
                    if (view.getId() == R.id.tv_hrefname) {
                        // A post with no link does nothing when its link name is tapped.
                        String href = dynamics.get(position).getHrefUrl();
                        if(TextUtils.isEmpty(href)){
                            return;
                        }
                        if (href.indexOf("http://") == -1 && href.indexOf("https://") == -1) {
                            href = "http://" + href;
                        }
                        CommonWebActivity.start(CircleOfFriendsSearchActivity.this.getActivity(), "", href);
                    } else {
                        if (view.getId() == R.id.tv_jubao) {
                            // The post counts as the user's own only when a stored user exists and
                            // its id equals the post's user id; otherwise the other set of actions
                            // is shown. Both get the current favorite flag.
                            if (user != null && user.getUserId().equals(dynamics.get(position).getUserId())) {
                                operationHelper.showOwnerActions(position, dynamics.get(position).getIsFavorite());
                            } else {
                                operationHelper.showOtherActions(position, dynamics.get(position).getIsFavorite());
                            }
                        } else {
                            String shareTitle;
                            if (view.getId() == R.id.img_share) {
                                if (shareDialog == null) {
                                    shareDialog = new ShareDialog(getActivity());
                                }
                                UMWeb web = new UMWeb(dynamics.get(position).getShareUrl());
                                // A post without text gets a fixed title, with a different one
                                // when it is the user's own post and one naming the author's full
                                // name otherwise. A text post uses its text, cut to 16 characters
                                // plus "...", so a 20-character text becomes 19 characters. The
                                // description names the user's nickname in both cases and is left
                                // blank for a missing user.
                                if (TextUtils.isEmpty(dynamics.get(position).getDynamicWords())) {
                                    if (user != null && user.getUserId().equals(dynamics.get(position).getUserId())) {
                                        shareTitle = "我发了一个战友圈，快来围观吧~";
                                    } else {
                                        shareTitle = "分享给你@" + dynamics.get(position).getUserFullName() + "的动态";
                                    }
                                    web.setDescription("来自 " + (user != null ? user.getNickname() : "") + " 的分享");
                                } else {
                                    shareTitle = dynamics.get(position).getDynamicWords();
                                    if (shareTitle.length() > 16) {
                                        shareTitle = shareTitle.substring(0, 16) + "...";
                                    }
                                    web.setDescription("来自 " + (user != null ? user.getNickname() : "") + " 的分享");
                                }
                                // The thumbnail is the post's first picture when it has any,
                                // otherwise the launcher icon. shareImage is overwritten on every
                                // share tap.
                                if (dynamics.get(position).getDynamicPictureList() != null
                                        && dynamics.get(position).getDynamicPictureList().size() != 0) {
                                    shareImage = new UMImage(getActivity(), dynamics.get(position).getDynamicPictureList().get(0).getImg());//网络图片
                                } else {
                                    shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);
                                }
                                web.setTitle(shareTitle);//标题
                                web.setThumb(shareImage);  //缩略图
                                // The share action for this row is built here and captured by the
                                // dialog listener. The listener is replaced on every tap, so the
                                // dialog always shares the post tapped last. Types 1 to 4 each
                                // pick one SHARE_MEDIA platform, and any other type shares
                                // nothing.
                                final ShareAction shareAction = new ShareAction(getActivity()).withMedia(web).setCallback(CircleOfFriendsSearchActivity.this.shareListener);
                                shareDialog.setShareListener(new ShareDialog.ShareListener() {
                                    @Override
                                    public void onShareListener(int type) {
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
                                            default:
                                                break;
                                        }
                                    }
                                });
                                shareDialog.show();

                            } else {
                                // The comment count and the title open the same screen as a row
                                // tap: posts of type "203" go to MediaPlayActivity with the post
                                // id and video, and all others go to DynamicDetailsActivity with
                                // id and type.
                                if (view.getId() == R.id.ckb_comment_num) {

                                    if ("203".equals(dynamics.get(position).getDynamicType())) {
                                        Intent intent = new Intent(CircleOfFriendsSearchActivity.this.getActivity(), MediaPlayActivity.class);
                                        intent.putExtra("ObjectId", dynamics.get(position).getDynamicId());
                                        intent.putExtra("videoCCID", dynamics.get(position).getDynamicVideo());
                                        intent.putExtra("VideoType", "1");
                                        intent.putExtra("ModuleType","203");
                                        AppUtils.startActivity(CircleOfFriendsSearchActivity.this.getActivity(), intent);
                                    } else {
                                        Intent i = new Intent(CircleOfFriendsSearchActivity.this.getActivity(), DynamicDetailsActivity.class);
                                        i.putExtra("dynamicId", dynamics.get(position).getDynamicId());
                                        i.putExtra("dynamicType", dynamics.get(position).getDynamicType());
                                        AppUtils.startActivity(CircleOfFriendsSearchActivity.this.getActivity(), i);
                                    }
                                } else {
                                    if (view.getId() == R.id.tv_title) {
                                        if ("203".equals(dynamics.get(position).getDynamicType())) {
                                            Intent intent = new Intent(CircleOfFriendsSearchActivity.this.getActivity(), MediaPlayActivity.class);
                                            intent.putExtra("ObjectId", dynamics.get(position).getDynamicId());
                                            intent.putExtra("videoCCID", dynamics.get(position).getDynamicVideo());
                                            intent.putExtra("VideoType", "1");
                                            intent.putExtra("ModuleType","203");
                                            AppUtils.startActivity(CircleOfFriendsSearchActivity.this.getActivity(), intent);
                                        } else {
                                            Intent i = new Intent(CircleOfFriendsSearchActivity.this.getActivity(), DynamicDetailsActivity.class);
                                            i.putExtra("dynamicId", dynamics.get(position).getDynamicId());
                                            i.putExtra("dynamicType", dynamics.get(position).getDynamicType());
                                            AppUtils.startActivity(CircleOfFriendsSearchActivity.this.getActivity(), i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // A row tap uses the same "203" choice as the comment and title taps.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if ("203".equals(dynamics.get(position).getDynamicType())) {
                    Intent intent = new Intent(CircleOfFriendsSearchActivity.this.getActivity(), MediaPlayActivity.class);
                    intent.putExtra("ObjectId", dynamics.get(position).getDynamicId());
                    intent.putExtra("videoCCID", dynamics.get(position).getDynamicVideo());
                    intent.putExtra("VideoType", "1");
                    intent.putExtra("ModuleType","203");
                    AppUtils.startActivity(CircleOfFriendsSearchActivity.this.getActivity(), intent);
                } else {
                    Intent i = new Intent(CircleOfFriendsSearchActivity.this.getActivity(), DynamicDetailsActivity.class);
                    i.putExtra("dynamicId", dynamics.get(position).getDynamicId());
                    i.putExtra("dynamicType", dynamics.get(position).getDynamicType());
                    AppUtils.startActivity(CircleOfFriendsSearchActivity.this.getActivity(), i);
                }
            }
        });

        // Only the search action is handled. It returns true so the editor's default action does
        // not also run, and other actions return false for the system to handle. An empty box
        // shows a hint and starts no search.
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CircleOfFriendsSearchActivity.this.searchKeyword = CircleOfFriendsSearchActivity.this.mSearchEdit.getText().toString();
                    if (CircleOfFriendsSearchActivity.this.searchKeyword != null && CircleOfFriendsSearchActivity.this.searchKeyword.length() != 0) {
                        DeviceUtils.hideSoftKeyboard(CircleOfFriendsSearchActivity.this.getActivity(), textView);
                        // Uses the same arguments as onRefresh, so a new search shows up as a
                        // refresh that replaces the current results.
                        CircleOfFriendsSearchActivity.this.mPresenter.loadFriendsCircleByKeyword(true, true, null, CircleOfFriendsSearchActivity.this.searchKeyword);
                        return true;
                    } else {
                        AppUtils.makeText(CircleOfFriendsSearchActivity.this.getBaseContext(), R.string.search_hint);
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
        // Registration comes after all views and listeners are set up, because the subscribers
        // below call onRefresh, which uses them. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    public void onRefresh() {
        // A refresh with no keyword entered yet only shows a hint and stops the refresh spinner.
        if (this.searchKeyword != null && this.searchKeyword.length() != 0) {
            this.mPresenter.loadFriendsCircleByKeyword(true, true, null, this.searchKeyword);
        } else {
            AppUtils.makeText(this.getBaseContext(), R.string.search_hint);
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Created with the activity, before initView, and given to every share action; result and
     * cancel each show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        public void onStart(SHARE_MEDIA platform) {
        }

        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CircleOfFriendsSearchActivity.this.getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A throwable without a message counts as a plain failure.
            if (t.getMessage() != null && t.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(CircleOfFriendsSearchActivity.this.getActivity(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(CircleOfFriendsSearchActivity.this.getActivity(), "分享失败", Toast.LENGTH_LONG).show();
            }

        }

        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CircleOfFriendsSearchActivity.this.getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Passes false for both flags, unlike a new search, and keeps the stored keyword. showDynamics
     * then appends instead of clearing.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadFriendsCircleByKeyword(false, false, null, searchKeyword);
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    /**
     * A refresh clears the list before adding, and a null page list adds nothing. Load more stays
     * on while the page number is below the page size: page 1 of size 10 turns it on, attaches the
     * listener and ends the current load-more state, while page 10 of size 10 turns it off. The
     * empty view is shown when the adapter ends with no rows.
     */
    @Override
    public void showDynamics(PageData<DynamicEntity> data, boolean isRefresh) {
        if (isRefresh) {
            dynamics.clear();
        }

        if (data.getList() != null) {
            dynamics.addAll(data.getList());
        }

        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showDynamic(DynamicEntity dynamic) {
        // List.remove(Object) matches by equals. The event posted next also reaches this activity,
        // because it is registered, so onRefresh reruns the search after a delete.
        dynamics.remove(dynamic);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new DynamicChangedEvent());
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }


    @Override
    public void updateDynamic(DynamicEntity dynamic) {
        // Any value other than "1", null included, becomes "1", and "1" becomes "0". The message
        // is chosen from the new value. The event posted below reruns this search too, as in
        // showDynamic.
        dynamic.setIsFavorite("1".equals(dynamic.getIsFavorite()) ? "0" : "1");
        if ("1".equals(dynamic.getIsFavorite())) {
            showMessage("收藏成功");
        } else {
            showMessage("取消收藏成功");
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new DynamicChangedEvent());
    }


    @Override
    public void dismissProgress() {
        // Only ends the adapter's load-more state; the refresh spinner and progress dialog are
        // handled in stopLoading.
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void showNotRead(boolean show, DynamicNotReadEntity dynamicNotRead) {
    }

    @Override
    public void stopLoading() {
        // A load started by pulling down hides its spinner, and any other load closes the progress
        // dialog opened by showLoading.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep this activity registered and keep delivering events to
        // it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which onRefresh needs because it
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicChangedEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicPublishedEvent event) {
        onRefresh();
    }

    /**
     * Builds a new no-results view on every call. Inflating with the list's parent gives it layout
     * params without attaching it. Footers are removed before it becomes the adapter's empty view,
     * and the adapter is then attached to the RecyclerView again.
     */
    private void showEmptyView() {
        View view = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imgIcon = (ImageView) view.findViewById(R.id.iv_icon);
        imgIcon.setImageResource(R.drawable.icon_no_result);
        ((TextView) view.findViewById(R.id.tv_title)).setText("哎哟喂，啥子都没有搜到");
        ((TextView) view.findViewById(R.id.tv_content)).setText("换个关键词搜吧");
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }
}
