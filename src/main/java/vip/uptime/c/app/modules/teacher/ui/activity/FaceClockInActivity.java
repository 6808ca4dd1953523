/*
 * Lists the courses available for face clock-in, which the presenter loads and hands to
 * showCourses. Tapping a course opens the face clock-in detector for that schedule. The toolbar
 * menu opens clock-in history, and the check-in button opens ClockInActivity. While the screen is
 * alive it listens for CodeEvent on EventBus and reloads the course list when the code is 4.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.CodeEvent;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerFaceClockInComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.FaceClockInModule;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.presenter.FaceClockInPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.FaceClockInAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class FaceClockInActivity extends BaseToolbarActivity<FaceClockInPresenter> implements ClockInCourseContract.ClockInCourseView {
    private FaceClockInAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by showCourses; click positions index into it.
     */
    private List<ClockInCourseEntity> courses = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_clockin;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFaceClockInComponentImpl
                .builder()
                .appComponent(appComponent)
                .faceClockInModule(new FaceClockInModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FaceClockInAdapter(courses);
        mRecyclerView.setAdapter(adapter);
        // The extras carry the schedule id and a display name made of course and class joined by
        // one space. Example: course Piano with class A becomes "Piano A".
        adapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent=new Intent(getActivity(), FaceClockinDetecterActivity.class);
                intent.putExtra("scheduleId",courses.get(position).getScheduleId());
                intent.putExtra("scheduleName",courses.get(position).getCourseName()+" "+courses.get(position).getClassName());
                AppUtils.startActivity(getActivity(),intent);
        });
        // Registered only after the adapter exists, so a reload that reaches showCourses has an
        // adapter to update; unregistered in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Initial load; later loads come from CodeEvent.
        mPresenter.loadClockInCourses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clockin_history, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clockin_history) {
            AppUtils.startActivity(this, ClockInHistoryActivity.class);
            return true;
        }
        // Other menu items fall back to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeEvent event) {
        // Any other code is ignored by this screen.
        if (event.getCode() == 4) {
            mPresenter.loadClockInCourses();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.tv_check_in)
    void onclickCheckin() {
        AppUtils.startActivity(this, ClockInActivity.class);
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
    public void showCourses(PageData<ClockInCourseEntity> clockInCourseEntityPageData) {
        courses.clear();
        // A null list is treated as empty and leads to the empty view.
        if (clockInCourseEntityPageData.getList() != null)
            courses.addAll(clockInCourseEntityPageData.getList());
        adapter.notifyDataSetChanged();

        if (adapter.getData().size() == 0) showEmptyView();
    }

    public void showEmptyView() {
        // Inflated against the list's parent to get layout params, but not attached; the adapter
        // shows it while there are no rows.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("喔唷！今天没有可打卡的班级！");

        // Footers are cleared first so only the empty view remains.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }
}
