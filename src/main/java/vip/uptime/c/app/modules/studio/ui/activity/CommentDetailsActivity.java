/*
 * Shows one comment passed in the intent, with its author, date and text, followed by a paged list
 * of its replies loaded through the presenter, and lets the user reply to it, delete it or report
 * it. initView reads the comment and wires up the dialogs and listeners, and initData loads the
 * first page of replies by the comment's id. All replies go through one shared bottom dialog,
 * whose target is held in replyToUser: null replies to the comment itself, and a set value replies
 * to that reply's author. After a submit, a delete or a reply delete, the screen updates itself
 * and posts a DynamicChangedEvent on EventBus.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;
import vip.uptime.app.modules.studio.component.CommentDetailsActivityComponentImpl;
import vip.uptime.app.modules.studio.di.CommentDetailsModule;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.app.modules.studio.presenter.CommentDetailsPresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.CommentReplyAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.c.app.widget.dialog.CommentBottomDialog;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

public class CommentDetailsActivity extends BaseToolbarActivity<CommentDetailsPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, CommentReplyContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_avatar)
    RoundedImageView mImgAvatar;
    @BindView(R.id.txt_userName)
    TextView mTxtUserName;
    @BindView(R.id.txt_createDate)
    TextView mTxtCreateDate;
    @BindView(R.id.tv_commentContent)
    TextView mTvCommentContent;
    @BindView(R.id.comment_edit_btn)
    TextView mCcommentEditBtn;
    @BindView(R.id.tv_jubao)
    ImageView tvJubao;

    /**
     * The adapter is given this list by reference, so the reply callbacks change it in place and
     * then notify the adapter.
     */
    private List<CommentListEntity.ReplyListBean> replies = new ArrayList<>();
    private CommentReplyAdapter commentAdapter = null;
    private CommentListEntity comment;
    /**
     * Set only when the intent carries a comment. Every presenter call on this screen uses it as
     * the comment id.
     */
    private String commentId;
    /**
     * Null means the next submitted reply targets the comment itself. It is set by a reply row's
     * txt_reply tap and cleared by onCommentLayout.
     */
    private CommentListEntity.UserBean replyToUser;//要回复评论的用户
    private CommentBottomDialog commentDialog;
    /**
     * Each of these four dialogs is created on first use and then reused. The reply dialogs get
     * the row position through setValue before each show.
     */
    private ReportDialog reportCommentDialog;
    private ReportDialog deleteCommentDialog;
    private ReportDialog reportReplyDialog;
    private ReportDialog deleteReplyDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CommentDetailsActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .commentDetailsModule(new CommentDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initView() {
        // Reads the comment from the "CommentEntity" extra; without that extra, comment and
        // commentId stay null.
        if (getIntent().hasExtra("CommentEntity")) {
            comment = (CommentListEntity) getIntent().getSerializableExtra("CommentEntity");
        }

        // The header views and the avatar click are set up only when a comment was passed in.
        if (comment != null) {
            Glide.with(this).load(comment.getUser().getUserAvatar())
                    .apply(ImageOptions.avatarOptions)
                    .into(mImgAvatar);
            mTxtUserName.setText(comment.getUser().getUserFullName());
            mTxtCreateDate.setText(DateUtils.formatDisplayTime(comment.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
            mTvCommentContent.setText(comment.getCommentContent());
            commentId = comment.getCommentId();

            mImgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getHostActivity();
                    UserHelper.isChaoChe(getHostActivity());
                    Intent intent = new Intent(activity, UserHomeIMActivity.class);
                    // Opens the author's home page, passing the author's user id under the
                    // "USER_ID_TAG" extra.
                    intent.putExtra("USER_ID_TAG",comment.getUser().getUserId());
                    AppUtils.startActivity(getHostActivity(),intent);
                }
            });
        }

        mCcommentEditBtn.setText("回复评论...");
        commentDialog = new CommentBottomDialog(this);
        commentDialog.setClickListener(new CommentBottomDialog.BottonDialogListener() {
            @Override
            public void onSubmitListener(String value) {
                // Sends the text, the comment id, and the id of the reply's author or null,
                // depending on the replyToUser value at the moment of submit.
                mPresenter.addReply(value,commentId, replyToUser != null ? replyToUser.getUserId(): null);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());

        commentAdapter = new CommentReplyAdapter(replies);
        mRecyclerView.setAdapter(commentAdapter);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass scroll events up to parent views that
        // take part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tv_jubao icon on a reply row opens a delete dialog when the logged-in user
                // wrote that reply, and a report dialog otherwise.
                if(view.getId() == R.id.tv_jubao){
                    // The current user is read from device data under "KEY_USER_BEAN". When it is
                    // null, the report branch is taken.
                    UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getHostActivity(), "KEY_USER_BEAN");
                    if(userBean != null && userBean.getUserId().equals(replies.get(position).getUser().getUserId())){
                        if(deleteReplyDialog == null){
                            deleteReplyDialog = new ReportDialog(getHostActivity(),"您确定要删除当前评论吗？","删除");
                            deleteReplyDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                                @Override
                                public void onConfirm(Integer value) {
                                    // value is the position stored by setValue. It picks the reply
                                    // id and is passed on, so the presenter can report which row
                                    // to remove.
                                    mPresenter.deleteCommentAndUpdateCount(value, replies.get(value).getReplyId(), "reply");
                                }
                            });
                        }
                        // The position is set again before every show, because one dialog instance
                        // serves every row.
                        deleteReplyDialog.setValue(position);
                        deleteReplyDialog.show();
                    }else{
                        if(reportReplyDialog == null){
                            reportReplyDialog = new ReportDialog(getHostActivity(),"您确定要举报当前评论吗？");
                            reportReplyDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                                @Override
                                public void onConfirm(Integer value) {
                                    // Reports the reply by its id with the fixed type code "301",
                                    // the same code used for the top comment.
                                    mPresenter.addReport(replies.get(value).getReplyId(), "301");
                                }
                            });
                        }
                        reportReplyDialog.setValue(position);
                        reportReplyDialog.show();
                    }
                }else if(view.getId() == R.id.txt_reply){
                    // Tapping a reply's txt_reply makes that reply's author the target and shows
                    // the author's name in the dialog hint.
                    replyToUser = replies.get(position).getUser();
                    commentDialog.setTextHint("回复 " + replyToUser.getUserFullName() + " ...");
                    commentDialog.show();
                }
            }
        });

        tvJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getHostActivity(), "KEY_USER_BEAN");
                // Applies the same ownership check as for reply rows, against the top comment's
                // author. These dialogs use commentId, so they need no position.
                if(userBean != null && userBean.getUserId().equals(comment.getUser().getUserId())){
                    if(deleteCommentDialog == null){
                        deleteCommentDialog = new ReportDialog(getHostActivity(),"您确定要删除当前评论吗？","删除");
                        deleteCommentDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                            @Override
                            public void onConfirm(Integer value) {
                                mPresenter.deleteComment(commentId, "comment");
                            }
                        });
                    }
                    deleteCommentDialog.show();
                }else{
                    if(reportCommentDialog == null){
                        reportCommentDialog = new ReportDialog(getHostActivity(),"您确定要举报当前评论吗？");
                        reportCommentDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                            @Override
                            public void onConfirm(Integer value) {
                                mPresenter.addReport(commentId, "301");
                            }
                        });
                    }
                    reportCommentDialog.show();
                }
            }
        });

        mTvCommentContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyShowerUtil copyShowerUtil = new CopyShowerUtil(getHostActivity(),mTvCommentContent);
                copyShowerUtil.gotoCopyState();
                // Returning false leaves the long click unconsumed after entering the copy state.
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadReplies(commentId, true);
    }

    @OnClick({R.id.comment_layout,R.id.txt_reply})
    void onCommentLayout() {
        // Clears the target so the next reply goes to the comment itself, then opens the shared
        // dialog with the default hint.
        replyToUser = null;
        commentDialog.setTextHint("回复评论...");
        commentDialog.show();
    }

    @Override
    public void showReplies(boolean isFrist, PageData<CommentListEntity.ReplyListBean> repliesResponse) {
        // Page 1 replaces the list, and later pages append to it.
        if(repliesResponse.getPage() == 1) {
            replies.clear();
        }

        // A null or empty page adds nothing, but the notify and the load-more logic below still
        // run.
        if(repliesResponse.getList() != null && repliesResponse.getList().size() > 0) {
            replies.addAll(repliesResponse.getList());
        }

        commentAdapter.notifyDataSetChanged();

        //设置是否可以加载更多
        if(repliesResponse.getPage() < repliesResponse.getPageSize()){
            // Uses the same rule as the album grid: load-more stays on while the page number is
            // below getPageSize. For example, page 1 with getPageSize 3 keeps it on and
            // re-attaches the listener.
            commentAdapter.setEnableLoadMore(true);
            commentAdapter.setOnLoadMoreListener(this, mRecyclerView);
            commentAdapter.loadMoreComplete();
        }else{
            if(commentAdapter.isLoadMoreEnable()){
                commentAdapter.setEnableLoadMore(false);
            }
        }

        if (commentAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onReplySubmitted() {
        if(commentDialog != null){
            // Clears the typed text, then reloads from page 1 so the new reply shows up in order.
            commentDialog.cleanTextValue();
        }
        mPresenter.loadReplies(commentId, true);
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    public void onCommentDeleted() {
        showMessage("评论删除成功");
        // The screen closes after a comment is deleted, because the comment it shows no longer
        // exists.
        finish();
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    public void onReplyDeleted(int position) {
        // A position past the end of the current list is ignored. The empty check and the event
        // still run.
        if(replies.size() > position){
            replies.remove(position);
            commentAdapter.notifyDataSetChanged();
        }

        if (commentAdapter.getData().size() == 0) {
            showEmptyView();
        }
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadReplies(commentId, false);
    }

    @Override
    public void showLoading() {
        this.startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // This screen has no swipe refresh, so only the progress dialog needs stopping.
        this.stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    private void showEmptyView() {

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

}
