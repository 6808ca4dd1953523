/*
 * Renders student rows in one of two forms of the same item layout, chosen by a mode fixed when
 * the adapter is built. Mode 0 shows the user avatar and full name with a clickable call area and
 * the content line hidden; any other mode shows the photo, name and remarks with the call area
 * hidden.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;

public class EnrollStudentAdapter extends BaseQuickAdapter<StudentEntity.StudentListBean, BaseViewHolder> {

    /**
     * Compared only against 0, so every non-zero value selects the second form.
     */
    private int viewType;

    public EnrollStudentAdapter(int viewType, @Nullable List<StudentEntity.StudentListBean> data) {
        super(R.layout.item_enroll_student_list, data);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, StudentEntity.StudentListBean item) {
        RoundedImageView iconImageView = holder.getView(R.id.img_avatar);
        if (viewType == 0) {
            holder.setVisible(R.id.ll_call, true);
            // Only in mode 0 is the call area registered as a child click target.
            holder.addOnClickListener(R.id.ll_call);
            // 使用Glide框架加载用户头像图片
            Glide.with(mContext).load(item.getUserAvatar()).apply(ImageOptions.avatarOptions).into(iconImageView);
            // 姓名
            holder.setText(R.id.txt_title, item.getUserFullName());
            // setVisible(false) makes the view invisible rather than gone, so its space stays in
            // the row.
            holder.setVisible(R.id.txt_content, false);
        } else {
            // 使用Glide框架加载用户头像图片
            Glide.with(mContext).load(item.getUserPhoto()).apply(ImageOptions.avatarOptions).into(iconImageView);
            // 姓名
            holder.setText(R.id.txt_title, item.getName());
            // 备注
            holder.setText(R.id.txt_content, item.getRemarks());
            holder.setVisible(R.id.ll_call, false);
            holder.setVisible(R.id.txt_content, true);
        }

    }
}
