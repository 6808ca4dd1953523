/*
 * Shows each answer option of a question as one selectable row, with the text taken from the
 * answer and the selected state from userIsChecked. Taps on the row are reported as child clicks
 * to the listener set by the owning adapter, which updates the entity so the next bind draws the
 * new state.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.CourseContentItemEntity;

public class QuestionAdapter  extends BaseQuickAdapter<CourseContentItemEntity.QuestionAnswerListBeanX, BaseViewHolder> {

    public QuestionAdapter(@Nullable List<CourseContentItemEntity.QuestionAnswerListBeanX> data) {
        super(R.layout.item_course_list_question, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseContentItemEntity.QuestionAnswerListBeanX entity) {
        convertQuestion(holder,entity);
    }

    protected void convertQuestion(BaseViewHolder holder, CourseContentItemEntity.QuestionAnswerListBeanX entity) {
        holder.setText(R.id.tv_question,entity.getAnswer());

        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
        // The state is set both ways on every bind, so a recycled row never keeps another option's
        // selection.
        boolean isChecked = "1".equals(entity.getUserIsChecked());
        linearLayout.setSelected(isChecked);
        holder.addOnClickListener(R.id.linearLayout);
    }
}
