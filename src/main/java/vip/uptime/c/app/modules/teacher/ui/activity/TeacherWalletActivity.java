/*
 * Teacher wallet screen. setupActivityComponent injects the presenter, initView wires a vertical
 * class list, and initData asks the presenter to load the wallet. The presenter reports back
 * through showWallet, which fills four money totals and refills the list in place, so the adapter
 * made in initView keeps the same courseClassList. Tapping a row's hour-price text opens
 * TeacherCourseHourActivity with that class's id, a course-plus-class title and its price text.
 * The loading and message callbacks map to the base progress dialog and a toast.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract;
import vip.uptime.c.app.modules.teacher.di.TeacherWalletComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.TeacherWalletModule;
import vip.uptime.c.app.modules.teacher.entity.TeacherWalletEntity;
import vip.uptime.c.app.modules.teacher.presenter.TeacherWalletPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.TeacherWalletAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 我的钱包（教师端）
 */
public class TeacherWalletActivity extends BaseToolbarActivity<TeacherWalletPresenter>
    implements TeacherWalletContract.TeacherWalletView {

  @BindView(R.id.tv_finance_0)
  TextView mTvFinance_0;
  @BindView(R.id.tv_finance_1)
  TextView mTvFinance_1;
  @BindView(R.id.tv_finance_2)
  TextView mTvFinance_2;
  @BindView(R.id.tv_finance_3)
  TextView mTvFinance_3;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  /**
   * The adapter holds this list by reference; it is only cleared and refilled, never replaced, so
   * notifyDataSetChanged shows the new rows.
   */
  private List<TeacherWalletEntity.CourseClassListBean> courseClassList = new ArrayList<>();
  private TeacherWalletAdapter adapter = null;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component with this activity as the view given to TeacherWalletModule, then
    // injects this activity's dependencies.
    TeacherWalletComponentImpl.builder()
        .initialize(appComponent)
        .module(new TeacherWalletModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initView() {
    adapter = new TeacherWalletAdapter(courseClassList);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    // Transparent 10dp dividers only space the rows apart.
    mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
        .colorResId(R.color.transparent)
        .showLastDivider()
        .size(getActivity().getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
        .build());

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_course_hourPrice) {
          // 班级课时价格
          Intent intent = new Intent(getActivity(), TeacherCourseHourActivity.class);
          // Example: course "Piano" and class "A" give the title "Piano A", and an hourPrice of 80
          // gives "80元/课时".
          intent.putExtra("classId", courseClassList.get(position).getClassId());
          intent.putExtra("title",
              courseClassList.get(position).getCourseName()
                  + " " + courseClassList.get(position).getClassName());
          intent.putExtra("courseHour", courseClassList.get(position).getHourPrice() + "元/课时");
          AppUtils.startActivity(getActivity(), intent);
        }
      }
    });
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mPresenter.loadWallet();
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_teacher_wallet;
  }

  @Override
  public void showWallet(TeacherWalletEntity wallet) {
    // A null wallet leaves the previous figures and rows on screen.
    if (wallet == null) return;
    // 本月课费（元）
    mTvFinance_0.setText("¥ " + wallet.getNowMonthKsf());
    // 本月提成（元）
    mTvFinance_1.setText("¥ " + wallet.getNowMonthTc());
    // 本月未发工资（元）
    mTvFinance_2.setText("¥ " + wallet.getMonthNopaySalary());
    // 今年实发工资（元）
    mTvFinance_3.setText("¥ " + wallet.getYearPaySalary());

    // 班级课时费
    courseClassList.clear();
    // A null class list still leaves the rows cleared, so the list shows empty.
    if (wallet.getCourseClassList() != null) courseClassList.addAll(wallet.getCourseClassList());
    adapter.notifyDataSetChanged();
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
    AppUtils.makeText(this, message);
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
