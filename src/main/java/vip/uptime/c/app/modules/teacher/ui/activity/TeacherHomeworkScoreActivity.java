/*
 * Shows one uploaded homework video with four 0–100 slider scores and a teacher comment, and lets
 * the user grade it when allowed. The intent carries either a VideoEntity or only an ObjectId.
 * With only the id, the presenter loads the entity and then calls showVideoDetail. That method
 * fills the views, embeds a MediaPlayFragment, and picks a read-only or gradable layout from the
 * entity's hasPerm and pigai values. The slider listeners and onClickDone fill one shared
 * HomeworkPigaiQo, which onClickDone sends through the presenter; onScoreSubmitted then leaves
 * edit mode and posts a list-refresh event.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import javax.inject.Inject;

import bokecc.sdk.mobile.video.play.controller.PlayerUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.HomeworkListRefreshEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.contract.RetryCallback;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.fragment.MediaPlayFragment;
import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerTeacherHomeworkScoreComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkScoreModule;
import vip.uptime.c.app.modules.teacher.entity.qo.HomeworkPigaiQo;
import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkScorePresenter;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.dialog.CommentBottomDialog;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

/**
 * Serves as the view for the injected presenter. The presenter does the loading, score submission
 * and report submission, and answers through showVideoDetail, onScoreSubmitted, onSubmitSuccess,
 * showLoading, stopLoading and showMessage.
 */
public class TeacherHomeworkScoreActivity extends BaseActivity<TeacherHomeworkScorePresenter> implements RetryCallback, HomeworkReviewContract.HomeworkReviewView {

