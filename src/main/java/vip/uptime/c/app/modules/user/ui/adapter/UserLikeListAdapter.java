/*
 * Multi-type adapter for a list of liked feed posts. The constructor maps view types 201, 202 and
 * 203 to the text-only, text-with-images and text-with-video layouts and prepares the shared Glide
 * settings. Each bind first fills the common header: author, date, tag, text, counters and click
 * wiring. It then fills the type-specific part, which is either a nine-grid of images that opens a
 * full-screen preview on tap, or the first picture as the video cover. Counter, tv_jubao, share,
 * tag and title taps go to the host through child-click registration. Avatar taps and long-press
 * copy are handled here.
 */
package vip.uptime.c.app.modules.user.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import vip.uptime.c.app.modules.user.entity.UserLikeListEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.c.app.widget.ninegridview.GlideRoundTransform;
import vip.uptime.c.app.widget.ninegridview.NineGridView;
import vip.uptime.c.app.widget.ninegridview.NineImageAdapter;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

/**
 * <p> UserLikeListAdapter </p>
 */
public class UserLikeListAdapter extends BaseMultiItemQuickAdapter {
  private LayoutInflater inflater;
  private RequestOptions requestOptions;
  private DrawableTransitionOptions transitionOptions;
  private int iconSize;
  /**
   * The Activity is used for Glide, for the inflater, for image previews and for starting profile
   * screens.
   */
  private Activity activity;

  private List<DynamicEntity> dynamicList=new ArrayList<>();

  /**
   * Only types 201, 202 and 203 have layouts registered here, so each UserLikeListEntity's item
   * type should be one of them.
   */
  public UserLikeListAdapter(Activity activity, @Nullable List<UserLikeListEntity> data) {
    super(data);
    // register a layout for each item view type
    addItemType(201, R.layout.item_circle_of_friends_only_word);
    addItemType(202, R.layout.item_circle_of_friends_word_and_images);
    addItemType(203, R.layout.item_circle_of_friends_word_and_video);
    this.activity = activity;

    // Converts 44dp to pixels once for this activity's screen density.
    iconSize = AppUtils.dip2px(activity, 44);
    inflater = LayoutInflater.from(activity);
    // Rounded corners with radius 5 and no disk caching. The settings are shared by every
    // NineImageAdapter this adapter creates, together with the cross-fade transition.
    requestOptions = new RequestOptions()
            .transform(new GlideRoundTransform(activity, 5))
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    transitionOptions = DrawableTransitionOptions.withCrossFade();
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Items must be UserLikeListEntity instances, because the cast is unchecked.
    convertUserLike(helper, (UserLikeListEntity) item);
  }

  /**
   * 里面包含所有状态的 UI 情况根据状态更新对应出不同的 ui 界面
   */
  protected void convertUserLike(BaseViewHolder helper, UserLikeListEntity item) {
    // The header is bound for every type before the type-specific branch.
    bindUserHeader(helper, item);
    // Branches on the holder's view type, which matches the layout chosen for this item. Type 201
    // needs nothing beyond the header.
    if (201 == helper.getItemViewType()) {
      // 只有文字
    } else if (202 == helper.getItemViewType()) {
      // 文字 + 图片
      List<String> images = new ArrayList<>();
      List<LocalMedia> medias = new ArrayList<>();

      // A null picture list leaves both lists empty, which gives an empty grid.
      if (item.getDynamicPictureList()!=null){
        for (UserLikeListEntity.DynamicPictureListBean dpb : item.getDynamicPictureList()){
          images.add(dpb.getImg());
          LocalMedia media=null;
          // Each URL becomes a LocalMedia in the same order as images, so a grid position indexes
          // the same picture in the preview list.
          media=new LocalMedia(dpb.getImg(),1,1,null);
          medias.add(media);


        }

      }


      NineGridView imageLayout =  helper.getView(R.id.nine_grid_view);
      // A new grid adapter is built on each bind from this post's URLs, replacing whatever the
      // recycled row held.
      imageLayout.setAdapter(new NineImageAdapter(activity, requestOptions, transitionOptions, images));
      imageLayout.setOnImageClickListener(new NineGridView.OnImageClickListener() {
        @Override
        public void onImageClick(int position, View view) {

          // The tapped grid index becomes the starting page of the external preview over medias.
          PictureSelector.create(activity)
                  .themeStyle(R.style.picture_default_style)
                  .openExternalPreview(position, medias);
        }
      });

    } else if (203 == helper.getItemViewType()) {
      // 文字 + 视频
      if (item.getDynamicPictureList() != null && item.getDynamicPictureList().size() > 0){
        // Only the first picture is loaded, as the video cover. A null or empty list loads
        // nothing.
        ImageView image_video =  helper.getView(R.id.image_video);
        Glide.with(activity).load(item.getDynamicPictureList().get(0).getImg())
                .apply(ImageOptions.imageOptions)
                .into(image_video);
      }
    }
  }

