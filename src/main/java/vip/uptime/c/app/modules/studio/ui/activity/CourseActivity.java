/*
 * Shows a course as a list of sections grouped under date headers, with a score text and a
 * progress bar above the list. The intent's course name becomes the title, and its course id
 * drives every load. initView must run before initData, because it reads that id and builds the
 * adapter that showCourse refreshes. The presenter calls back into showCourse, which rebuilds the
 * shared sections list in place. A CourseRefreshEvent, posted by CourseDetailsActivity when a
 * section's content reaches its last page, triggers a reload, so the activity stays registered on
 * the EventBus from initView until onDestroy.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CourseRefreshEvent;
import vip.uptime.c.app.modules.studio.contract.CourseContract;
import vip.uptime.app.modules.studio.component.CourseActivityComponentImpl;
import vip.uptime.app.modules.studio.di.CourseModule;
import vip.uptime.c.app.modules.studio.entity.CourseEntity;
import vip.uptime.app.modules.studio.presenter.CoursePresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.CourseSectionAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class CourseActivity extends BaseToolbarActivity<CoursePresenter> implements CourseContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CourseSectionAdapter adapter;
    /**
     * Flat row list passed to the adapter's constructor: each date header row is followed by the
     * section rows for that date.
     */
    private List<CourseEntity.SortSectionListBean.SectionListBean> sections = new ArrayList<>();
    private String courseName;
    private String courseId;
    @BindView(R.id.tv_du)
    TextView tvDu;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * 注入
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CourseActivityComponentImpl
            .builder()
            .appComponent(appComponent)
            .courseModule(new CourseModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initView() {
        courseName = getIntent().getStringExtra("CourseName");
        courseId = getIntent().getStringExtra("CourseID");
        setTitle(courseName);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseSectionAdapter(mRecyclerView, sections);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Pairs with the unregister in onDestroy; without it a CourseRefreshEvent would never
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadCourse(courseId, "0");
    }

    @Override
    public void showCourse(ResultData<CourseEntity> result) {
        // Cleared first so that a reload replaces the rows instead of appending duplicates; a null
        // result or a missing list leaves it empty, which leads to the empty view below.
        sections.clear();
        if (result != null && result.getData() != null && result.getData().getSortSectionList() != null) {
            for (CourseEntity.SortSectionListBean sortSection : result.getData().getSortSectionList()) {
                // For each sort group, a header row is built from its date and then its sections
                // follow; two groups with 3 and 2 sections give 7 rows: header, 3 rows, header, 2
                // rows.
                CourseEntity.SortSectionListBean.SectionListBean title = new CourseEntity.SortSectionListBean.SectionListBean(true, sortSection.getSectionDate());
                sections.add(title);
                sections.addAll(sortSection.getSectionList());
            }
        }

        // The score is applied only when it is present; the bar gets the score minus 90, rounded,
        // so "95.4" sets progress 5.
        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getSectionCountScore())) {
            tvDu.setText(result.getData().getSectionCountScore());
            progressbar.setProgress(Math.round(Float.parseFloat(result.getData().getSectionCountScore()) - 90));
        }

        adapter.notifyDataSetChanged();
        // Checks the adapter's data after the refresh, so an empty response shows the placeholder
        // footer.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        } else {
            adapter.removeAllFooterView();
        }
    }

    private void showEmptyView() {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.INVISIBLE);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("这里空空如也");
        // Old footers are removed first so that repeated empty responses do not stack several
        // placeholders.
        adapter.removeAllFooterView();
        adapter.addFooterView(emptyView);
        // Setting the adapter again makes the list redraw with the new footer.
        mRecyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseRefreshEvent event) {
        // Reloads with the same arguments as initData, so showCourse replaces the whole list.
        mPresenter.loadCourse(courseId, "0");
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
        AppUtils.makeText(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取宿主Activity
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course;
    }

}
