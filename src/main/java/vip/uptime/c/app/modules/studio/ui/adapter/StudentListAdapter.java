/*
 * Binds each student entry into item_student_list, showing the avatar and full name. convert
 * forwards to the overridable bindStudent.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;

public class StudentListAdapter extends BaseQuickAdapter<StudentEntity.StudentListBean,BaseViewHolder>{

    public StudentListAdapter(@Nullable List<StudentEntity.StudentListBean> data) {
        super(R.layout.item_student_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        bindStudent(helper,item);
    }

    protected void bindStudent(BaseViewHolder helper, StudentEntity.StudentListBean item){

        ImageView personAvatar= helper.getView(R.id.personal_avatar);
        // Avatars use ImageOptions.avatarOptions rather than the general imageOptions used for
        // video thumbnails. The full name goes to txt_name.
        Glide.with(mContext).load(item.getUserAvatar()).apply(ImageOptions.avatarOptions).into(personAvatar);
        helper.setText(R.id.txt_name,item.getUserFullName());

    }

}
