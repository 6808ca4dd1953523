/*
 * Looks up a student by an eleven-character mobile entry, lists that student's schedules with
 * checkboxes, and submits a clock-in for the ticked rows. A lookup starts either from fragment
 * arguments or from the send/enter key on the query field, and both call the presenter's
 * queryByMobile, whose result comes back through showQueryResult. scheduleList is shared by the
 * adapter, the checkbox handler and submit, so it is only changed in place and the adapter is then
 * notified. Submit builds a query object and calls queryByStudent. showMessage2 opens
 * ClockInSuccessActivity and posts event code 3, while hiding the fragment resets the list,
 * counter and input.
 */
package vip.uptime.c.app.modules.teacher.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CodeEvent;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;
import vip.uptime.c.app.modules.teacher.di.ClockInSelectQueryComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.ClockInSelectQueryModule;
import vip.uptime.c.app.modules.teacher.entity.ClockInQueryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentMobileCockInQo;
import vip.uptime.c.app.modules.teacher.presenter.ClockInSelectQueryPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.ClockInQueryAdapter;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInSuccessActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 学员通过手机号码签到
 */

public class ClockInSelectQueryFragment extends BaseFragment<ClockInSelectQueryPresenter>
        implements MobileClockInContract.MobileClockInView {

    /**
     * Only gates the query made from arguments in initData; nothing else reads it.
     */
    private String moduleType = null;
    /**
     * Holds the mobile number sent on submit; it comes from the arguments and is replaced by the
     * queried mobile in showQueryResult.
     */
    private String moduleId = null;
    /**
     * Set only from arguments, so a search typed into the field leaves it as it was (null on a
     * fresh fragment), and submit passes that value on.
     */
    private String createDate = null;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_query)
    EditText mEtQuery;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    private ClockInQueryAdapter adapter;
    /**
     * Owned here and handed to the adapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<ClockInQueryEntity.ScheduleListBean> scheduleList = new ArrayList<>();
    /**
     * Index of the first ticked schedule, used by submit for the class name; -1 after an empty
     * result or when the fragment is hidden.
     */
    private int selectedIndex = 0;

    @Override
    @Nullable
    public Activity getActivity7() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The built component injects this fragment's dependencies, which initData and the click
        // handlers then use through mPresenter.
        ClockInSelectQueryComponentImpl
                .builder()
                .appComponent(appComponent)
                .clockInSelectQueryModule(new ClockInSelectQueryModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_clockin_select_mobile_query, viewGroup, false);
    }

    @Override
    public void initData(Bundle bundle) {
        // Input handling and the adapter are set up first, so a result from the query below lands
        // in an adapter that already exists.
        setupQueryInput();
        setupAdapter();
        // An immediate query runs only when moduleType, moduleId and createDate are all present.
        // With no arguments or no moduleType the keyboard opens for manual entry instead. If
        // moduleType is present but another value is missing, neither happens.
        if (getArguments() != null && getArguments().getString("moduleType") != null) {
            moduleType = getArguments().getString("moduleType");
            moduleId = getArguments().getString("moduleId");
            createDate = getArguments().getString("createDate");
            if (moduleType != null && moduleId != null && createDate != null) {
                mPresenter.queryByMobile(moduleId, createDate);
                mEtQuery.setText(moduleId);
                // Puts the cursor after the last character of the shown value.
                mEtQuery.setSelection(moduleId.length());
                DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
            }
        } else {
            showKeyboard();
        }
    }

    @OnClick(R.id.image_query_cancel)
    void onClickSwitchView() {
        // Event code 1 goes out on the default EventBus; subscribers elsewhere decide what it
        // does.
        EventBus.getDefault().post(new CodeEvent(1));
    }

    private void setupAdapter() {
        adapter = new ClockInQueryAdapter(scheduleList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Only the checkbox child view is handled. The total is recounted over every row
                // instead of being adjusted by one, so ticking and unticking both stay correct:
                // with rows A and B ticked, unticking B gives 1.
                switch (view.getId()) {
                    case R.id.cb_selcect:
                        scheduleList.get(i).setSelected(((CheckBox) view).isChecked());
                        int total = 0;
                        for (ClockInQueryEntity.ScheduleListBean schedule : scheduleList) {
                            if (schedule.isSelected()) {
                                total++;
                            }
                        }
                        mTvTotal.setText(String.valueOf(total));
                        break;
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Adds a 1dp divider between rows and after the last row as well.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build()
        );
        mRecyclerView.setAdapter(adapter);

    }

    private void setupQueryInput() {
        mEtQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Either the IME send action or a hardware enter key starts a search.
                if (i == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // only react once per key press, on key release
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Surrounding spaces are trimmed before the checks. An empty entry and an
                    // entry that is not exactly 11 characters each get their own prompt. Only the
                    // length is checked, not whether the characters are digits.
                    String funCode = mEtQuery.getText().toString().trim();
                    if (TextUtils.isEmpty(funCode)) {
                        showMessage("请输入学员手机号查询");
                        return true;
                    }
                    if (funCode.length() != 11) {
                        showMessage("请输入正确手机号码");
                        return true;
                    }
                    DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
                    // A typed search passes no date, unlike the argument-driven query.
                    mPresenter.queryByMobile(funCode, null);

                    // True marks the action as handled, even when validation failed. Any other key
                    // returns false and gets the default handling.
                    return true;
                }
                return false;
            }
        });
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
        AppUtils.makeText(getContext(), message);
    }

    @Override
    public void showQueryResult(ResultData<ClockInQueryEntity> result, String mobile) {
        // Old rows are dropped first, and the title row is shown even when the result has no
        // schedules.
        scheduleList.clear();
        mLlTitle.setVisibility(View.VISIBLE);

        if (result.getData().getScheduleList() != null && result.getData().getScheduleList().size() > 0) {

            scheduleList.addAll(result.getData().getScheduleList());
            // The first schedule is pre-ticked so the total starts at 1 and a submit works without
            // touching any checkbox.
            scheduleList.get(0).setSelected(true);
            selectedIndex = 0;
            mTvTotal.setText("1");
        } else {
            selectedIndex = -1;
        }
        adapter.notifyDataSetChanged();
        mTvName.setText(result.getData().getUserName());
        mTvMobile.setText(mobile);
        // Submit then sends the mobile from the last result, not whatever is typed in the field
        // now.
        moduleId = mobile;

    }

    @Override
    public void showMessage2(String className, String name) {
        // The success screen shows two labelled pairs, class and name, and event code 3 is posted
        // after it is started.
        Intent intent = new Intent(getContext(), ClockInSuccessActivity.class);
        intent.putExtra("title1", "班级");
        intent.putExtra("title2", "姓名");
        intent.putExtra("value1", className);
        intent.putExtra("value2", name);
        AppUtils.startActivity(getContext(), intent);
        EventBus.getDefault().post(new CodeEvent(3));
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding returns the fragment to a blank state with the keyboard hidden; showing it again
        // focuses the field and opens the keyboard.
        if (hidden) {
            DeviceUtils.hideSoftKeyboard(getContext(), mEtQuery);
            mEtQuery.setText("");
            scheduleList.clear();
            adapter.notifyDataSetChanged();
            mLlTitle.setVisibility(View.GONE);
            mTvTotal.setText("0");
            selectedIndex = -1;
        } else {
            showKeyboard();
        }
    }

    private void showKeyboard() {
        // The field is made focusable before requestFocus so that showSoftInput has a focused view
        // to attach the keyboard to.
        mEtQuery.setFocusable(true);
        mEtQuery.setFocusableInTouchMode(true);
        mEtQuery.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtQuery, 0);
    }

    @Override
    public void onClockInSuccess() {
        showNoDataView();
    }

    public void showNoDataView() {
        // Clears the rows, hides the title and resets the total to 0, then shows an empty view in
        // place of the list.
        scheduleList.clear();
        mLlTitle.setVisibility(View.GONE);
        mTvTotal.setText("0");
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("手机号码有误哦");
        ((TextView) view.findViewById(R.id.tv_content)).setText("请核实后重试");
        // Footer views are removed before the empty view is set. Setting the adapter again makes
        // the RecyclerView rebind and pick up the cleared list.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Collects the ids of all ticked rows in list order and records the first ticked index.
        // For example, with rows 1 and 3 ticked the ids are in that order and selectedIndex
        // becomes 1.
        StudentMobileCockInQo qo = new StudentMobileCockInQo();
        for (int i = 0; i < scheduleList.size(); i++) {
            if (scheduleList.get(i).isSelected()) {
                if (qo.getScheduleIdList().size() == 0) {
                    selectedIndex = i;
                }
                qo.getScheduleIdList().add(scheduleList.get(i).getScheduleId());
            }
        }
        if (qo.getScheduleIdList().size() == 0) {
            showMessage("请选择课表");
            return;
        }
        qo.setCreateDate(createDate);
        qo.setMobile(moduleId);
        // The company id comes from shared preferences under "COMPANY_ID" and is set on the query
        // only when a value is stored.
        String company_id = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (company_id != null) {
            qo.setCompanyId(company_id);
        }
        // selectedIndex points at the first selected schedule, so the class name comes from it,
        // even when several rows are selected. After a query with no schedules it is -1,
        // but the size check above returns first, since nothing can be selected.
        mPresenter.queryByStudent(qo, scheduleList.get(selectedIndex).getClassName(), mTvName.getText().toString());
    }
}
