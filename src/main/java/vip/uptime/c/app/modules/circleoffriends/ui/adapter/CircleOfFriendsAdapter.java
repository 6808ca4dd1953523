/*
 * Binds feed posts to list rows using three layouts, picked by each DynamicEntity's item type.
 * convert hands every row to bindEntity, which first fills the fields all layouts share through
 * bindCommonFields and then adds the type-specific part: nothing more for text-only rows, a
 * nine-image grid with full-screen preview for image rows, and a single cover picture for video
 * rows. The stored activity drives Glide loads, preview and navigation. Clicks on six child views
 * are forwarded to the adapter's child-click listener, while avatar taps and title long-presses
 * are handled here.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.c.app.widget.ninegridview.GlideRoundTransform;
import vip.uptime.c.app.widget.ninegridview.NineGridView;
import vip.uptime.c.app.widget.ninegridview.NineImageAdapter;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class CircleOfFriendsAdapter extends BaseMultiItemQuickAdapter<DynamicEntity , BaseViewHolder > {
    private List<DynamicEntity> entities = new ArrayList<>();
    private int              avatarSize;
    private RequestOptions        requestOptions;
    private DrawableTransitionOptions transitionOptions;
    private LayoutInflater inflater ;
    private Activity         activity ;
    public CircleOfFriendsAdapter(Activity context , List<DynamicEntity> list) {
        super(list);
        // item view types: 201 text only, 202 text with images, 203 text with video
        this. addItemType(201, R.layout.item_circle_of_friends_only_word) ;
        this. addItemType(202, R.layout.item_circle_of_friends_word_and_images) ;
        this. addItemType(203, R.layout.item_circle_of_friends_word_and_video) ;
        activity = context ;
        avatarSize = AppUtils.dip2px(context , 44);
        this.inflater = LayoutInflater.from(context) ;
        // Rounded corners with radius 5 and no disk caching; these options are handed only to the
        // grid adapter, while the cover and avatar use ImageOptions instead.
        this.requestOptions = (new RequestOptions()).transform(new GlideRoundTransform(context, 5)).diskCacheStrategy(DiskCacheStrategy.NONE);
        this.transitionOptions=DrawableTransitionOptions.withCrossFade();
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicEntity item) {
        this.bindEntity(helper , item);
    }

    /**
     * Holders are recycled, so every branch has to overwrite anything an earlier item of the same
     * type left on the views.
     */
    protected void bindEntity(BaseViewHolder holder, DynamicEntity entity)
    {
        bindCommonFields(holder , entity);
        // Text-only rows need nothing beyond the common fields.
        if(201 == holder.getItemViewType())
        {

        }
        else if(202 == holder.getItemViewType())
        {
            // Two parallel lists in the same order, URLs for the grid and LocalMedia entries for
            // the preview, so a tapped grid position indexes the matching media.
            List<String> v = new ArrayList<>() ;
            List<LocalMedia> medias = new ArrayList<>() ;
            // A null picture list leaves both lists empty, so the grid gets an adapter with no
            // images.
            if(null != entity.getDynamicPictureList())
            {

                for(DynamicEntity.DynamicPictureListBean item : entity.getDynamicPictureList())
                {
                    v.add(item.getImg()) ;
                    medias.add(new LocalMedia(item.getImg(), 1L, 1, null)) ;
                }
            }
            NineGridView nineGridView = (NineGridView) holder.getView(R.id.nine_grid_view);
            // A new adapter and click listener are set on each bind, replacing those left on the
            // recycled row.
            nineGridView.setAdapter(new NineImageAdapter(activity, requestOptions, transitionOptions, v ));
            nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View imageView) {
                    // position comes from the grid; for example tapping the third image opens the
                    // preview at index 2 of medias.
                    PictureSelector.create(activity).themeStyle(R.style.picture_default_style).openExternalPreview(position, medias);
                }
            });
        }
        else if(203 == holder.getItemViewType())
        {
            ImageView imageView = (ImageView) holder.getView(R.id.image_video) ;
            // Only the first picture is loaded, as the video cover.
            if(null != entity.getDynamicPictureList() && entity.getDynamicPictureList().size() > 0)
            {
                Glide.with(activity)
                        .load(entity.getDynamicPictureList().get(0).getImg())
                        .apply(ImageOptions.imageOptions)
                        .into(imageView);
            }
            else
            {
                // Clearing cancels any pending load and removes the previous post's cover from a
                // recycled view.
                Glide.with(activity).clear(imageView);
                imageView.setImageDrawable(null);
            }
        }
    }

    private void bindCommonFields(BaseViewHolder holder, DynamicEntity entity)
    {

        // BRVAH's setGone shows the view when the flag is true, so the topic is hidden when empty;
        // a topic of "travel" is shown as "#travel#".
        holder.setGone(R.id.tv_hrefname,!TextUtils.isEmpty(entity.getHrefname())) ;
        holder.setText(R.id.tv_hrefname,"#"+entity.getHrefname()+"#");
        // The creation date goes through DateUtils.formatDisplayTime together with the given date
        // pattern.
        holder.setText(R.id.txt_videoUploadtime, DateUtils.formatDisplayTime(entity.getCreateDate() , "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.txt_userName, entity.getUserFullName());

        RoundedImageView imageView = (RoundedImageView)holder.getView(R.id.img_avatar);
        Glide.with(activity)
                .load(entity.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(imageView);


        // Title is hidden when the post has no words and shown otherwise.
        if(TextUtils.isEmpty(entity.getDynamicWords()))
        {
            holder.setGone(R.id.tv_title,false);
        }
        else
        {
            holder.setGone(R.id.tv_title,true);
        }
        ((TextView)holder.getView(R.id.tv_title)).setMaxLines(6);
        ((TextView)holder.getView(R.id.tv_title)).setEllipsize(TextUtils.TruncateAt.END);

        holder.setText(R.id.tv_title,entity.getDynamicWords());

        // Counts are concatenated into strings with a leading space; 12 comments displays as "
        // 12".
        holder.setText(R.id.ckb_comment_num, " " + entity.getCommentNum());
        holder.setText(R.id.ckb_praise, " " + entity.getPraiseNum());
        // Keeps the raw praise count on the view itself, where a child-click handler can read it
        // back.
        holder.setTag(R.id.ckb_praise,entity.getPraiseNum());
        // Checked only when isPraise is exactly "1"; any other value, including null, leaves the
        // box unchecked.
        holder.setChecked(R.id.ckb_praise, "1".equals(entity.getIsPraise()));
        // Registered ids have their clicks delivered to the adapter's OnItemChildClickListener
        // together with the row position.
        holder.addOnClickListener(R.id.ckb_praise);
        holder.addOnClickListener(R.id.tv_jubao);
        holder.addOnClickListener(R.id.img_share);
        holder.addOnClickListener(R.id.ckb_comment_num);
        holder.addOnClickListener(R.id.tv_hrefname);
        holder.addOnClickListener(R.id.tv_title);

        // Set on every bind and capturing this row's entity, so a recycled avatar view never opens
        // the previous post's user.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHelper.isChaoChe(activity);

                // The user id travels under the "USER_ID_TAG" extra, which the receiving activity
                // must read with the same key.
                Intent intent = new Intent(activity , UserHomeIMActivity.class);
                intent.putExtra("USER_ID_TAG", entity.getUserId());
                AppUtils.startActivity(activity , intent);
            }
        });

        holder.getView(R.id.tv_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the title's normal click is not
                // delivered after it.
                new CopyShowerUtil(activity, ((TextView)holder.getView(R.id.tv_title))).gotoCopyState();
                return true;
            }
        });
    }
}
