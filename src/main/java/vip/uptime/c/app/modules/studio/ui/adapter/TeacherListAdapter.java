/*
 * Binds teachers into item_teacher_list with an avatar, full name and course. convert forwards to
 * the overridable bindTeacher.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {

    /**
     * The context is supplied by the caller and kept for Glide, so image loading uses it instead
     * of the base class's mContext.
     */
    private Context context;

    public TeacherListAdapter(Context context, @Nullable List<TeacherEntity> data) {
        super(R.layout.item_teacher_list, data);

        this.context= context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherEntity item) {

        bindTeacher(helper,item);
    }


    protected void bindTeacher(BaseViewHolder helper, TeacherEntity item){
        ImageView image = helper.getView(R.id.image);
        // The teacher avatar is loaded with the general imageOptions, not with avatarOptions as in
        // the student list.
        Glide.with(context).load(item.getUserAvatar()).apply(ImageOptions.imageOptions).into(image);
        helper.setText(R.id.txt_name,item.getUserFullName());
        helper.setText(R.id.txt_class,item.getCourse());

    }


}
