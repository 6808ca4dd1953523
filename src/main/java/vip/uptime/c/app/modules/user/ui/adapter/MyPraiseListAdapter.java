/*
 * Binds each praise record into an item_mypraise_list row. It loads the cover thumbnail and the
 * title, then uses the praise type to decide which of them is visible, whether the camera icon
 * shows, and which screen a tap on the content opens. Types "201" and "202" open
 * DynamicDetailsActivity with the object's id and the type. All other types open MediaPlayActivity
 * with the object's id, content and type plus the praise type.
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
import vip.uptime.c.app.modules.user.entity.MyPraiseListEntity;
import vip.uptime.core.utils.AppUtils;

/**
 * <p>@Title MyPraiseListAdapter</p >
 * <p>@Description 我的点赞</p >
 */
public class MyPraiseListAdapter extends BaseQuickAdapter{

    /**
     * Every item must be a MyPraiseListEntity, because convert casts without checking.
     */
    public MyPraiseListAdapter(@Nullable List data) {
        super(R.layout.item_mypraise_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        convertPraise(helper, (MyPraiseListEntity) item);
    }

    /**
     * 我的点赞列表
     * @param helper
     * @param item
     */
    protected void convertPraise(BaseViewHolder helper, final MyPraiseListEntity item) {
        // item.getObject() supplies the image, the title and every click extra, so it must be
        // non-null. The thumbnail and the title are both filled before their visibility is chosen.
        ImageView img_thum=helper.getView(R.id.img_thum);
        //视频封面预览图
        Glide.with(mContext).load(item.getObject().getImagePath())
                .apply(ImageOptions.thumbOptions)
                .into((ImageView) img_thum);
        helper.setText(R.id.txt_title, item.getObject().getTitle());
        // equals is called on the literal, so a null praise type shows the camera icon.
        if ("201".equals(item.getPraiseType()) || "202".equals(item.getPraiseType())) {
            helper.setVisible(R.id.img_camera, false);
        } else {
            helper.setVisible(R.id.img_camera, true);
        }

        // Only type 201 swaps the thumbnail for the title. Type 202 and all other types show the
        // thumbnail and hide the title, so a 202 row shows the thumbnail with neither the camera
        // icon nor the title.
        if ("201".equals(item.getPraiseType())) {
            helper.setVisible(R.id.img_thum,false);
            helper.setVisible(R.id.txt_title,true);
        }else {
            helper.setVisible(R.id.img_thum,true);
            helper.setVisible(R.id.txt_title,false);
        }
        // A new listener is attached on each bind so that it captures this row's current item.
        helper.setOnClickListener(R.id.cl_content,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 201 and 202 return early after opening the details screen;
                        // everything else, null included, reaches the media player.
                        if ("201".equals(item.getPraiseType()) || "202".equals(item.getPraiseType())) {
                            Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                            // The DynamicEntity only carries the type and id, which are read back
                            // into the intent extras.
                            DynamicEntity dyEntity=new DynamicEntity();
                            dyEntity.setDynamicType(item.getPraiseType());
                            dyEntity.setDynamicId(item.getObject().getId());
                            intent.putExtra("dynamicId", dyEntity.getDynamicId());
                            intent.putExtra("dynamicType", dyEntity.getDynamicType());
                            AppUtils.startActivity(mContext, intent);
                            return;
                        }
                        Intent intent= new Intent(mContext, MediaPlayActivity.class);
                        intent.putExtra("ObjectId", item.getObject().getId());
                        intent.putExtra("VideoCCID", item.getObject().getContent());
                        intent.putExtra("VideoType", item.getObject().getType());
                        intent.putExtra("ModuleType", item.getPraiseType());
                        AppUtils.startActivity(mContext,intent);
                    }
                });
    }
}
