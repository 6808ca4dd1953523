/*
 * Binds the rows of a course section's content list: comment, text, image, video and audio rows
 * are chosen by view type. Then, for every row whatever its type, it adds an optional web link, an
 * optional file link and an optional question with selectable answers. Each audio row owns a
 * MediaPlayer stored in the row view's tag and tracked in players, playerSources and playIcons. A
 * per-row runnable kept in ticks refreshes the seek bar every second and records positions into
 * playProgress, keyed by audio URL. pauseAll pauses every player, resets every icon and saves
 * playProgress to device data under "MusicCache", which the constructor reads back. Picked answers
 * collect in selectedAnswers by content id, and releaseAll stops and frees every player.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseApplication;
import vip.uptime.c.app.modules.studio.entity.CourseContentItemEntity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsCommentActivity;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.c.app.widget.copy.CopyDiscussShowerUtil;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 描    述：课程内容详情adapter
 */
public class CourseDetailAdapter extends BaseMultiItemQuickAdapter<CourseContentItemEntity, BaseViewHolder> {
    /**
     * Maps a content id to the answer ids currently selected for that question; filled by the
     * answer-click handler and public so the owner can read the choices.
     */
    public Map<String,List<String>> selectedAnswers = new HashMap<>();
    /**
     * Every MediaPlayer created by this adapter, walked by pauseAll and releaseAll.
     */
    private List<MediaPlayer> players = new ArrayList<>();
    /**
     * Play/pause icons of the audio rows, which pauseAll resets to the play image.
     */
    private List<ImageView> playIcons = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * The audio URL each player was prepared with; a mismatch with the bound item tells a recycled
     * row to replace its player.
     */
    private Map<MediaPlayer,String> playerSources = new HashMap<>();
    /**
     * Players whose onPrepared has run. Only these record positions, so a player that is still
     * preparing never writes one.
     */
    private Set<MediaPlayer> preparedPlayers = new HashSet<>();
    /**
     * The progress runnable last posted on each row view, so a rebind can cancel it before posting
     * a new one.
     */
    private Map<View,Runnable> ticks = new HashMap<>();
    private String sectionId; // 阶段id
    /**
     * Maps an audio URL to its last playback position in milliseconds; seeded from device data so
     * a track resumes where it stopped.
     */
    private Map<String,Integer> playProgress;

    public CourseDetailAdapter(List<CourseContentItemEntity> data, String sectionId) {
        super(data);
        this.sectionId = sectionId;
        addItemType(1, R.layout.item_course_details_type_1);
        addItemType(5, R.layout.item_course_details_type_5);
        addItemType(6, R.layout.item_course_details_type_6);
        addItemType(7, R.layout.item_course_details_type_7);
        addItemType(8, R.layout.item_course_details_type_8);

        // Saved positions are read from device data under "MusicCache", the same key pauseAll
        // writes; an empty map is used when nothing was saved.
        Map<String, Integer> map = (Map<String, Integer>) DataHelper.getDeviceData(mContext, "MusicCache");
        if(map==null){
            map = new HashMap<String,Integer>();
        }
        playProgress = map;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final CourseContentItemEntity item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
        int padding = AppUtils.dip2px(mContext, 15);
        int top = AppUtils.dip2px(mContext, 20);
        // As in the comment list, only position 0 gets the top margin, and it is cleared otherwise
        // because rows are recycled.
        if(holder.getAdapterPosition()==0){
            layoutParams.setMargins(padding, top, padding, 0);
        } else {
            layoutParams.setMargins(padding, 0, padding, 0);
        }

        // Types without a branch here (anything besides 1, 5, 6, 7 and 8) get only the shared
        // sections below.
        if (1 == holder.getItemViewType()) {
            convertCommentItem(holder, item);
        } else if (5 == holder.getItemViewType()) {
            convertTextItem(holder, item);
        } else if (6 == holder.getItemViewType()) {
            convertImageItem(holder, item);
        } else if (7 == holder.getItemViewType()) {
            convertVideoItem(holder, item);
        } else if (8 == holder.getItemViewType()) {
            convertAudioItem(holder, item);
        }
        // These three sections run for every row type, and each hides its part when the item has
        // no data for it. This keeps a recycled row from showing another item's link or question.
        convertLinkItem(holder, item);
        convertFileLinkItem(holder,item);
        convertQuestionItem(holder,item);
    }

