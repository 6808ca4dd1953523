/*
 * Binds each comment record into an item_mycomment_list row: the cover thumbnail, the title, the
 * comment text and the formatted date. The txt_del tap is reported through the adapter's
 * child-click mechanism. The comment type decides two things: whether the camera icon shows, and
 * where a tap on the content goes. Types "201" and "202" hide the icon and open
 * DynamicDetailsActivity. Every other type shows the icon and opens MediaPlayActivity.
 */
package vip.uptime.c.app.modules.user.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.user.entity.MyCommentListEntity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

/**
 * <p>@Title MyCommentListAdapter</p >
 */
public class MyCommentListAdapter extends BaseQuickAdapter{
    /**
     * Every item must be a MyCommentListEntity, because convert casts without checking.
     */
    public MyCommentListAdapter(@Nullable List data) {
        super(R.layout.item_mycomment_list, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        convertComment(helper, (MyCommentListEntity) item);
    }

    /**
     * item.getObject() is dereferenced for the thumbnail, the title and every click extra, so it
     * must be non-null. Only the comment text and the date come from the record itself.
     */
    protected void convertComment(BaseViewHolder helper, final MyCommentListEntity item) {
        ImageView img_thum=helper.getView(R.id.img_thum);
        //视频封面预览图
        Glide.with(mContext).load(item.getObject().getImagePath())
                .apply(ImageOptions.thumbOptions)
                .into((ImageView) img_thum);
        helper.setText(R.id.txt_title, item.getObject().getTitle());
        helper
                .setText(R.id.tv_commentContent, item.getContent());
        helper
                .setText(R.id.txt_createDate, DateUtils.formatDisplayTime(item.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
        // Registers txt_del as a child view, so its tap goes to the adapter's
        // OnItemChildClickListener and is not handled in this class.
        helper.addOnClickListener(R.id.txt_del);
        // equals is called on the literal, so a null comment type matches neither code and shows
        // the camera icon.
        if ("201".equals(item.getCommentType()) || "202".equals(item.getCommentType())) {
            helper.setVisible(R.id.img_camera, false);
        } else {
            helper.setVisible(R.id.img_camera, true);
        }
        // A new listener is set on every bind, so it captures the item currently shown in this
        // recycled row.
        helper.setOnClickListener(R.id.cl_content,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the same test as the icon check. Types 201 and 202 go to the
                        // details screen and return early; every other type, including null, falls
                        // through to the media player.
                        if ("201".equals(item.getCommentType()) || "202".equals(item.getCommentType())) {
                            Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                            // The DynamicEntity only holds the values, and its id and type are
                            // read straight back into the extras.
                            DynamicEntity dyEntity=new DynamicEntity();
                            dyEntity.setDynamicType(item.getCommentType());
                            dyEntity.setDynamicId(item.getObject().getId());
                            intent.putExtra("dynamicId", dyEntity.getDynamicId());
                            intent.putExtra("dynamicType", dyEntity.getDynamicType());
                            AppUtils.startActivity(mContext, intent);
                            return;
                        }
                        Intent intent= new Intent(mContext, MediaPlayActivity.class);
                        // The player receives the object's id, content, type and the comment type
                        // under the keys it reads.
                        intent.putExtra("ObjectId", item.getObject().getId());
                        intent.putExtra("VideoCCID", item.getObject().getContent());
                        intent.putExtra("VideoType", item.getObject().getType());
                        intent.putExtra("ModuleType", item.getCommentType());
                        AppUtils.startActivity(mContext,intent);
                    }
                });
    }



}
