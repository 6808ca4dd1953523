/*
 * Hosts one of three student list screens in a single container, chosen by the type extra in the
 * intent: timetable, homework or class videos. Each branch sets the title and creates the matching
 * fragment with a TYPE argument of 0, 1 or 2. A missing or unrecognized type leaves the container
 * empty.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.fragment.StudentCourseVideoListFragment;
import vip.uptime.c.app.modules.studio.ui.fragment.StudentHomeworkVideoListFragment;
import vip.uptime.c.app.modules.user.ui.fragment.student.StudentTimetableListFragment;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/**
 * Declared without a presenter type, and setupActivityComponent is empty, so nothing is injected.
 */
public class UserFunctionInfoActivity extends BaseToolbarActivity {

    @BindView(R.id.fl_comment)
    FrameLayout flComment;

    private BaseFragment currentFragment = null;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        // Calling equals on the literal handles a missing extra: a null type matches no branch,
        // and the activity returns below with an empty container.
        if("timetable".equals(type)){
            setTitle("我的课表");
            currentFragment = new StudentTimetableListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",0);
            currentFragment.setArguments(bundle);
        }else if("homework".equals(type)){
            setTitle("我的作业");
            currentFragment = new StudentHomeworkVideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",1);
            currentFragment.setArguments(bundle);
        }else if("video".equals(type)){
            setTitle("我的课堂视频");
            currentFragment = new StudentCourseVideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",2);
            currentFragment.setArguments(bundle);
        }
        // currentFragment is still null here only when no branch matched.
        if (currentFragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.fl_comment) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // add, not replace, is used; a fragment already restored in the container is kept
        // instead of stacking a second one.
        transaction.add(R.id.fl_comment, currentFragment);
        // commit is asynchronous, so the fragment is attached on a later main-thread pass, not
        // before initView returns.
        transaction.commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_user_function_info;
    }
}
