/*
 * Binds course comment rows in a multi-type list, where each row's view type picks one of three
 * binders: text, image or video comments. Types 1–3 use one set of layouts and 21–23 the
 * own-comment layouts. convert first sets the row margins and then delegates. Every binder loads
 * the poster's avatar and, unless the comment is flagged as the user's own, the poster's name.
 * Image and video previews are scaled to fit within 200 dp, image taps go to the owner's
 * child-click listener, and video taps open CourseDetailsCommentVideoActivity with the clip path
 * and a matching screen orientation.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.CourseContentCommentItemEntity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsCommentVideoActivity;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.core.utils.AppUtils;

/**
 * 描    述：课程评论adapter
 */
public class CourseCommentAdapter extends BaseMultiItemQuickAdapter<CourseContentCommentItemEntity, BaseViewHolder> {
    public Map<String,List<String>> selectedAnswers = new HashMap<>();
    private List<MediaPlayer> players = new ArrayList<>();
    private List<ImageView> playIcons = new ArrayList<>();
    private Handler handler = new Handler();
    private String courseId;

    /**
     * Maps each type code the items report to its row layout; codes 21–23 are the own-comment
     * variants of the same three kinds.
     */
    public CourseCommentAdapter(List<CourseContentCommentItemEntity> data, String courseId) {
        super(data);
        this.courseId = courseId;
        addItemType(1, R.layout.item_course_content_comment_type_1);
        addItemType(2, R.layout.item_course_content_comment_type_2);
        addItemType(3, R.layout.item_course_content_comment_type_3);

        addItemType(21, R.layout.item_course_content_comment_type_my_1);
        addItemType(22, R.layout.item_course_content_comment_type_my_2);
        addItemType(23, R.layout.item_course_content_comment_type_my_3);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final CourseContentCommentItemEntity item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
        int padding = AppUtils.dip2px(mContext, 15);
        int top = AppUtils.dip2px(mContext, 20);
        // Only the first row gets a 20 dp top margin. The else branch resets it because row views
        // are recycled, so a view that once held position 0 would otherwise keep the gap further
        // down the list.
        if(holder.getAdapterPosition()==0){
            layoutParams.setMargins(padding, top, padding, 0);
        } else {
            layoutParams.setMargins(padding, 0, padding, 0);
        }

        // Types 1 and 21, 2 and 22, 3 and 23 share a binder; any other type code gets only the
        // margins.
        if (1 == holder.getItemViewType()) {
            convertTextComment(holder, item);
        } else if (2 == holder.getItemViewType()) {
            convertImageComment(holder, item);
        }  else if (3 == holder.getItemViewType()) {
            convertVideoComment(holder, item);
        } else if (21 == holder.getItemViewType()) {
            convertTextComment(holder, item);
        } else if (22 == holder.getItemViewType()) {
            convertImageComment(holder, item);
        }  else if (23 == holder.getItemViewType()) {
            convertVideoComment(holder, item);
        }
    }

    private void convertTextComment(final BaseViewHolder holder, final CourseContentCommentItemEntity item) {
        RoundedImageView img_avatar = holder.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getCreateUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);
        holder.setText(R.id.tv_content,item.getComment());
        // For the user's own comments (isMine "1") the name is not written, so the layout's own
        // text stays.
        if(!"1".equals(item.getIsMine())){
            holder.setText(R.id.txt_userName, item.getCreateUserName());
        }

