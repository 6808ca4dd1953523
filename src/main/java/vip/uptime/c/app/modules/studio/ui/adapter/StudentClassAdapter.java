/*
 * Lists a student's classes, one row per class titled with the course and class name, each holding
 * a nested four-column grid of that class's students. The nested list's layout manager and adapter
 * are created on the first bind of a row view and reused with new data later. Tapping a student
 * opens StudentDetailsActivity with that student's bean, after its introduction is set to the
 * class title.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.c.app.modules.studio.ui.activity.StudentDetailsActivity;

/**
 * <pre>
 * 描    述：班级学生adapter
 * </pre>
 */

public class StudentClassAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {
    /**
     * Holds whichever nested adapter was bound last; each bind overwrites it.
     */
    private StudentListAdapter studentAdapter = null;

    public StudentClassAdapter(@Nullable List<StudentEntity> data) {
        super(R.layout.item_student_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentEntity entity) {
        convertStudentClass(holder,entity);
    }

    protected void convertStudentClass(BaseViewHolder holder, final StudentEntity entity) {
        holder.setText(R.id.txt_class, entity.getCourseName()+" "+entity.getClassName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Created once per row view; later binds keep the existing grid.
        if(recyclerView.getLayoutManager()==null){
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        }
        // A nested list that already has an adapter gets the new student list; otherwise a new
        // adapter is attached.
        if ( recyclerView.getAdapter()!=null) {
            studentAdapter = (StudentListAdapter) recyclerView.getAdapter();
            studentAdapter.setNewData(entity.getStudentList());
        } else {
            studentAdapter = new StudentListAdapter(entity.getStudentList());
            recyclerView.setAdapter(studentAdapter);
        }
        // Set on every bind so the click captures this row's class entity.
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, StudentDetailsActivity.class);
                    StudentEntity.StudentListBean studentBean = (StudentEntity.StudentListBean)adapter.getData().get(position);
                    // The bean in the nested list is changed in place before it is passed in the
                    // intent.
                    studentBean.setUserIntroduction(entity.getCourseName()+" "+entity.getClassName());
                    intent.putExtra("StudentBean", studentBean);
                    mContext.startActivity(intent);

                }
            });
    }
}
