/*
 * Shows one enrolled student's details and card list, and lets the user dial the student or record
 * or update a face photo. initView reads USER_ID from the intent and attaches the card adapter to
 * the RecyclerView, and initData then asks the presenter to load details for that ID. Results
 * arrive through showEnrollDetail, which fills the views and caches phone and details for the
 * click handlers to read. A RefreshEvent repeats the same load.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.RefreshEvent;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;
import vip.uptime.c.app.modules.teacher.di.EnrollStudentDetailsComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentDetailsModule;
import vip.uptime.c.app.modules.teacher.entity.EnrollStudentDetailsEntity;
import vip.uptime.c.app.modules.teacher.presenter.EnrollStudentDetailsPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.EnrollStudentDetailsAdapter;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.c.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * mPresenter is not declared in this class; it comes from BaseToolbarActivity, and the methods
 * below rely on it being set.
 */
public class EnrollStudentDetailsActivity extends BaseToolbarActivity<EnrollStudentDetailsPresenter> implements EnrollDetailContract.EnrollDetailView {

    @BindView(R.id.tv_other_phone_info)
    TextView mTvOtherPhoneInfo;
    @BindView(R.id.tv_remark_info)
    TextView mTvRemarkInfo;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_guwen)
    TextView mTvGuWen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_createDate)
    TextView mTvCreateDate;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_birthDay)
    TextView tvBirthDay;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    /**
     * phone and details stay null until showEnrollDetail receives a non-null entity;
     * onclickTakePicture returns early while details is null.
     */
    private String phone;
    private String userId;
    private EnrollStudentDetailsEntity details;
    /**
     * cardList is refilled in place and never reassigned, so the list handed to the adapter in
     * initView stays the one that gets updated.
     */
    private List<EnrollStudentDetailsEntity.CardListBean> cardList = new ArrayList<>();
    private EnrollStudentDetailsAdapter cardListAdapter = null;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity given to the module and injects into it;
        // initData and onMessageEvent both use mPresenter afterwards.
        EnrollStudentDetailsComponentImpl
                .builder()
                .appComponent(appComponent)
                .enrollStudentDetailsModule(new EnrollStudentDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_enroll_student_details;
    }

    @Override
    public void initView() {
        // userId is null when the intent has no USER_ID extra; it is passed unchanged to the
        // presenter and to FaceRegDetecterActivity.
        userId = getIntent().getStringExtra("USER_ID") ;
        cardListAdapter = new EnrollStudentDetailsAdapter(cardList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cardListAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        mPresenter.loadEnrollDetails(userId);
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
    public void showMessage(final String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showEnrollDetail(final EnrollStudentDetailsEntity entity) {
        // A null entity leaves both the screen and the cached phone and details unchanged.
        if (entity == null) return;
        mTvName.setText(entity.getName());
        tvPhone.setText(entity.getMobile());
        this.phone = entity.getMobile();
        this.details = entity;
        mTvOtherPhoneInfo.setText(entity.getEmergencyPhone());
        mTvCreateDate.setText(entity.getCreateDate()+" 登记信息");
        mTvRemarkInfo.setText(entity.getRemarks());
        mTvSource.setText(entity.getDataFromStr());
        tvBirthDay.setText(entity.getBirthDay());
        tvSex.setText(entity.getSex());

        // The face URL decides which view shows. An empty or null value hides ivFace and shows
        // tvFace; otherwise tvFace is hidden and Glide loads the URL into ivFace.
        if (TextUtils.isEmpty(entity.getFacebaidu())){
             ivFace.setVisibility(View.GONE);
             tvFace.setVisibility(View.VISIBLE);
        }else {
            ivFace.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.GONE);
            Glide.with(this).load(entity.getFacebaidu()).into(ivFace);
        }
        // Clearing first means a repeated load replaces the cards instead of appending to them; a
        // null card list leaves the list empty, and notifyDataSetChanged redraws in both cases.
        cardList.clear();
        if (entity.getCardList() != null) {
            cardList.addAll(entity.getCardList());
        }
        cardListAdapter.notifyDataSetChanged();
    }

    /**
     * Bound to both the phone number text and the call icon. Once the permission request succeeds,
     * it opens the dialer with ACTION_DIAL and a tel: URI built from the cached phone.
     */
    @OnClick({R.id.tv_phone, R.id.image_call})
    void onclickCall(){
        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getActivity().startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, permissions);

    }

    /**
     * Returns this; the handlers and the dialog here use it as their Activity context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    RxPermissions permissions;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        permissions = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * tipsDialog is created on the first update attempt and reused afterwards; its texts, mobile
     * and confirm listener are set again on every click.
     */
    private RepeatTipsDialog tipsDialog;
    @OnClick(R.id.ll_take_picture)
    void onclickTakePicture(){
        if (details == null) return;
        if (!TextUtils.isEmpty(details.getFacebaidu())){
            // Changing an existing face record requires identity verification first
            if (tipsDialog == null) {
                tipsDialog =new RepeatTipsDialog(getActivity());
            }
            tipsDialog.setMobile(details.getMobile());
            tipsDialog.setContent1("人脸信息修改需要进行身份实名验证");
            tipsDialog.setContent2("请确认是否继续进行操作");
            tipsDialog.setContent3("或通过手机验证码验证身份");
            tipsDialog.setCancel("取消修改");
            // On confirm, the code from the dialog goes to FaceRegDetecterActivity with userId and
            // type Update; the path for a student with no face sends only userId.
            tipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
                @Override
                public void onConfirm(String code) {
                    Intent intent = new Intent(getActivity(), FaceRegDetecterActivity.class);
                    intent.putExtra("userId",userId);
                    intent.putExtra("code",code);
                    intent.putExtra("type","Update");
                    startActivity(intent);
                }
            });
            tipsDialog.show();
        }else {
            Intent intent = new Intent(getActivity(), FaceRegDetecterActivity.class);
            intent.putExtra("userId",userId);
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread for each RefreshEvent and reloads the same userId, so
     * showEnrollDetail redraws the screen with fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final RefreshEvent event) {
        mPresenter.loadEnrollDetails(userId);
    }
}
