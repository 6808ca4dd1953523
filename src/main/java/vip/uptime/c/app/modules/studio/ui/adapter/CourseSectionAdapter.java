/*
 * Shows course sections grouped under date headers in a RecyclerView, using the section-aware
 * adapter with separate item and header layouts. A header for the current date reads as today's
 * task. Item rows show the teacher, section name and completion state, with an arrow that opens
 * the section's detail screen.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseSectionQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.entity.SectionEntity;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.CourseEntity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsActivity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class CourseSectionAdapter extends BaseSectionQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position, boolean isRefresh) {
       // Item rows are cast to SectionListBean, so every entry, header or item, must be that type.
       convertCourse(helper, (CourseEntity.SortSectionListBean.SectionListBean) item, position, isRefresh);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        // Headers arrive as SectionEntity and are cast to the same bean type, whose getHeader
        // supplies the date text.
        CourseEntity.SortSectionListBean.SectionListBean bean = (CourseEntity.SortSectionListBean.SectionListBean) item;
        convertSectionHead(helper, bean);
    }

    /**
     * One list carries both header and item entries; headers use item_course_head_list and items
     * use item_course_list.
     */
    public CourseSectionAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, R.layout.item_course_list, R.layout.item_course_head_list, data);
    }

    protected void convertSectionHead(BaseViewHolder helper, CourseEntity.SortSectionListBean.SectionListBean item) {

        // rl_content is visible only on the header at adapter position 0 and gone on every later
        // header.
        helper.getView(R.id.rl_content).setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        // The header is parsed as yyyy-MM-dd. For the current date the row reads 今日任务 with the
        // bg_course_item_list circle; otherwise it shows the raw header with the gray circle.
        if (DateUtils.isNow(DateUtils.getDate(item.getHeader(), "yyyy-MM-dd"))) {
            helper.setText(R.id.tv_title, "今日任务");
            helper.setBackgroundRes(R.id.v_circle, R.drawable.bg_course_item_list);
        } else {
            helper.setText(R.id.tv_title, item.getHeader());
            helper.setBackgroundRes(R.id.v_circle, R.drawable.bg_course_item_gray);
        }
    }

    protected void convertCourse(BaseViewHolder holder, final CourseEntity.SortSectionListBean.SectionListBean item, int position, boolean isRefresh) {
        holder.setText(R.id.tv_teacherName, "主讲老师：" + item.getSectionTeacher());
        holder.setText(R.id.tv_sectionName, item.getSectionName());
        // E.g. a score of 2 shows '+2学分'; the label is visible only for completed sections.
        holder.setText(R.id.tv_sectionScore, "+" + item.getSectionScore() + "学分");
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getTeacherAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(iv_avatar);

        // Only the string "1" counts as complete, so null or any other value shows the incomplete
        // state. Each branch sets all five views because holders are reused.
        if ("1".equals(item.getComplete())) {
            holder.setVisible(R.id.tv_ywc, true);
            holder.setVisible(R.id.tv_sectionScore, true);
            holder.setVisible(R.id.tv_wwc, false);
            holder.setVisible(R.id.iv_to_course_enter, false);
            holder.setVisible(R.id.iv_to_course_entered, true);
        } else {
            holder.setVisible(R.id.tv_ywc, false);
            holder.setVisible(R.id.tv_sectionScore, false);
            holder.setVisible(R.id.tv_wwc, true);
            holder.setVisible(R.id.iv_to_course_enter, true);
            holder.setVisible(R.id.iv_to_course_entered, false);
        }
        // Both arrows open CourseDetailsActivity with the same SectionId and SectionName extras;
        // the branch above keeps only one of them visible.
        holder.setOnClickListener(R.id.iv_to_course_enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                intent.putExtra("SectionId", item.getSectionId());
                intent.putExtra("SectionName", item.getSectionName());
                AppUtils.startActivity(mContext, intent);
            }
        });
        holder.setOnClickListener(R.id.iv_to_course_entered, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                intent.putExtra("SectionId", item.getSectionId());
                intent.putExtra("SectionName", item.getSectionName());
                AppUtils.startActivity(mContext, intent);
            }
        });
    }
}
