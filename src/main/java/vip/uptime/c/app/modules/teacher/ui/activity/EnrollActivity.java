/*
 * Collects a student enrollment form and hands it to the presenter for submission. initData asks
 * the presenter for the form options, and showEnrollForm turns them into item lists. Tap handlers
 * open selection dialogs on those lists, store the chosen item in a field and write its title into
 * a text view. Card and discount choices together recompute the paid amount. submit checks the
 * visible fields, builds an EnrollAddQo from the selections and inputs and sends it; a repeat
 * prompt can send the same object again with a confirmation flag and code. EventBus events fill
 * the student fields, close the screen or set the phone country code, so the registration in
 * initView is paired with the unregistration in onDestroy.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CountryEvent;
import vip.uptime.app.event.StudentEvent;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;
import vip.uptime.c.app.modules.teacher.di.EnrollComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.EnrollModule;
import vip.uptime.c.app.modules.teacher.entity.EnrollEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollAddQo;
import vip.uptime.c.app.modules.teacher.presenter.EnrollPresenter;
import vip.uptime.app.modules.teacher.ui.dialog.CardTypeSelectDialog;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.c.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.c.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.c.app.widget.dialog.SelectSexDialog;
import vip.uptime.c.app.widget.dialog.single.SingleDialog;
import vip.uptime.c.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.c.app.widget.timepicker.CustomDatePicker;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;
import vip.uptime.core.utils.DeviceUtils;

public class EnrollActivity extends BaseToolbarActivity<EnrollPresenter> implements EnrollContract.EnrollView {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_card_list)
    TextView mTvCardList;
    @BindView(R.id.tv_payTypeList)
    TextView mTvPayTypeList;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.ll_class)
    LinearLayout mllClass;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_discountList)
    TextView mTvDiscountList;
    @BindView(R.id.tv_date)
    TextView mTvdate;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_totalPay)
    EditText mEtTotalPay;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    private CustomDatePicker datePicker;
    private CustomDatePicker birthdayPicker;
    /**
     * Filled only by showEnrollForm; it stays null until the server sends a card type list, and
     * onClickSelectCardList checks for that null.
     */
    private List<EnrollEntity.CardTypeListBean> cardTypes;
    private CardTypeSelectDialog cardDialog;
    private SingleDialog classDialog;
    /**
     * Rebuilt by onCourseSelected from the chosen course's class list, with the "暂不分班" placeholder
     * always first.
     */
    private List<SingleItemEntity> classItems;
    private List<SingleItemEntity> discountItems;
    private List<SingleItemEntity> courseItems;
    private List<SingleItemEntity> payTypeItems;
    private List<SingleItemEntity> sourceItems = new ArrayList<>();

    private String currentTime;
    private SingleDialog discountDialog;
    private SingleDialog payTypeDialog;

    /**
     * Starts as an empty card rather than null, so submit's null checks fall through to the card's
     * own getters until a card is picked.
     */
    private EnrollEntity.CardTypeListBean.CardListBean selectedCard = new EnrollEntity.CardTypeListBean.CardListBean();
    private SingleItemEntity selectedClass = null;

    private SelectSexDialog sexDialog;
    private SingleItemEntity selectedCourse = null;
    private SingleItemEntity selectedDiscount = null;
    private SingleItemEntity selectedPayType = null;
    private SingleItemEntity selectedSource = null;
    private List<View> inputViews = new ArrayList<>();
    private SingleDialog sourceDialog;

    private EnrollEntity.DiscountListBean selectedDiscountBean = null;
    /**
     * Parsed from the selected card's price; while it is still 0, onDiscountSelected leaves the
     * paid amount alone.
     */
    private double cardPrice = 0;
    private double totalPay = 0;
    private RepeatTipsDialog repeatTipsDialog;
    private SmsCountryEntity.SmsCountryListBean selectedCountry;
    /**
     * Created by submit and reused by showError, which adds the returned user id and forwards the
     * same object.
     */
    private EnrollAddQo enrollAddQo;
    /**
     * Set only by a StudentEvent carrying an imported student; it stays null for a student typed
     * in by hand and is sent as is.
     */
    private String userId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject fills mPresenter, which initData, submit and the repeat prompt call.
        EnrollComponentImpl.builder().appComponent(appComponent)
                .enrollModule(new EnrollModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        // Lets submit hide the soft keyboard whichever of these inputs holds focus.
        inputViews.add(mEtName);
        inputViews.add(mEtPhone);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtRemarks);
        inputViews.add(mEtTotalPay);

        // Its "yyyy-MM-dd HH:mm" form matches the strings the pickers take; it is both the
        // birthday upper bound and the default preset for the start date.
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        birthdayPicker = new CustomDatePicker(this, "请选择时间", now -> {
            mTvBirthday.setText(now);
        }, "1940-01-01 01:01", currentTime);
        // Only the date is shown, which is why the click handlers append " 01:01" before reopening
        // a picker and submit appends " 01:01:01" before parsing.
        birthdayPicker.showSpecificTime(false);
        birthdayPicker.setIsLoop(true);

        datePicker = new CustomDatePicker(this, "请选择时间", now -> {
            // 回调接口，获得选中的时间
            mTvdate.setText(now);

        }, "2015-01-01 01:01", "2049-12-31 01:01"); // 起始终止年月日设定
        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(true); // 允许循环滚动

        // The ids "1" to "8" are what submit sends as dataFrom; the titles are only shown to the
        // user.
        sourceItems.add(new SingleItemEntity("1", "美团"));
        sourceItems.add(new SingleItemEntity("2", "地推"));
        sourceItems.add(new SingleItemEntity("3", "官网"));
        sourceItems.add(new SingleItemEntity("4", "学员介绍"));
        sourceItems.add(new SingleItemEntity("5", "门店自身流量"));
        sourceItems.add(new SingleItemEntity("6", "活动"));
        sourceItems.add(new SingleItemEntity("7", "其它"));
        sourceItems.add(new SingleItemEntity("8", "登记客户导入"));

        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The options come back through showEnrollForm.
        mPresenter.loadEnrollList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentEvent studentEvent) {
        // A student payload takes precedence over the flag; only a flag of true closes the screen,
        // while false or null does nothing.
        if (studentEvent.getStudent() != null) {
            mEtName.setText(studentEvent.getStudent().getName());
            mEtPhone.setText(studentEvent.getStudent().getMobile());
            mEtRemarks.setText(studentEvent.getStudent().getRemarks());
            userId = studentEvent.getStudent().getUserId();
        } else if (studentEvent.getFlag() != null) {
            if (studentEvent.getFlag()) {
                finish();
            }
        }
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

    @Override
    public void showError(String userId) {
        // Requires submit to have run, because enrollAddQo is only created there; the whole object
        // travels as the "EnrollObj" extra.
        Intent intent = new Intent(this, EnrollSuccessActivity.class);
        enrollAddQo.setUserId(userId);
        intent.putExtra("EnrollObj", enrollAddQo);
        AppUtils.startActivity(this, intent);
    }

    @Override
    public void showEnrollForm(ResultData<EnrollEntity> enrollFormVoResultData) {
        // With no data every list stays null, so each picker reports that it has no information
        // instead of opening.
        if (enrollFormVoResultData.getData() == null) return;
        // Each list is replaced only when its part of the response is present; an absent part
        // leaves the earlier list in place.
        if (enrollFormVoResultData.getData().getCardTypeList() != null) {
            cardTypes = new ArrayList<>();
            cardTypes.addAll(enrollFormVoResultData.getData().getCardTypeList());
        }

        if (enrollFormVoResultData.getData().getCourseList() != null) {
            courseItems = new ArrayList<>();
            for (EnrollEntity.CourseListBean c : enrollFormVoResultData.getData().getCourseList()) {
                // The course's class list rides along as the item's object so onCourseSelected can
                // build the class choices from it.
                courseItems.add(new SingleItemEntity(c.getId(), c.getName(), c.getClassList()));
            }
        }

        // Always created, with a leading "无优惠" entry whose empty id onDiscountSelected uses to
        // detect the no-discount choice.
        discountItems = new ArrayList<>();
        discountItems.add(new SingleItemEntity("", "无优惠"));

        if (enrollFormVoResultData.getData().getDiscountList() != null) {
            for (EnrollEntity.DiscountListBean d : enrollFormVoResultData.getData().getDiscountList()) {
                discountItems.add(new SingleItemEntity(d.getId(), d.getName(), d));
            }
        }

        if (enrollFormVoResultData.getData().getPayTypeList() != null) {
            payTypeItems = new ArrayList<>();
            for (EnrollEntity.PayTypeListBean p : enrollFormVoResultData.getData().getPayTypeList()) {
                // The pay type value becomes the item id, which submit sends as payType; the label
                // is only displayed.
                payTypeItems.add(new SingleItemEntity(p.getValue(), p.getLabel(), null));
            }
        }
    }

    @Override
    public void onSubmitResult(final EnrollAddQo enroll, final String result) {
        // The dialog is reused, but the listener is replaced on every call so it captures the
        // enroll object from this result.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(enroll.getMobile());
        repeatTipsDialog.setOnConfirmListener(s -> {
            // Sends the same object again with twiceSure "1" and the code typed into the dialog.
            enroll.setTwiceSure("1");
            enroll.setSmsCode(s);
            mPresenter.addEnroll(enroll);
        });
        repeatTipsDialog.show();
    }

    @OnClick(R.id.tv_date)
    void onClickSelectData() {
        // The picker preset needs a time part, so a stored date gets " 01:01"; an empty field
        // opens at the current time.
        String dateStr = mTvdate.getText().toString();
        if (!TextUtils.isEmpty(dateStr)) {
            dateStr += " 01:01";
        } else {
            dateStr = currentTime;
        }
        datePicker.show(dateStr);
    }

    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        String dateStr = mTvBirthday.getText().toString();
        if (!TextUtils.isEmpty(dateStr)) {
            dateStr += " 01:01";
        } else {
            // An empty birthday opens the picker at a fixed default rather than today.
            dateStr = "2000-01-01 01:01";
        }
        birthdayPicker.show(dateStr);
    }

    @OnClick(R.id.rl_import_student)
    void onClickrlImportStudent() {
        Intent intent = new Intent(this, EnrollStudentListActivity.class);
        // Type 1 marks entry from this row; the menu action opens the same list with type 0.
        intent.putExtra("type", 1);
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.tv_sex)
    void onClickSelectSex() {
        // Created once; later taps reuse the same dialog and listener.
        if (sexDialog == null) {
            sexDialog = new SelectSexDialog(this);
            sexDialog.setOnDialogOnConfirmListener(s -> {
                showSex(s);
            });
        }
        sexDialog.show();
    }

    private void showSex(String s) {
        // Titles are shown with a trailing space; submit trims the sex text before sending it, and
        // the other names sent come from the selected entities, not from the text views.
        mTvSex.setText(s + " ");
    }

    @OnClick(R.id.tv_course)
    void onClickSelectCourse() {
        // courseItems stays null until showEnrollForm receives a course list.
        if (courseItems == null) {
            showMessage("暂无课程信息");
            return;
        }
        // The dialog is built once, so it keeps the list it was first given.
        if (courseDialog == null) {
            courseDialog = new SingleDialog(getActivity());
            courseDialog.setData(courseItems);
            courseDialog.setOnSelectedListener(this::onCourseSelected);
        }
        courseDialog.show();
    }

    private SingleDialog courseDialog;

    /**
     * Each course choice resets the class to "暂不分班" and hides the class row. The row shows again
     * only when the course has at least one class; for example, a course with two classes leaves
     * classItems with three entries, the placeholder first.
     */
    private void onCourseSelected(SingleItemEntity singleItemEntity) {
        selectedCourse = singleItemEntity;
        mTvCourse.setText(selectedCourse.getTitle() + " ");

        mllClass.setVisibility(View.GONE);
        selectedClass = null;
        mTvClassName.setText("暂不分班 ");
        if (selectedCourse.getObj() != null) {
            List<EnrollEntity.CourseListBean.ClassListBean> classList = (List<EnrollEntity.CourseListBean.ClassListBean>) selectedCourse.getObj();
            classItems = new ArrayList<>();
            // The placeholder uses the same text as id and title, so onClassSelected can recognise
            // it by id and clear selectedClass.
            classItems.add(new SingleItemEntity("暂不分班", "暂不分班"));
            if (classList != null && classList.size() > 0) {
                mllClass.setVisibility(View.VISIBLE);
                for (EnrollEntity.CourseListBean.ClassListBean c : classList) {
                    classItems.add(new SingleItemEntity(c.getId(), c.getName()));
                }
            }
        }
        // Refreshes a dialog that was already built so it lists the newly chosen course's classes.
        if (classDialog != null) {
            classDialog.setData(classItems);
        }
    }

    @OnClick(R.id.tv_class_name)
    void onClickSelectClassName() {
        // classItems stays null until a course carrying a class list has been chosen.
        if (classItems == null || classItems.size() == 0) {
            showMessage("该课程暂无班级信息");
            return;
        }
        if (classDialog == null) {
            classDialog = new SingleDialog(this);
            classDialog.setData(classItems);
            classDialog.setOnSelectedListener(singleItemEntity -> {
                onClassSelected(singleItemEntity);
            });
        }
        classDialog.show();
    }

    private void onClassSelected(SingleItemEntity singleItemEntity) {
        selectedClass = singleItemEntity;
        mTvClassName.setText(singleItemEntity.getTitle() + " ");
        // Picking the placeholder still shows its title, but no class id is submitted.
        if ("暂不分班".equals(singleItemEntity.getId())) {
            selectedClass = null;
        }
    }

    @OnClick(R.id.tv_card_list)
    void onClickSelectCardList() {
        if (cardTypes == null) {
            showMessage("暂无套餐信息");
            return;
        }
        if (cardDialog == null) {
            cardDialog = new CardTypeSelectDialog(this);
            cardDialog.setCardTypes(cardTypes);
            cardDialog.setCardSelectListener(card -> {
                onCardSelected(card);
            });
        }
        cardDialog.show();
    }

    /**
     * Fills the editable paid amount from the card price and the current discount. For example, a
     * price of "300" with type "1" and value 50 gives 250.00; any other type with value 0.8 gives
     * 240.00. A negative result is shown as 0.00.
     */
    private void onCardSelected(EnrollEntity.CardTypeListBean.CardListBean singleItem) {
        selectedCard = singleItem;
        mTvCardList.setText(selectedCard.getName() + " ");
        //根据总金额和优惠计算实付金额
        cardPrice = Double.parseDouble(selectedCard.getPrice());
        // Covers no discount chosen yet, the "无优惠" entry (its object is null) and a discount
        // without a type; all three show the full price.
        if (selectedDiscount == null || selectedDiscount.getObj() == null || ((EnrollEntity.DiscountListBean) selectedDiscount.getObj()).getType() == null) {
            mEtTotalPay.setText(String.format("%.2f", cardPrice < 0 ? 0 : cardPrice));
        } else {
            //优惠对象
            EnrollEntity.DiscountListBean discountBean = (EnrollEntity.DiscountListBean) selectedDiscount.getObj();
            String discountType = discountBean.getType();
            double value = discountBean.getDiscountValue();
            // totalPay first holds the discount value, then the result.
            totalPay = value;
            // 抵扣方式1减免，否则打折
            if ("1".equals(discountType)) {
                totalPay = cardPrice - totalPay;
            } else {
                totalPay = cardPrice * totalPay;
            }
            mEtTotalPay.setText(String.format("%.2f", totalPay < 0 ? 0 : totalPay));
        }
    }

    @OnClick(R.id.tv_discountList)
    void onClickSelectDiscountList() {
        if (discountItems == null) {
            showMessage("暂无优惠信息");
            return;
        }
        if (discountDialog == null) {
            discountDialog = new SingleDialog(this);
            discountDialog.setData(discountItems);
            discountDialog.setOnSelectedListener(singleItemEntity -> {
                onDiscountSelected(singleItemEntity);
            });
        }
        discountDialog.show();
    }

    /**
     * Reapplies the discount to cardPrice in the same way as onCardSelected. Before any card is
     * picked cardPrice is 0 and this returns early; the stored selectedDiscount is then applied
     * when a card is chosen.
     */
    private void onDiscountSelected(SingleItemEntity singleItemEntity) {
        selectedDiscount = singleItemEntity;
        mTvDiscountList.setText(singleItemEntity.getTitle() + " ");
        // The reset to full price only happens when the paid field already has text; otherwise the
        // entry falls into the else branch, finds a null object and returns.
        if ("".equals(singleItemEntity.getId()) && !TextUtils.isEmpty(mEtTotalPay.getText())) {
            selectedDiscountBean = null;
            totalPay = cardPrice;
            mEtTotalPay.setText(String.format("%.2f", totalPay < 0 ? 0 : totalPay));
        } else {
            selectedDiscountBean = (EnrollEntity.DiscountListBean) selectedDiscount.getObj();
            if (cardPrice == 0 || selectedDiscountBean == null) return;
            if ("1".equals(selectedDiscountBean.getType())) {
                totalPay = cardPrice - selectedDiscountBean.getDiscountValue();
            } else {
                totalPay = cardPrice * selectedDiscountBean.getDiscountValue();
            }
            mEtTotalPay.setText(String.format("%.2f", totalPay < 0 ? 0 : totalPay));
        }

    }

    @OnClick(R.id.tv_payTypeList)
    void onClickSelectPayTypeList() {
        if (payTypeItems == null) {
            showMessage("暂无付款方式信息");
            return;
        }
        if (payTypeDialog == null) {
            payTypeDialog = new SingleDialog(this);
            payTypeDialog.setData(payTypeItems);
            payTypeDialog.setOnSelectedListener(singleItemEntity -> {
                onPayTypeSelected(singleItemEntity);
            });
        }
        payTypeDialog.show();
    }

    private void onPayTypeSelected(SingleItemEntity singleItemEntity) {
        selectedPayType = singleItemEntity;
        mTvPayTypeList.setText(singleItemEntity.getTitle() + " ");
    }

    /**
     * The source is optional: submit does not check it and sends null when none is chosen.
     */
    @OnClick(R.id.tv_source)
    void onClickSelectSource() {
        if (sourceDialog == null) {
            sourceDialog = new SingleDialog(getActivity());
            sourceDialog.setData(sourceItems);
            sourceDialog.setOnSelectedListener(this::onSourceSelected);
        }
        sourceDialog.show();
    }

    @BindView(R.id.tv_source)
    TextView tvSource;

    private void onSourceSelected(SingleItemEntity singleItemEntity) {
        selectedSource = singleItemEntity;
        tvSource.setText(singleItemEntity.getTitle() + " ");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_enroll_student_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_student_list) {
            Intent intent = new Intent(this, EnrollStudentListActivity.class);
            intent.putExtra("type", 0);
            AppUtils.startActivity(this, intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the checks in order and stops at the first failure with a single message, then builds
     * the request. The class, discount, birthday, emergency phone, remarks and source fields are
     * all optional.
     */
    @OnClick(2131297334)
    void submit() {
        // Done before validation, so the keyboard is hidden even when a check fails.
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage("请输入学员姓名");
            return;
        }
        // Only requires digits; length is not checked, and the country code is picked separately.
        if (TextUtils.isEmpty(mEtPhone.getText()) || !TextUtils.isDigitsOnly(mEtPhone.getText())) {
            showMessage("请输入正确手机号");
            return;
        }

        // Picker-backed fields are checked through their text views; each choice writes its title
        // plus a space, so any choice counts as filled.
        if (TextUtils.isEmpty(mTvSex.getText())) {
            showMessage("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(mTvCourse.getText())) {
            showMessage("请选择课程");
            return;
        }

        if (TextUtils.isEmpty(mTvCardList.getText())) {
            showMessage("请选择套餐");
            return;
        }

        if (TextUtils.isEmpty(mTvdate.getText())) {
            showMessage("请选择生效时间");
            return;
        }
        if (TextUtils.isEmpty(mEtTotalPay.getText())) {
            showMessage("实缴金额不能为空");
            return;
        }

        if (TextUtils.isEmpty(mTvPayTypeList.getText())) {
            showMessage("请选择付款方式");
            return;
        }

        enrollAddQo = new EnrollAddQo();
        // A missing selection or id becomes an empty string; with "暂不分班" chosen selectedClass is
        // null, so the class id is "".
        enrollAddQo.setCardId(String.valueOf((selectedCard != null && selectedCard.getId() != null) ? selectedCard.getId() : ""));
        enrollAddQo.setClassId(String.valueOf((selectedClass != null && selectedClass.getId() != null) ? selectedClass.getId() : ""));
        enrollAddQo.setCourseId(String.valueOf((selectedCourse != null && selectedCourse.getId() != null) ? selectedCourse.getId() : ""));
        enrollAddQo.setDiscountId(String.valueOf((selectedDiscount != null && selectedDiscount.getId() != null) ? selectedDiscount.getId() : ""));
        enrollAddQo.setPayType(String.valueOf(((selectedPayType != null && selectedPayType.getId() != null) ? selectedPayType.getId() : "")));
        // The company id is read from stored preferences under "COMPANY_ID" and is left unset when
        // absent.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            enrollAddQo.setCompanyId(companyId);
        }
        enrollAddQo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
        enrollAddQo.setMobile(mEtPhone.getText().toString());
        enrollAddQo.setName(mEtName.getText().toString());
        enrollAddQo.setRemarks(mEtRemarks.getText().toString());
        enrollAddQo.setSex((mTvSex.getText().toString().trim()));
        // Area is set only after a country arrives through CountryEvent.
        if (selectedCountry != null) enrollAddQo.setArea(selectedCountry.getPhonecode());
        if (!TextUtils.isEmpty(mTvdate.getText().toString())) {
            // The start date is sent as the millisecond value of the chosen day at 01:01:01, and
            // the plain date text goes alongside it through setData.
            String dateStr = mTvdate.getText().toString() + " 01:01:01";
            Date date = DateUtils.getDate(dateStr, "yyyy-MM-dd HH:mm:ss");
            enrollAddQo.setStartDate(String.valueOf(date.getTime()));
            enrollAddQo.setData(mTvdate.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvBirthday.getText().toString())) {
            //将时间转换成时间毫秒(Long):
            String dateStr = mTvBirthday.getText().toString() + " 01:01:01";
            Date date = DateUtils.getDate(dateStr, "yyyy-MM-dd HH:mm:ss");
            enrollAddQo.setBirthday(String.valueOf(date.getTime()));
        }
        // Sends the field's text exactly as it stands, so a hand-edited amount replaces the
        // computed one.
        enrollAddQo.setTotalPay(mEtTotalPay.getText().toString());
        enrollAddQo.setUserId(userId);

        enrollAddQo.setCardName(String.valueOf(((selectedCard != null && selectedCard.getName() != null) ? selectedCard.getName() : "")));
        enrollAddQo.setClassName(String.valueOf(((selectedClass != null && selectedClass.getTitle() != null) ? selectedClass.getTitle() : "")));
        enrollAddQo.setCourseName(String.valueOf(((selectedCourse != null && selectedCourse.getTitle() != null) ? selectedCourse.getTitle() : "")));
        enrollAddQo.setDiscountName(String.valueOf(((selectedDiscount != null && selectedDiscount.getTitle() != null) ? selectedDiscount.getTitle() : "")));
        enrollAddQo.setPayTypeName(String.valueOf(((selectedPayType != null && selectedPayType.getTitle() != null) ? (selectedPayType.getTitle()) : "")));
        // Unlike the other ids, a missing source is sent as null rather than "".
        enrollAddQo.setDataFrom(selectedSource == null ? null : selectedSource.getId());
        mPresenter.addEnroll(enrollAddQo);

    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        // The chosen country comes back through the CountryEvent handler below.
        AppUtils.startActivity(EnrollActivity.this, SmsCountryActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryEvent countryEvent) {
        if (countryEvent.getCountry() != null) {
            selectedCountry = countryEvent.getCountry();
            // The code is shown with a leading "+" and a trailing space; submit sends only the
            // code itself as area.
            tvSmsCountry.setText("+" + selectedCountry.getPhonecode() + " ");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enroll;
    }
}
