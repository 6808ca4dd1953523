/*
 * Shows a teacher's enrolled students as one flat list grouped under pinyin initial letters, with
 * a side index bar that jumps to a letter's group. The intent's "type" extra sets the mode. With
 * type 1 it loads imported students, and picking a row posts a StudentEvent and closes the screen.
 * With any other value it loads the full list, and a row opens a details screen. The presenter
 * hands results to showStudents, which flattens the groups into studentListBeans and records in
 * letterPositions where each group begins. The adapter, the floating header decoration and the
 * index bar all read from these two shared collections.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.StudentEvent;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerEnrollStudentListComponentImpl;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentListModule;
import vip.uptime.c.app.modules.teacher.presenter.EnrollStudentListPresenter;
import vip.uptime.c.app.modules.teacher.ui.adapter.EnrollStudentAdapter;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.c.app.widget.FloatingBarItemDecoration;
import vip.uptime.c.app.widget.IndexBar;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class EnrollStudentListActivity extends BaseToolbarActivity<EnrollStudentListPresenter> implements ImportStudentContract.ImportStudentView {
    /**
     * Grouped result from the last showStudents call, one entry per initial letter; cleared and
     * refilled on each call.
     */
    private List<StudentEntity> students = new ArrayList<>();
    /**
     * Flat row list shown by the adapter; it is refilled in place rather than replaced, so the
     * adapter built over it sees new rows without being recreated.
     */
    private List<StudentEntity.StudentListBean> studentListBeans = new ArrayList<>();
    private EnrollStudentAdapter studentAdapter;
    private LinearLayoutManager layoutManager;
    // 存放索引标签首次出现的位置
    private LinkedHashMap<Integer, String> letterPositions = new LinkedHashMap<>();
    /**
     * Mode read once from the intent in initView. 1 means pick a student to return; any other
     * value means browse. It is used by the adapter, the row click handler, initData and
     * showEmptyView.
     */
    private int type = 0;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    /**
     * Passed to PermissionUtils.callPhone for the call button and released in onDestroy.
     */
    RxPermissions rxPermissions;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enroll_student_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEnrollStudentListComponentImpl
                .builder()
                .appComponent(appComponent)
                .enrollStudentListModule(new EnrollStudentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Defaults to 0, browse mode, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0)
            setTitle("");

        studentAdapter = new EnrollStudentAdapter(type, studentListBeans);
        mRecyclerView.setAdapter(studentAdapter);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The decoration receives the same map instance, so later clears and refills in
        // showStudents reach it without adding the decoration again.
        FloatingBarItemDecoration itemDecoration = new FloatingBarItemDecoration(this, letterPositions);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Finds the touched letter by a linear scan in insertion order, which is group order, and
        // scrolls that group's first row to the top. A letter with no entry leaves the list where
        // it is.
        indexBar.setOnTouchingLetterChangedListener(s -> {
            Iterator<Integer> itr = letterPositions.keySet().iterator();
            while (itr.hasNext()) {
                Integer key = itr.next();
                if (letterPositions.get(key).equals(s)) {
                    layoutManager.scrollToPositionWithOffset(key, 0);
                    break;
                }
            }
        });

        // In pick mode the chosen row is posted as a StudentEvent and the screen finishes, so the
        // screen that opened it receives the selection; otherwise the row's user id opens the
        // details screen.
        studentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type != 1) {
                Intent intent = new Intent(getActivity(), EnrollStudentDetailsActivity.class);
                intent.putExtra("USER_ID", studentListBeans.get(position).getUserId());
                AppUtils.startActivity(getActivity(), intent);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new StudentEvent(studentListBeans.get(position)));
                finish();
            }
        });

        studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_call) {
                // The dialer opens only after the phone permission request succeeds; a denial,
                // including ask-never-again, does nothing.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // ACTION_DIAL fills the number into the dialer without placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + studentListBeans.get(position).getMobile()));
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, rxPermissions);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // type is set from the intent in initView; if this ran first, type would still be 0 and
        // the full list would load even in pick mode.
        if (type == 1)
            mPresenter.loadImportedStudents();
        else
            mPresenter.loadStudentList();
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
    public void showStudents(PageData<StudentEntity> studentEntityPageData) {
        // A null list from the page is treated as empty, which ends in the empty view.
        students.clear();
        if (studentEntityPageData.getList() != null)
            students.addAll(studentEntityPageData.getList());

        letterPositions.clear();
        studentListBeans.clear();

        // index counts rows added so far, so each letter maps to the flat position of its group's
        // first row. Example: group A with 2 students and group B with 3 give A→0 and B→2 over
        // five rows. A group with no students shares its key with the next group, whose letter
        // then replaces it in the map.
        int index = 0;
        for (int i = 0; i < students.size(); i++) {
            letterPositions.put(index, students.get(i).getPinyinFirst());
            for (StudentEntity.StudentListBean bean : students.get(i).getStudentList()) {
                index += 1;
                studentListBeans.add(bean);
            }
        }

        // Index bar letters follow the map's insertion order, which matches row order.
        indexBar.setNavigators(new ArrayList<>(letterPositions.values()));
        studentAdapter.notifyDataSetChanged();

        // Checks the adapter's rows rather than students, so groups that hold no rows still count
        // as empty.
        if (studentAdapter.getData().size() == 0) showEmptyView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the permissions helper reference once the activity is destroyed.
        this.rxPermissions = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void showEmptyView() {
        // Inflated against the list's parent to get layout params, but not attached; the adapter
        // hosts it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        // Only the text differs between modes; type 1 and every other non-zero value take this
        // first branch.
        if (type != 0) {
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText("你还没有录入过学员信息");
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText("给你一个小tips：成功录入报名信息有提成哦");
        } else {
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText("你还没有录入过报名信息");
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(" 给你一个小tips：成功录入报名信息有提成哦");
        }
        // Footers are removed first so they do not show beside the empty view.
        studentAdapter.removeAllFooterView();
        studentAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(studentAdapter);
    }
}