  /**
   * 用户头像部分
   */
  private void bindUserHeader(BaseViewHolder helper, final UserLikeListEntity item) {

    // The boolean passed to setGone means visible, so the tag shows only when getHrefname() is
    // non-empty.
    helper.setGone(R.id.tv_hrefname,!TextUtils.isEmpty(item.getHrefname()));

    // Wraps the name in hash marks, e.g. "Dance" becomes "#Dance#". This text is set even when the
    // view is gone.
    helper.setText(R.id.tv_hrefname, "#" + item.getHrefname() + "#");
    helper.setText(R.id.txt_videoUploadtime, DateUtils.formatDisplayTime(item.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
    helper.setText(R.id.txt_userName,item.getUserFullName());

    RoundedImageView img_avatar =  helper.getView(R.id.img_avatar);

    Glide.with(activity).load(item.getUserAvatar())
            .apply(ImageOptions.avatarOptions)
            .into(img_avatar);

    // The title is shown only for non-empty words, and is then capped at six lines ending in an
    // ellipsis.
    if (TextUtils.isEmpty(item.getDynamicWords())) {
      // 内容为空
      helper.setGone(R.id.tv_title, false);
    } else {
      helper.setGone(R.id.tv_title, true);
    }
    ((TextView) helper.getView(R.id.tv_title)).setMaxLines(6);
    ((TextView) helper.getView(R.id.tv_title)).setEllipsize(TextUtils.TruncateAt.END);
    helper.setText(R.id.tv_title, item.getDynamicWords());
    // Both counters are prefixed with one space, e.g. 12 becomes " 12".
    helper.setText(R.id.ckb_comment_num," "+item.getCommentNum());
    helper.setText(R.id.ckb_praise," "+item.getPraiseNum());

    // Stores the raw praise count on the checkbox as its tag, where a child-click handler can read
    // it back.
    helper.setTag(R.id.ckb_praise,(Object) item.getPraiseNum());
    // Checked only when getIsPraise() equals "1". Null or any other value leaves it unchecked.
    helper.setChecked(R.id.ckb_praise,"1".equals(item.getIsPraise()));


    // These ids are reported to the adapter's OnItemChildClickListener, so the host decides what
    // each tap does.
    helper.addOnClickListener(R.id.ckb_praise);
    helper.addOnClickListener(R.id.tv_jubao);
    helper.addOnClickListener(R.id.img_share);
    helper.addOnClickListener(R.id.ckb_comment_num);

    helper.addOnClickListener(R.id.tv_hrefname);
    helper.addOnClickListener(R.id.tv_title);

    // 用户头像点击
    img_avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Calls UserHelper.isChaoChe(activity) first, then opens UserHomeIMActivity with the
        // author's getUserId() under USER_ID_TAG.
        UserHelper.isChaoChe(activity);
        Intent toIntent = new Intent(activity, UserHomeIMActivity.class);
        toIntent.putExtra("USER_ID_TAG", item.getUserId());
        AppUtils.startActivity(activity, toIntent);
      }
    });

    // tv_title also has a child click registered above, and a long press on it enters the copy
    // state through CopyShowerUtil.
    helper.getView(R.id.tv_title)
            .setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {
                // The current title view is fetched from the holder at click time. Returning
                // true consumes the long click.
                new CopyShowerUtil(activity, (TextView) helper.getView(R.id.tv_title)).gotoCopyState();
                return true;
              }
            });

  }

}