    /**
     * Filled by setupActivityComponent; every server call made in this screen goes through it.
     */
    @Inject
    public TeacherHomeworkScorePresenter presenter;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.comment_edit_btn)
    TextView commentEditBtn;

    @BindView(R.id.tv_look_score)
    TextView tvLookScore;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.ll_look_score)
    LinearLayout llLookScore;

    @BindView(R.id.ll_score)
    LinearLayout llScore;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.tv_3)
    TextView tv_3;

    @BindView(R.id.tv_4)
    TextView tv_4;

    @BindView(R.id.sb_1)
    SeekBar sb_1;

    @BindView(R.id.sb_2)
    SeekBar sb_2;

    @BindView(R.id.sb_3)
    SeekBar sb_3;

    @BindView(R.id.sb_4)
    SeekBar sb_4;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_studentQuestion)
    TextView tvStudentQuestion;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.txt_userName)
    TextView txtUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_score_1)
    TextView tvScore1;

    @BindView(R.id.tv_score_2)
    TextView tvScore2;

    @BindView(R.id.tv_score_3)
    TextView tvScore3;

    @BindView(R.id.tv_score_4)
    TextView tvScore4;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.ll_done)
    LinearLayout llDone;

    /**
     * Built on the first report request in retry and reused on later ones.
     */
    private ReportDialog reportDialog;

    /**
     * The entity on screen, taken from the intent or set when showVideoDetail runs. retry and
     * onClickDone read it, and each skips its video-specific step while it is null.
     */
    private VideoEntity video;

    private CommentBottomDialog commentDialog;
    /**
     * Used only when the intent carries no VideoEntity, as the id passed to loadVideoDetail.
     */
    private String objectId;

    /**
     * True while the sliders and comment are editable. In this state a Done click submits;
     * otherwise the click only switches into this state.
     */
    private boolean editMode;
    /**
     * Author of the shown video, passed on by onClickUserHome; stays null until a detail has been
     * shown.
     */
    private String userId;
    /**
     * One request object reused for every submission. The slider listeners write the four scores
     * as the sliders move, and onClickDone adds company, homework id, comment and star just before
     * sending.
     */
    private HomeworkPigaiQo homeworkQo = new HomeworkPigaiQo();

    /**
     * Builds the Dagger graph on top of the app component, hands this activity to the module as
     * the view, and injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeacherHomeworkScoreComponentImpl
                .builder().initialize(appComponent)
                .module(new TeacherHomeworkScoreModule(this))
                .build().inject(this);
    }

    /**
     * Switches the window to full screen as a side effect, then returns the layout to inflate.
     */
    @Override
    public int getLayoutId(Bundle bundle) {
        AppUtils.statuFullScreen(this);
        return R.layout.activity_teacher_homework_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Each slider keeps three things in step: the "n/100" label, the score text and the
        // matching homeworkQo field. The listeners are set before the video is shown, so
        // setProgress from showVideoDetail also fires them and loaded scores reach homeworkQo
        // without user input.
        sb_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_1.setText(progress + "/100");
                tvScore1.setText(String.valueOf(progress));
                homeworkQo.setLvdong(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sb_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_2.setText(progress + "/100");
                tvScore2.setText(String.valueOf(progress));
                homeworkQo.setLiliang(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sb_3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_3.setText(progress + "/100");
                tvScore3.setText(String.valueOf(progress));
                homeworkQo.setXietiao(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sb_4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_4.setText(progress + "/100");
                tvScore4.setText(String.valueOf(progress));
                homeworkQo.setYinyue(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The caller passes either a whole VideoEntity or only an ObjectId. Without the entity,
        // the presenter fetches it and calls showVideoDetail later, so the screen stays unfilled
        // until then.
        video = (VideoEntity) getIntent().getSerializableExtra("VideoEntity");
        objectId = getIntent().getStringExtra("ObjectId");
        if (video != null) {
            showVideoDetail(video);
        } else {
            presenter.loadVideoDetail(objectId);
        }
    }

    /**
     * In landscape, back first returns to portrait; only a back press in portrait closes the
     * screen. Both paths consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (PlayerUtil.isPortrait(this)) {
                finish();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Presenter callback after submitReport succeeds; shows a report-success toast.
     */
    @Override
    public void onSubmitSuccess() {
        showMessage("举报成功");
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * Called after submitScore. Submission only happens in edit mode, so this flip always lands in
     * view mode. It then posts a HomeworkListRefreshEvent on the default EventBus for any
     * subscriber.
     */
    @Override
    public void onScoreSubmitted() {
        editMode = !editMode;
        setEditMode(editMode);
        EventBus.getDefault().post(new HomeworkListRefreshEvent());
    }

    /**
     * Reached directly from initView or from the presenter after a load.
     */
    @Override
    public void showVideoDetail(VideoEntity video) {
        String videoUrl = null;
        String videoType = null;
        if (null != video) {
            videoUrl = video.getVideoUrl();
            videoType = video.getVideoType();
            tvTitle.setText(video.getVideoName());
            tvStudentQuestion.setText(video.getStudentQuestion());
            txtUserName.setText(video.getUserFullName());
            tvDate.setText(DateUtils.formatDisplayTime(video.getVideoUploadtime(), "yyyy-MM-dd HH:mm:ss"));
            userId = video.getUserId();
            Glide.with(this).load(video.getUserAvatar()).apply(ImageOptions.avatarOptions).into(imgAvatar);
            // An empty score string leaves that slider as it is. A non-empty one must be integer
            // text, because parseInt throws otherwise. Example: lvdong "85" sets sb_1 to 85 and
            // the labels to "85" and "85/100".
            if (!TextUtils.isEmpty(video.getLvdong())) {
                sb_1.setProgress(Integer.parseInt(video.getLvdong()));
                tvScore1.setText(video.getLvdong());
                tv_1.setText(video.getLvdong() + "/100");
            }
            if (!TextUtils.isEmpty(video.getLiliang())) {
                sb_2.setProgress(Integer.parseInt(video.getLiliang()));
                tvScore2.setText(video.getLiliang());
                tv_2.setText(video.getLiliang() + "/100");
            }
            if (!TextUtils.isEmpty(video.getXietiao())) {
                sb_3.setProgress(Integer.parseInt(video.getXietiao()));
                tvScore3.setText(video.getXietiao());
                tv_3.setText(video.getXietiao() + "/100");
            }
            if (!TextUtils.isEmpty(video.getYinyue())) {
                sb_4.setProgress(Integer.parseInt(video.getYinyue()));
                tvScore4.setText(video.getYinyue());
                tv_4.setText(video.getYinyue() + "/100");
            }
            tvComment.setText(video.getTeacherAnswer());

        }
        // The player is added only when both URL and type are present. It replaces whatever is in
        // R.id.video, so a second call swaps in a new player.
        if (videoUrl != null && videoType != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            MediaPlayFragment fragment;
            // The test is true when hasPerm is "0" or empty; that case uses the constructor that
            // takes false.
            if ("0".endsWith(video.getHasPerm())) {
                fragment = new MediaPlayFragment(videoUrl, false);
            } else {
                fragment = new MediaPlayFragment(videoUrl);
            }
            // The activity, as RetryCallback, receives the player's report request in retry.
            fragment.setReportListener(this);
            fragmentTransaction.replace(R.id.video, fragment);
            fragmentTransaction.commit();
        }
        // The same hasPerm test picks the read-only layout. It has no Done control, shows the
        // scores only in the look-score block, disables the comment and hides the comment entirely
        // when it is empty.
        if ("0".endsWith(video.getHasPerm())) {
            llDone.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            ivDone.setVisibility(View.GONE);
            commentEditBtn.setText("EDIT");
            tvScore.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
            tvLookScore.setVisibility(View.VISIBLE);
            llLookScore.setVisibility(View.VISIBLE);
            tvComment.setEnabled(false);
            tvLookScore.setText("我的分数");
            tvComment.setHint("老师还没有回复");
            if (TextUtils.isEmpty(tvComment.getText().toString())) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
            }
        } else {
            llDone.setVisibility(View.VISIBLE);
            // Starts in view mode when pigai is "1" or empty, otherwise directly in edit mode.
            editMode = !"1".endsWith(video.getPigai());
            setEditMode(editMode);
            tvComment.setHint("回复一下你的学员，给他更多动力！！！");
        }
        // Keeps the shown entity even when it came from the presenter, so retry and onClickDone
        // can use it.
        this.video = video;
    }

    /**
     * Report request from the player. On confirm, the dialog reports the current video's object id
     * and type, and does nothing if no video has been shown yet.
     */
    @Override
    public void retry() {
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                @Override
                public void onConfirm(Integer type) {
                    if (TeacherHomeworkScoreActivity.this.video != null) {
                        presenter.submitReport(TeacherHomeworkScoreActivity.this.video.getObjectId(), TeacherHomeworkScoreActivity.this.video.getType());
                    }
                }
            });
        }
        reportDialog.show();
    }

    @OnClick(R.id.ll_done)
    void onClickDone() {
        // editMode is not changed here in the submit branch; it flips only when the presenter
        // calls onScoreSubmitted.
        if (editMode) {
            // Company id is read from shared preferences under "COMPANY_ID"; when it is absent,
            // the request keeps whatever value it already held.
            String companyId = DataHelper.getStringSF(this, "COMPANY_ID");
            if (companyId != null) {
                homeworkQo.setCompanyId(companyId);
            }
            if (video != null) {
                homeworkQo.setHomeworkId(video.getHomeworkId());
            }
            homeworkQo.setTeacherAnswer(tvComment.getText().toString());
            // Star is always sent as "1", whatever the four scores are.
            homeworkQo.setStar(String.valueOf(1));
            presenter.submitScore(homeworkQo);

        } else {
            // Outside edit mode the click only enters edit mode; nothing is sent.
            editMode = !editMode;
            setEditMode(editMode);
        }
    }

    /**
     * 编辑模式切换
     */
    private void setEditMode(boolean editMode) {
        // Swaps between two opposite states: the editable slider block with Done, or the read-only
        // look-score block with EDIT. The comment view's enabled flag set here also decides
        // whether onCommentLayout opens the dialog.
        if (editMode) {
            ivEdit.setVisibility(View.GONE);
            ivDone.setVisibility(View.VISIBLE);
            commentEditBtn.setText("Done");
            tvScore.setVisibility(View.VISIBLE);
            llScore.setVisibility(View.VISIBLE);
            tvLookScore.setVisibility(View.GONE);
            llLookScore.setVisibility(View.GONE);
            tvComment.setEnabled(true);
        } else {
            ivEdit.setVisibility(View.VISIBLE);
            ivDone.setVisibility(View.GONE);
            commentEditBtn.setText("EDIT");
            tvScore.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
            tvLookScore.setVisibility(View.VISIBLE);
            llLookScore.setVisibility(View.VISIBLE);
            tvComment.setEnabled(false);
        }
    }

    /**
     * The clicked view is tvComment itself; it is disabled in view mode, so those clicks are
     * ignored.
     */
    @OnClick(R.id.tv_comment)
    void onCommentLayout(TextView view) {
        if (!view.isEnabled()) {
            return;
        }
        // The dialog is built once and given the comment text only at that point; later opens keep
        // the dialog's own text. Submitting writes the text back to tvComment, which onClickDone
        // reads.
        if (commentDialog == null) {
            commentDialog = new CommentBottomDialog(this, false);
            commentDialog.setTextHint("回复一下你的学员，给他更多动力！！！");
            commentDialog.setText(tvComment.getText().toString());
            commentDialog.setClickListener(new CommentBottomDialog.BottonDialogListener() {
                @Override
                public void onSubmitListener(String comment) {
                    view.setText(comment);
                }
            });
        }

        commentDialog.show();
    }

    /**
     * userId is null until a detail has been shown, and that null is passed on as the extra.
     */
    @OnClick(R.id.cl_userHome)
    void onClickUserHome() {
        UserHelper.isChaoChe(getActivity());
        AppUtils.startActivity(getActivity(), new Intent(getActivity(), UserHomeIMActivity.class).putExtra("USER_ID_TAG", userId));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
