/*
 * Binds AddStudentEntity records into rows of the add-student list layout, showing a rounded
 * avatar, the name and the remarks. The call area of each row is registered as a child click
 * target, so taps on it are delivered to whatever child-click listener the owning screen sets on
 * the adapter rather than handled here.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.teacher.entity.AddStudentEntity;

public class AddStudentAdapter extends BaseQuickAdapter<AddStudentEntity, BaseViewHolder> {

    private Context context;

    public AddStudentAdapter(Context context, @Nullable List<AddStudentEntity> data) {
        super(R.layout.item_addstudent_records_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddStudentEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, AddStudentEntity item) {
        // The avatar loads asynchronously with the shared avatar options into a view that recycled
        // rows reuse.
        RoundedImageView iconImageView = holder.getView(R.id.img_avatar);
        // 使用Glide框架加载用户头像图片
        Glide.with(mContext).load(item.getPhoto()).apply(ImageOptions.avatarOptions).into(iconImageView);
        // 姓名
        holder.setText(R.id.txt_title,item.getName());
        // 备注
        holder.setText(R.id.txt_content,item.getRemarks());
        //打电话
        holder.addOnClickListener(R.id.ll_call);
    }
}
