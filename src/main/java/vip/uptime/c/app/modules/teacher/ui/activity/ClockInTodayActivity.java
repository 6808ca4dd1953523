/*
 * Shows today's clock-in state for one schedule as two sections: entries from getYidakaList under
 * the "yes" header and list, and entries from getWeidakaList under the "no" ones.
 * setupActivityComponent injects the presenter through a component built around this activity.
 * initData reads the schedule id from the intent and asks the presenter to load that day.
 * showTodayClockIn is the view callback that gets the result. It refills the matching backing list
 * for each section and shows or hides that section's header and list together. The other callbacks
 * route progress and messages to the base activity and AppUtils.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.modules.teacher.di.providers.ClockInTodayModule;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;
import vip.uptime.c.app.modules.teacher.di.ClockInTodayComponentImpl;
import vip.uptime.c.app.modules.teacher.entity.ClockInTodayEntity;
import vip.uptime.c.app.modules.teacher.presenter.ClockInTodayPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.ClockInTodayAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class ClockInTodayActivity extends BaseToolbarActivity<ClockInTodayPresenter> implements ClockInTodayContract.ClockInTodayView {
    @BindView(R.id.recyclerView_Yes)
    RecyclerView mRecyclerViewYes;
    @BindView(R.id.recyclerView_No)
    RecyclerView recyclerViewNo;
    @BindView(R.id.tv_clockin_yes)
    TextView mTvClockinYes;
    @BindView(R.id.tv_clockin_no)
    TextView mTvClockinNo;

    RxPermissions rxPermissions;


    private String scheduleId;


    /**
     * Each backing list is cleared before it is refilled, so entries never pile up across loads;
     * it changes only when its section gets a non-empty result.
     */
    private List<ClockInTodayEntity.DakaListBean> yesList = new ArrayList<>();
    private List<ClockInTodayEntity.DakaListBean> noList = new ArrayList<>();
    private ClockInTodayAdapter yesAdapter;
    private ClockInTodayAdapter noAdapter;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_clockin_today;
    }

    @Override
    public void initView() {

        // Each RecyclerView needs its own LinearLayoutManager, because one manager attached to a
        // second RecyclerView makes it throw.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mRecyclerViewYes.setLayoutManager(mLayoutManager1);
        mRecyclerViewYes.setAdapter(yesAdapter);
        mRecyclerViewYes.setHasFixedSize(true);
        mRecyclerViewYes.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        recyclerViewNo.setLayoutManager(mLayoutManager2);
        recyclerViewNo.setAdapter(noAdapter);
        recyclerViewNo.setHasFixedSize(true);
        recyclerViewNo.setNestedScrollingEnabled(false);


    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ClockInTodayComponentImpl.builder()
                .clockInTodayModule(new ClockInTodayModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // If the "ScheduleId" extra is missing, scheduleId is null and is passed to loadToday as
        // is.
        scheduleId = getIntent().getStringExtra("ScheduleId");

        mPresenter.loadToday(scheduleId);

    }


    @Override
    public void showTodayClockIn(ResultData<ClockInTodayEntity> entity) {
        // A result without data returns at once and leaves both sections and their visibility
        // unchanged.
        if (entity.getData() == null) {
            return;
        }

        // A null or empty list hides the header and list as a pair and keeps the old entries. For
        // example, 3 entries here and an empty second list show the yes section with 3 rows and
        // hide the no section.
        if (entity.getData().getYidakaList() != null && entity.getData().getYidakaList().size() > 0) {
            yesList.clear();
            yesList.addAll(entity.getData().getYidakaList());
            yesAdapter.notifyDataSetChanged();
            mTvClockinYes.setVisibility(View.VISIBLE);
            mRecyclerViewYes.setVisibility(View.VISIBLE);
        } else {
            mTvClockinYes.setVisibility(View.GONE);
            mRecyclerViewYes.setVisibility(View.GONE);
        }

        // Checked apart from the first list, so either section can show while the other is gone.
        if (entity.getData().getWeidakaList() != null && entity.getData().getWeidakaList().size() > 0) {
            noList.clear();
            noList.addAll(entity.getData().getWeidakaList());
            noAdapter.notifyDataSetChanged();
            mTvClockinNo.setVisibility(View.VISIBLE);
            recyclerViewNo.setVisibility(View.VISIBLE);
        } else {
            mTvClockinNo.setVisibility(View.GONE);
            recyclerViewNo.setVisibility(View.GONE);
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
        AppUtils.makeText(this, message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the permissions reference once the base class has run its own teardown.
        this.rxPermissions = null;
    }


    /**
     * Returns this activity itself for the view contract's getActivity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