        View linearLayout = holder.getView(R.id.linearLayout);
        // A long press puts the content text into a copyable state; returning false reports the
        // press as not consumed.
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new CopyShowerUtil(mContext,  holder.getView(R.id.tv_content)).gotoCopyState();
                return false;
            }
        });
    }

    private void convertImageComment(BaseViewHolder holder, CourseContentCommentItemEntity item) {

        RoundedImageView img_avatar = holder.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getCreateUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);
        if(!"1".equals(item.getIsMine())){
            holder.setText(R.id.txt_userName, item.getCreateUserName());
        }

        // Scales the image so its longer side is at most maxWidth while keeping the aspect ratio;
        // smaller images keep their own pixel size. With maxWidth 400 px, 800×600 becomes 400×300
        // (400 / (800/600)), 300×900 becomes 133×400, and 300×200 stays 300×200. A square image
        // takes the else branch, which for equal sides gives the same result.
        int maxWidth  = AppUtils.dip2px(mContext, 200);
        RoundedImageView imageView = holder.getView(R.id.image);
        if(item.getImageWidth()>item.getImageHeight()){
            if(item.getImageWidth()>maxWidth){
                imageView.getLayoutParams().width = maxWidth;
                imageView.getLayoutParams().height = (int)(maxWidth*1.0f/(item.getImageWidth()*1.0f/item.getImageHeight()));
            } else {
                imageView.getLayoutParams().width = item.getImageWidth();
                imageView.getLayoutParams().height = item.getImageHeight();
            }
        } else {
            if(item.getImageHeight()>maxWidth){
                imageView.getLayoutParams().width = (int)(maxWidth*1.0f/(item.getImageHeight()*1.0f/item.getImageWidth()));
                imageView.getLayoutParams().height = maxWidth;
            } else {
                imageView.getLayoutParams().width = item.getImageWidth();
                imageView.getLayoutParams().height = item.getImageHeight();
            }
        }
        // For image comments the comment text itself is the image source handed to Glide.
        Glide.with(mContext)
                .load(item.getComment())
                .apply(ImageOptions.imageOptions)
                .into(imageView);
        // Taps on the image are reported through the adapter's child-click listener, which the
        // owner sets.
        holder.addOnClickListener(R.id.image); // 添加点击事件
    }

    private void convertVideoComment(BaseViewHolder holder, final CourseContentCommentItemEntity item) {
        RoundedImageView img_avatar = holder.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getCreateUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);
        if(!"1".equals(item.getIsMine())){
            holder.setText(R.id.txt_userName, item.getCreateUserName());
        }
        // Uses the same fit-within-maxWidth sizing as image comments and also picks the player
        // screen's orientation. Landscape is chosen only when width exceeds height, so a square
        // clip opens in portrait.
        final RoundedImageView imageView = holder.getView(R.id.image_video);
        int maxWidth  = AppUtils.dip2px(mContext, 200);
        int orientation;
        if(item.getImageWidth()>item.getImageHeight()){ // 横屏视频
            if(item.getImageWidth()>maxWidth){
                imageView.getLayoutParams().width = maxWidth;
                imageView.getLayoutParams().height = (int)(maxWidth*1.0f/(item.getImageWidth()*1.0f/item.getImageHeight()));
            } else {
                imageView.getLayoutParams().width = item.getImageWidth();
                imageView.getLayoutParams().height = item.getImageHeight();
            }
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            if(item.getImageHeight()>maxWidth){ // 竖屏视频
                imageView.getLayoutParams().width = (int)(maxWidth*1.0f/(item.getImageHeight()*1.0f/item.getImageWidth()));
                imageView.getLayoutParams().height = maxWidth;
            } else {
                imageView.getLayoutParams().width = item.getImageWidth();
                imageView.getLayoutParams().height = item.getImageHeight();
            }
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The preview is the thumbnail at imageUrl, while the comment text holds the video path
        // sent with the click.
        Glide.with(mContext)
                .load(item.getImageUrl())
                .apply(ImageOptions.imageOptions)
                .into(imageView);
        // Copied into a final local so the anonymous click listener can capture it.
        final int finalOrientation = orientation;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailsCommentVideoActivity.class);
                intent.putExtra("path",item.getComment());
                intent.putExtra("orientation",finalOrientation);
                AppUtils.startActivity(mContext,intent);
            }
        });

    }

}
