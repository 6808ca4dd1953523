/*
 * Teacher-side clock-in screen: it lists courses, lets the user tick whole classes or open one
 * class to tick single students, and submits the choice through the presenter. One RecyclerView
 * switches between a course adapter and a student adapter, and the mode field records which one is
 * showing. Submit and select-all both branch on that field. The presenter calls back into
 * showCourses and showClassStudents, which refill courseList and studentList; every checkbox tap
 * then recomputes the total and the select-all label from those lists. The select-all label text
 * also serves as the toggle state, so every path that changes selections rewrites it.
 */
package vip.uptime.c.app.modules.teacher.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.app.event.CodeEvent;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;
import vip.uptime.c.app.modules.teacher.di.ClockInSelectClassComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.ClockInSelectClassModule;
import vip.uptime.c.app.modules.teacher.entity.ClockInClassStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClassClockInQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentCockInQo;
import vip.uptime.c.app.modules.teacher.presenter.ClockInSelectClassPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.ClockInClassStudentAdapter;
import vip.uptime.c.app.modules.teacher.ui.adapter.ClockInCourseAdapter;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInSuccessActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * Implements ClockInContract.ClockInView so the injected presenter can hand back courses, a
 * class's students and submit results through the methods below.
 */
public class ClockInSelectClassFragment extends BaseFragment<ClockInSelectClassPresenter> implements ClockInContract.ClockInView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_className)
    LinearLayout mLlClassName;
    @BindView(R.id.tv_className)
    TextView mTvClassName;
    @BindView(R.id.tv_query)
    TextView mTvQuery;
    @BindView(R.id.tv_checkedAllStudent)
    TextView mTvCheckedAllStudent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Both adapters last for the fragment's lifetime and hold courseList and studentList, so those
     * lists are cleared and refilled in place, never reassigned; changing the RecyclerView's
     * adapter is how the screen switches views.
     */
    private ClockInCourseAdapter courseAdapter;
    private ClockInClassStudentAdapter studentAdapter;

    private List<ClockInCourseEntity> courseList = new ArrayList<>();
    private List<ClockInClassStudentEntity> studentList = new ArrayList<>();

    // 当前视图模式
    private final int modeClass = 1;
    private final int modeStudent = 2;
    /**
     * modeClass means the course list is showing and submit sends whole classes; modeStudent means
     * one class's students are showing and submit sends the ticked student ids.
     */
    private int mode = modeClass;

    private String savedTotalText; // 保存视图切换时的人数
    private String savedCheckAllText; // 保存视图切换时按钮上的文本
    /**
     * className and scheduleId describe the class most recently opened; showClassStudents sets
     * them and only the student branch of onClickSubmit reads them.
     */
    private String className; // 班级名称
    private String scheduleId; // 排课编号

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
        AppUtils.makeText(getHostActivity(), message);
    }

    /**
     * Returns the host activity in place of Fragment's own context, so the presenter and toasts
     * use the activity; getActivity gives null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    /**
     * Fragment实现父类的设置fragment的注入。
     *
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injector with this fragment as the view in ClockInSelectClassModule and
        // injects it, which is what fills mPresenter before initData uses it.
        ClockInSelectClassComponentImpl.builder()
                .appComponent(appComponent)
                .clockInSelectClassModule(new ClockInSelectClassModule(this))
                .build().inject(this);
    }

    /**
     * 初始化fragment界面
     *
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clockin_select_class, container, false);
    }

    /**
     * 为fragment的view设置数据。
     *
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapters must exist before loadCourses runs, because showCourses calls
        // notifyDataSetChanged on courseAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getHostActivity())
                .colorResId(R.color.divider_color)
                .showLastDivider().size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
        // Only the course adapter is attached here; the student adapter is created now but
        // attached later, when a class is opened.
        initCourseAdapter();
        initStudentAdapter();

        // 初始化话课程数据
        mPresenter.loadCourses();

        // 注册事件
        EventBus.getDefault().register(this);
    }

    private void initCourseAdapter() {
        courseAdapter = new ClockInCourseAdapter(courseList);
        mRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_selcect:
                        CheckBox checkBox = (CheckBox) view;
                        // Stores the box's new state on the entity so the total can be rebuilt
                        // from the whole list instead of adjusted step by step.
                        courseList.get(position).setSelected(checkBox.isChecked());

                        // Example: courses with counts "12", "8" and "5", the first two ticked,
                        // give total 20; selectedCount 2 is not 3, so the label reads "全选".
                        // Ticking the third gives 25 and "取消全选". parseInt throws
                        // NumberFormatException if a count is not numeric text.
                        int total = 0;
                        int selectedCount = 0;
                        for (ClockInCourseEntity item : courseList) {
                            if (item.isSelected()) {
                                total += Integer.parseInt(item.getClassStudentCount());
                                selectedCount++;
                            }
                        }
                        mTvTotal.setText(String.valueOf(total));
                        if (selectedCount == courseList.size()) {
                            mTvCheckedAllStudent.setText("取消全选");
                        } else {
                            mTvCheckedAllStudent.setText("全选");
                        }
                        break;
                    case R.id.tv_ClassName: // 获取班级学生
                        ClockInCourseEntity entity = courseList.get(position);
                        // The mode switches to modeStudent in showClassStudents, once the students
                        // have arrived and the adapter is swapped.
                        // Passes this course's selected flag so the student list opens with
                        // everyone checked when the whole class was checked.
                        mPresenter.loadStudents(courseList.get(position).isSelected(),
                                courseList.get(position).getScheduleId(),
                                entity.getCourseName() + " " + entity.getClassName(), entity.getClassId());
                        // These labels are saved before the student view overwrites them, so
                        // onClickSelClass can put back the class-mode total and select-all label.
                        savedTotalText = mTvTotal.getText().toString();
                        savedCheckAllText = mTvCheckedAllStudent.getText().toString();
                        break;
                }
            }
        });
    }

    private void initStudentAdapter() {
        studentAdapter = new ClockInClassStudentAdapter(studentList);
        studentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox: // 选择学生

                        CheckBox checkBox = (CheckBox) view;
                        studentList.get(position).setSelected(checkBox.isChecked());

                        // Each ticked student counts as one; once every student is ticked the
                        // label flips to "取消全选", so the next press of the button clears them all.
                        int total = 0;
                        for (ClockInClassStudentEntity item : studentList) {
                            if (item.isSelected()) {
                                total++;
                            }
                        }
                        mTvTotal.setText(String.valueOf(total));
                        if (total == studentList.size()) {
                            mTvCheckedAllStudent.setText("取消全选");
                        } else {
                            mTvCheckedAllStudent.setText("全选");
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.rl_query)
    void onClickSwitchView() {
        // Posts code 2 to EventBus for whichever subscriber handles it; this fragment's own
        // subscriber reacts only to codes 3 and 4.
        EventBus.getDefault().post(new CodeEvent(2));
    }

    @Override
    public void showCourses(PageData<ClockInCourseEntity> data) {
        // A null list from the presenter is treated as empty, so the view still refreshes and
        // falls through to the empty view.
        courseList.clear();
        if (data.getList() != null) {
            courseList.addAll(data.getList());
        }
        courseAdapter.notifyDataSetChanged();

        //无数据处理
        if (courseAdapter.getData().size() == 0) {
            // The check uses the adapter's data, which is courseList itself, so an empty list
            // shows the placeholder.
            showEmptyView(courseAdapter);
        }
    }

    @Override
    public void showClassStudents(boolean checkedAll, String scheduleId, String className, PageData<ClockInClassStudentEntity> data) {
        // Reuses studentList for each opened class, so ticks from a class opened earlier do not
        // carry over.
        studentList.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            studentList.addAll(data.getList());
        }
        //无数据处理
        if (studentList.size() == 0) {
            showEmptyView(studentAdapter);
        }

        // 根据checkedAll设置全选
        setAllChecked(checkedAll, studentAdapter, studentList);

        mRecyclerView.setAdapter(studentAdapter);
        mode = modeStudent;
        // onClickSelClass and resetSelection hide the class-name bar with INVISIBLE, so this check
        // restores it.
        if (mLlClassName.getVisibility() == View.INVISIBLE) {
            mLlClassName.setVisibility(View.VISIBLE);
        }

        this.scheduleId = scheduleId;
        this.className = className;
        mTvClassName.setText(className);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        if (mode == modeClass) {
            ClassClockInQo qo = new ClassClockInQo();
            int total = 0;
            String className = "";
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).isSelected()) {
                    ClassClockInQo.DakaListBean bean = new ClassClockInQo.DakaListBean();
                    bean.setClassId(courseList.get(i).getClassId());
                    bean.setScheduleId(courseList.get(i).getScheduleId());
                    qo.getDakaList().add(bean);
                    // Example: ticked classes "A" and "B" build "A\nB\n", which the trim below
                    // turns into "A\nB" for the result screen.
                    className += courseList.get(i).getClassName() + "\n";
                    total += Integer.parseInt(courseList.get(i).getClassStudentCount());
                }
            }
            // 去掉末尾的换行
            if (!TextUtils.isEmpty(className)) {
                className = className.substring(0, className.length() - 1);
            }
            // The guard tests the summed student count, not the number of ticked classes, so
            // ticking only classes whose count is 0 also shows the prompt.
            if (total == 0) {
                showMessage("请选择班级");
                return;
            }
            mPresenter.clockInClass(qo, className, total);

        } else {
            // Uses the scheduleId and className of the class last opened in showClassStudents.
            StudentCockInQo qo = new StudentCockInQo();
            qo.setScheduleId(scheduleId);
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).isSelected()) {
                    qo.getStudentIdList().add(studentList.get(i).getStudentId());
                }
            }
            if (qo.getStudentIdList().size() == 0) {
                showMessage("请选择学员");
                return;
            }
            mPresenter.clockInStudents(qo, className);
        }
    }

    /**
     * 点击选择班级按钮
     */
    @OnClick(R.id.tv_selClass)
    void onClickSelClass() {
        // Returns early when the course list is already showing, which also keeps savedTotalText
        // from being written to the labels before any class has been opened.
        if (mRecyclerView.getAdapter() == courseAdapter)
            return;
        mRecyclerView.setAdapter(courseAdapter);
        mLlClassName.setVisibility(View.INVISIBLE);
        mode = modeClass;
        // Puts back the course-mode total and label saved when the class was opened; the course
        // entities kept their ticks while the student list was showing.
        mTvTotal.setText(savedTotalText);
        mTvCheckedAllStudent.setText(savedCheckAllText);
    }

    @Override
    public void onClockInSuccess(String className, int total) {
        // 提交成功，跳转成功提示页面
        Intent intent = new Intent(getHostActivity(), ClockInSuccessActivity.class);
        // The success screen receives two title/value pairs: the class name or names, and the head
        // count as a string.
        intent.putExtra("title1", "班级");
        intent.putExtra("title2", "人数");
        intent.putExtra("value1", className);
        intent.putExtra("value2", String.valueOf(total));
        AppUtils.startActivity(getHostActivity(), intent);
    }

    @Override
    public void onClockInFailure(String className, int total) {
        // Starts the same ClockInSuccessActivity with the same four extras as onClockInSuccess.
        Intent intent = new Intent(getHostActivity(), ClockInSuccessActivity.class);
        intent.putExtra("title1", "班级");
        intent.putExtra("title2", "人数");
        intent.putExtra("value1", className);
        intent.putExtra("value2", String.valueOf(total));
        AppUtils.startActivity(getHostActivity(), intent);
    }


    @OnClick(R.id.tv_checkedAllStudent)
    void checkedAllStudent(TextView textView) {
        if (mode == modeClass) {
            // The label's text chooses the direction: while it reads "全选" a press selects all,
            // otherwise it clears all.
            setAllChecked("全选".equals(mTvCheckedAllStudent.getText()), courseAdapter, courseList);
        } else {
            setAllChecked("全选".equals(mTvCheckedAllStudent.getText()), studentAdapter, studentList);
        }
    }

    /**
     * 全选或者取消全选
     *
     * @param checkedAll 是否全选
     * @param adapter    适配器
     * @param list       数据列表
     */
    private void setAllChecked(boolean checkedAll, BaseQuickAdapter adapter, List list) {
        // Handles both lists by checking each element's type: a student adds 1 and a course adds
        // its class student count. When clearing, total stays 0. Example: selecting all of courses
        // with counts 12 and 8 sets total to 20.
        int total = 0;
        boolean checked = false;
        if (checkedAll) {
            checked = true;
            mTvCheckedAllStudent.setText("取消全选");
        } else {
            mTvCheckedAllStudent.setText("全选");
        }
        for (Object obj : list) {
            if (obj instanceof ClockInClassStudentEntity) {
                ((ClockInClassStudentEntity) obj).setSelected(checked);
                if (checkedAll) {
                    total++;
                }

            } else if (obj instanceof ClockInCourseEntity) {
                ClockInCourseEntity entity = ((ClockInCourseEntity) obj);
                entity.setSelected(checked);
                if (checkedAll) {
                    total += Integer.parseInt(entity.getClassStudentCount());
                }

            }
        }
        mTvTotal.setText(String.valueOf(total));
        // Redraws the rows so their checkboxes match the new entity states.
        adapter.notifyDataSetChanged();
    }

    public void showEmptyView(BaseQuickAdapter adapter) {
        // Inflates against the RecyclerView's parent without attaching, so the layout params fit
        // but the adapter owns the view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("喔唷！今天没有可打卡的班级！");
        // Footers are removed before the empty view is set, and the adapter is then reattached to
        // the RecyclerView, which also makes it the adapter on screen.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because resetSelection touches views; codes other than 3 and 4 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeEvent event) {
        switch (event.getCode()) {
            case 3:
            case 4:
                resetSelection();
                break;
        }
    }

    private void resetSelection() {
        // Clears the courses and returns to class mode with a zero total; loadCourses then refills
        // the list through showCourses.
        courseList.clear();
        mRecyclerView.setAdapter(courseAdapter);
        mLlClassName.setVisibility(View.INVISIBLE);
        mode = modeClass;
        mTvTotal.setText("0");
        mTvCheckedAllStudent.setText("全选");
        // 初始化话课程数据
        mPresenter.loadCourses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering codes to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
