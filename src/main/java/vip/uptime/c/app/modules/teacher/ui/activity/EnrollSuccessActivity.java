/*
 * Shows the summary of a finished enrollment, read from the serialized EnrollAddQo passed as the
 * "EnrollObj" extra, and offers face registration for the enrolled user. A "type" extra of
 * "Collection" changes the title and success text and reveals the clock-count row. Each exit path
 * goes through closeAndNotify: the hardware back key, the toolbar back view and a FinishEvent. A
 * StudentEvent is therefore posted every time the screen closes this way.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.FinishEvent;
import vip.uptime.app.event.StudentEvent;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollAddQo;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

public class EnrollSuccessActivity extends BaseToolbarActivity {
    /**
     * Null when the intent has no EnrollObj; initData then leaves every field blank.
     */
    private EnrollAddQo enrollInfo;
    /**
     * Passed to the face registration screen; stays null without an EnrollObj.
     */
    private String userId;

    @BindView(R.id.tv_date)
    TextView mTvdate;

    @BindView(R.id.et_name)
    TextView mTvName;

    @BindView(R.id.et_phone)
    TextView mTvPhone;

    @BindView(R.id.et_emergency_phone)
    TextView mTvEmergencyPhone;

    @BindView(R.id.et_remarks)
    TextView mTvRemarks;

    @BindView(R.id.et_totalPay)
    TextView mTvTotalPay;

    @BindView(R.id.tv_success)
    TextView mTvSuccess;

    @BindView(R.id.et_clockCount)
    TextView mEtClockCount;

    @BindView(R.id.ll_clockCount)
    LinearLayout mLlClockCount;

    @BindView(R.id.tv_course)
    TextView mTvCourse;

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;

    @BindView(R.id.tv_card_list)
    TextView mTvCardList;

    @BindView(R.id.tv_discountList)
    TextView mTvDiscountList;

    @BindView(R.id.tv_payTypeList)
    TextView mTvPayTypeList;

    @BindView(R.id.tv_dataFrom)
    TextView tvDataFrom;

    @BindView(R.id.et_sex)
    TextView etSex;

    @BindView(R.id.et_birthday)
    TextView etBirthday;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enroll_success;
    }

    /**
     * Nothing is injected here; the screen works only from its intent extras.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("EnrollObj")) {
            enrollInfo = (EnrollAddQo) getIntent().getSerializableExtra("EnrollObj");
            setTitle("");
            userId = enrollInfo.getUserId();
        }
        // Checked after EnrollObj, so this title overrides the empty one set above.
        if (getIntent().hasExtra("type") && "Collection".equals(getIntent().getStringExtra("type"))) {
            setTitle("补录");
            mTvSuccess.setText("补录成功！");
            mLlClockCount.setVisibility(View.VISIBLE);
        }

        // Registered here and unregistered in onDestroy; EventBus throws if the same instance is
        // registered twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set on every resume so the toolbar back view also closes through closeAndNotify.
        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAndNotify();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (enrollInfo != null) {
            mTvName.setText(enrollInfo.getName());
            mTvPhone.setText(enrollInfo.getMobile());
            mTvEmergencyPhone.setText(enrollInfo.getEmergencyPhone());
            mTvRemarks.setText(enrollInfo.getRemarks());
            mTvdate.setText(enrollInfo.getData());
            // The amount is joined to a currency suffix by string concatenation, e.g. a total of
            // 1200 shows as 1200 followed by the suffix.
            mTvTotalPay.setText(enrollInfo.getTotalPay() + "元");
            mTvCourse.setText(enrollInfo.getCourseName());
            mTvClassName.setText(enrollInfo.getClassName());
            mTvCardList.setText(enrollInfo.getCardName());
            mTvDiscountList.setText(enrollInfo.getDiscountName());
            mTvPayTypeList.setText(enrollInfo.getPayTypeName());
            mEtClockCount.setText(enrollInfo.getClockCount());
            tvDataFrom.setText(enrollInfo.getDataFrom());
            etSex.setText(enrollInfo.getSex());
            etBirthday.setText(enrollInfo.getBirthday());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAndNotify();
            // Returning true consumes the back key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeAndNotify() {
        // finish only schedules the close, so the event below is still posted from this screen.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new StudentEvent(true));
    }

    @OnClick(R.id.tv_face)
    void onclickFace() {
        Intent intent=new Intent(this, FaceRegDetecterActivity.class);
        // The type extra tells the face screen which screen started it.
        intent.putExtra("userId",userId);
        intent.putExtra("type","EnrollSuccessActivity");
        startActivity(intent);

    }

    /**
     * Delivered on the main thread, the same thread the other exits close from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent finishEvent) {
        closeAndNotify();
    }
}