    private void convertCommentItem(final BaseViewHolder holder, final CourseContentItemEntity item) {
        RoundedImageView img_avatar = holder.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getSendUserPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);
        holder.setText(R.id.txt_userName, item.getSendUserName());
        holder.setText(R.id.tv_content,item.getContent());
        holder.setText(R.id.tv_comment,item.getCommentCount());
        // setGone shows the count only when it is non-empty and not "0": for example "3" is shown,
        // while "0" or "" hides it.
        holder.setGone(R.id.tv_comment,!TextUtils.isEmpty(item.getCommentCount())&&!"0".equals(item.getCommentCount()));
        // Taps on the count go to the owner's child-click listener.
        holder.addOnClickListener(R.id.tv_comment);

        View linearLayout = holder.getView(R.id.linearLayout);
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The copy popup also gets an action that opens the discussion screen for this
                // content. The position is read at tap time, so it reflects the row's current
                // place.
                new CopyDiscussShowerUtil(mContext, holder.getView(R.id.tv_content), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CourseDetailsCommentActivity.class);
                        intent.putExtra("sectionId",sectionId);
                        intent.putExtra("contentId",item.getContentId());
                        intent.putExtra("commentCount",item.getCommentCount());
                        intent.putExtra("position",holder.getAdapterPosition());
                        AppUtils.startActivity(mContext,intent);
                    }
                }).gotoCopyState();
                return false;
            }
        });
    }

    private void convertTextItem(BaseViewHolder holder, CourseContentItemEntity item) {
        holder.setText(R.id.tv_content,item.getContent());
    }

    private void convertImageItem(BaseViewHolder holder, CourseContentItemEntity item) {
        // For image content rows the content field is the image source; taps on it reach the
        // owner's child-click listener.
        RoundedImageView image = holder.getView(R.id.image);
        Glide.with(mContext)
                .load(item.getContent())
                .apply(ImageOptions.imageOptions)
                .into(image);
        holder.addOnClickListener(R.id.image); // 添加点击事件
    }

    private void convertVideoItem(BaseViewHolder holder, CourseContentItemEntity item) {
        JzvdStd videoplayer = holder.getView(R.id.videoplayer);
        // The content URL is passed through the application's proxy cache, and the player is given
        // the returned address instead of the raw one.
        String cachePath = BaseApplication.getProxyCache().getProxyUrl(item.getContent());
        videoplayer.setUp(new JZDataSource(cachePath), 0);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(AppUtils.dip2px(mContext, 10)))
                .placeholder(R.drawable.icon_defalut_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(item.getVideologo())
                .apply(options)
                .into(videoplayer.thumbImageView);
        // JzvdStd.payInterface is static, so each video bind replaces it. The hook pauses this
        // adapter's audio from its start callback, which keeps audio and video from playing
        // together.
        JzvdStd.payInterface = new Jzvd.PayInterface() {
            @Override
            public void start() {
                pauseAll();
            }
        };
    }

    private void convertAudioItem(final BaseViewHolder holder, final CourseContentItemEntity item) {
        LinearLayout button1 = holder.getView(R.id.button1);
        final ImageView imageView = holder.getView(R.id.imageView);
        final TextView tv2 = holder.getView(R.id.tv2);
        final SeekBar seekbar = holder.getView(R.id.seekbar);
        holder.setText(R.id.tv_title,item.getHreflable());

        // The player is cached in the row view's tag; a recycled row keeps its earlier player only
        // while it is bound to the same item, otherwise that player is released and replaced.
        Object player = holder.getConvertView().getTag();
        if (player != null && !TextUtils.equals(item.getContent(), playerSources.get(player))) {
            MediaPlayer old = (MediaPlayer) player;
            players.remove(old);
            playerSources.remove(old);
            preparedPlayers.remove(old);
            // The row's icon is removed here and added back below with the new player, so it is
            // never listed twice.
            playIcons.remove(imageView);
            old.release();
            imageView.setImageResource(R.drawable.icon_class_audio_play);
            player = null;
        }
        final MediaPlayer player1;
        if (player == null) {
            // The new player is prepared asynchronously. Any exception from setDataSource or
            // prepareAsync is only printed, leaving the player unprepared, so it never enters
            // preparedPlayers.
            player1 = new MediaPlayer();
            try {
                String cachePath = BaseApplication.getProxyCache().getProxyUrl(item.getContent());
                player1.setDataSource(cachePath);
                player1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player1.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration is in milliseconds, and the integer division already yields whole
                    // seconds: 185000 ms gives d = 185 and the label "03:05".
                    int d = Math.round(mp.getDuration() / 1000);
                    String time = String.format("%02d:%02d", d / 60, d % 60);
                    tv2.setText(time);
                    // The seek bar works in milliseconds, matching getCurrentPosition and seekTo.
                    seekbar.setMax(mp.getDuration());
                    // Restores the saved position for this URL, or 0 if none, in both the bar and
                    // the player.
                    Integer progress = playProgress.get(item.getContent());
                    seekbar.setProgress(progress==null? 0 :progress);
                    mp.seekTo(progress==null? 0 : progress);
                    preparedPlayers.add(mp);
                }
            });
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    imageView.setImageResource(R.drawable.icon_class_audio_play);
                    seekbar.setProgress(0);
                    // On completion the player is rewound and 0 is stored, so the next play, and
                    // the next screen after pauseAll saves, starts from the beginning.
                    player1.seekTo(0);
                    playProgress.put(item.getContent(), 0);
                }
            });
            players.add(player1);
            playerSources.put(player1, item.getContent());
            playIcons.add(imageView);
            // The tag lets a later bind of the same row view find and reuse this player.
            holder.getConvertView().setTag(player1);
        } else {
            // The player is reused. Its listeners were set when it was created for this same row
            // view, so the label, bar and icon they update are the ones on screen.
            player1 = (MediaPlayer) player;
        }

        final Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // The next tick is posted first. If the player has been released, isPlaying
                    // throws and the catch removes this runnable, which ends the loop.
                    holder.getConvertView().postDelayed(this, 1000);

                    if (player1.isPlaying()) {
                        seekbar.setProgress(player1.getCurrentPosition());
                    }
                    // Once the player is prepared, the position is recorded on every tick, even
                    // while paused, so pauseAll always saves the latest value.
                    if (preparedPlayers.contains(player1)) {
                        playProgress.put(item.getContent(), player1.getCurrentPosition());
                    }
                } catch (Exception e) {
                    holder.getConvertView().removeCallbacks(this);
                }
            }
        };

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting resets every Jzvd video and calls pauseAll before start, so only one
                // sound plays. pauseAll also saves progress and sets every icon back to play,
                // after which this row's icon is switched to pause.
                if (player1.isPlaying()) {
                    player1.pause();
                    imageView.setImageResource(R.drawable.icon_class_audio_play);
                } else {
                    Jzvd.resetAllVideos();
                    pauseAll();
                    player1.start();
                    imageView.setImageResource(R.drawable.icon_class_audio_paused);
                }
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The tick's own setProgress calls arrive with
                // fromUser false and are ignored, so they cause no seek loop.
                if (fromUser && player1 != null) {
                    player1.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // put returns the runnable this row view had from an earlier bind; it is cancelled so a
        // recycled row runs a single loop.
        Runnable previous = ticks.put(holder.getConvertView(), r);
        if (previous != null) {
            holder.getConvertView().removeCallbacks(previous);
        }
        // The first tick runs one second after binding.
        holder.getConvertView().postDelayed(r, 1000);
    }

    private void convertLinkItem(BaseViewHolder holder, final CourseContentItemEntity item) {
        View.OnClickListener listener = null;
        // With no href the section is hidden and a null listener is set, clearing any listener a
        // recycled row still held.
        if(TextUtils.isEmpty(item.getHref())){
            holder.setGone(R.id.include_link,false);
        } else {
            holder.setGone(R.id.include_link,true);
            holder.setText(R.id.tv_link_lable,item.getHreflable());
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebActivity.start(mContext,item.getHreflable(),item.getHref());
                }
            };
        }
        holder.setOnClickListener(R.id.include_link,listener);
    }

    private void convertFileLinkItem(BaseViewHolder holder, final CourseContentItemEntity item) {
        View.OnClickListener listener = null;
        // Follows the web-link pattern: the section is hidden and its listener cleared when there
        // is no file URL, otherwise the file opens in the web screen.
        if(TextUtils.isEmpty(item.getFileimgHref())){
            holder.setGone(R.id.include_file_link,false);
        } else {
            holder.setGone(R.id.include_file_link,true);
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebActivity.start(mContext,"文件链接",item.getFileimgHref());
                }
            };
        }
        holder.setOnClickListener(R.id.include_file_link,listener);
    }

    private void convertQuestionItem(final BaseViewHolder holder, final CourseContentItemEntity item) {
        // A missing or empty answer list hides the whole question section.
        if(item.getQuestionAnswerList()==null||item.getQuestionAnswerList().size()<=0){
            holder.setGone(R.id.include_question,false);
        } else {
            holder.setGone(R.id.include_question,true);
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            if(recyclerView==null) return;
            // The layout manager, divider and nested-scrolling setting are applied only once per
            // nested list; calling addItemDecoration on every bind would stack dividers.
            if(recyclerView.getLayoutManager()==null){
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setHasFixedSize(true);
                RecyclerView.ItemDecoration decoration =  new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(mContext)
                        .colorResId(R.color.transparent)
                        .showLastDivider()
                        .size(mContext.getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                        .build();
                recyclerView.addItemDecoration(decoration);
                recyclerView.setNestedScrollingEnabled(false);
            }
            QuestionAdapter questionAdapter;
            // A nested list that already has an adapter is given the new answers; otherwise a new
            // adapter is created.
            if (recyclerView.getAdapter() != null) {
                questionAdapter = (QuestionAdapter) recyclerView.getAdapter();
                questionAdapter.setNewData(item.getQuestionAnswerList());
            } else {
                questionAdapter = new QuestionAdapter(item.getQuestionAnswerList());
                recyclerView.setAdapter(questionAdapter);
            }
            recyclerView.setFocusable(false);
            // Set on every bind so the listener captures the item now shown in this row.
            questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.linearLayout:
                            // Taps change nothing when the item's question check flag is "1".
                            if(!"1".equals(item.getQuestionIsCheck())){
                                // Selections for this content id start as an empty list and are
                                // stored back below, which is needed the first time a question is
                                // answered.
                                List<String> answerIds = selectedAnswers.get(item.getContentId());
                                if(answerIds==null) answerIds= new ArrayList<>();
                                CourseContentItemEntity.QuestionAnswerListBeanX eantity = (CourseContentItemEntity.QuestionAnswerListBeanX)item.getQuestionAnswerList().get(position);

                                // For question type "1", a second, different answer is refused
                                // with a message. With [a] selected, tapping b shows the message,
                                // while tapping a again deselects it and leaves the list empty.
                                if("1".equals(item.getQuestionType())&&answerIds!=null&&answerIds.size()>0&&!answerIds.get(0).equals(eantity.getAnswerId())){ // 单选多选问题
                                    AppUtils.makeText(mContext,"只能选择一项");
                                    return;
                                }
                                // The row's selected state and the entity's userIsChecked flag
                                // flip together, so QuestionAdapter draws the same choice when it
                                // rebinds the row; the answer id is then added or removed to
                                // match.
                                view.setSelected(!view.isSelected());
                                eantity.setUserIsChecked(view.isSelected()?"1":"0");
                                if(view.isSelected()){
                                    answerIds.add(eantity.getAnswerId());
                                }else{
                                    answerIds.remove(eantity.getAnswerId());
                                }
                                selectedAnswers.put(item.getContentId(),answerIds);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Pauses only the players that are playing, sets every tracked icon to the play image, then
     * writes the whole playProgress map to device data.
     */
    public void pauseAll() {
        for (MediaPlayer player : players) {
            if (player.isPlaying()) {
                player.pause();
            }
        }

        for (ImageView icon : playIcons) {
            try {
                if (icon != null) {
                    icon.setImageResource(R.drawable.icon_class_audio_play);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DataHelper.saveDeviceData(mContext, "MusicCache", playProgress);
    }

    /**
     * Stops and releases each player; after this, each row's tick ends itself through its catch on
     * the next run.
     */
    public void releaseAll() {
        for (MediaPlayer player : players) {
            player.stop();
            player.release();
        }
    }
}
