/*
 * Shows one section's content items as a list that grows page by page each time the user taps the
 * go-on button. The presenter loads content and calls showCourseContent, which appends items,
 * manages the end-of-list footer and scrolls to the newest item. When the last item needs an
 * answer, the button submits the selected answers instead, and onAnswerSubmitted allows loading to
 * continue. Playback is shared with the adapter and the video player library, so players are reset
 * when rows scroll away, on pause and on destroy. Comment counts changed on the comment screen
 * arrive as CommentCountEvent, and reaching the last page posts CourseRefreshEvent so
 * CourseActivity reloads.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CommentCountEvent;
import vip.uptime.app.event.CourseRefreshEvent;
import vip.uptime.c.app.modules.studio.contract.CourseContentContract;
import vip.uptime.app.modules.studio.component.CourseDetailsActivityComponentImpl;
import vip.uptime.app.modules.studio.di.CourseDetailsModule;
import vip.uptime.c.app.modules.studio.entity.CourseContentEntity;
import vip.uptime.c.app.modules.studio.entity.CourseContentItemEntity;
import vip.uptime.app.modules.studio.presenter.CourseDetailsPresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.CourseDetailAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class CourseDetailsActivity extends BaseToolbarActivity<CourseDetailsPresenter> implements CourseContentContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CourseDetailAdapter adapter;
    private List<CourseContentItemEntity> contents = new ArrayList<>();
    private String sectionId;
    private String sectionName;
    /**
     * Main-thread handler used to update a row's audio icon after its player has been paused.
     */
    private Handler handler = new Handler();
    /**
     * Taken from the last loaded item; "1" makes the button submit answers, and onAnswerSubmitted
     * sets it to "0" so the next tap loads more content.
     */
    private String questionFlag;

    /**
     * 注入
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CourseDetailsActivityComponentImpl
            .builder()
            .appComponent(appComponent)
            .courseDetailsModule(new CourseDetailsModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initView() {
        sectionId = getIntent().getStringExtra("SectionId");
        sectionName = getIntent().getStringExtra("SectionName");
        setTitle(sectionName);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the section id and the same contents list that showCourseContent fills
        // and that the click handlers index by position.
        adapter = new CourseDetailAdapter(contents, sectionId);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Divider decoration built from the transparent colour and the divider_item_height_25dp
        // size, so items are separated by blank space.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.transparent)
            .showLastDivider()
            .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_25dp))
            .build());

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Every attached row that holds a video player gets a white thumbnail background,
                // a hidden top bar and the list play icon, so recycled rows look the same.
                JzvdStd jzvdStd = view.findViewById(R.id.videoplayer);
                if (jzvdStd != null) {
                    jzvdStd.thumbImageView.setBackgroundResource(R.color.white);
                    jzvdStd.topContainer.setVisibility(View.GONE);
                    jzvdStd.startButton.setImageResource(R.drawable.icon_video_list_play);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // A row leaving the screen stops all videos only when it holds the currently
                // playing URL and that player is not in full screen; a full-screen video keeps
                // playing while its row scrolls away.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.resetAllVideos();
                    }
                }

                // Audio rows keep their MediaPlayer as the view tag; a player that is not playing
                // needs nothing, otherwise it is paused and its icon is set back to the play
                // image.
                if (view.getTag() != null && view.getTag() instanceof MediaPlayer) {
                    MediaPlayer mMediaPlayer = (MediaPlayer) view.getTag();
                    if (!mMediaPlayer.isPlaying()) {
                        return;
                    }
                    mMediaPlayer.pause();
                    // The icon change is posted to run after the detach callback returns; any
                    // failure to find or update the image view is only logged.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ImageView imageView = view.findViewById(R.id.imageView);
                                imageView.setImageResource(R.drawable.icon_class_audio_play);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<LocalMedia> data = new ArrayList<>();
                // Tapping an image opens a full-screen preview that uses the item's content as the
                // media path.
                if (view.getId() == R.id.image) {
                    data.add(new LocalMedia(contents.get(position).getContent(), 1, 1, null));
                    PictureSelector.create(getHostActivity())
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, data);
                } else if (view.getId() == R.id.tv_comment) {
                    // Tapping the comment count opens the comment screen; the position is passed
                    // along so that the CommentCountEvent sent back can update the matching item.
                    Intent intent = new Intent(getHostActivity(), CourseDetailsCommentActivity.class);
                    intent.putExtra("sectionId", sectionId);
                    intent.putExtra("contentId", contents.get(position).getContentId());
                    intent.putExtra("commentCount", contents.get(position).getCommentCount());
                    intent.putExtra("position", position);
                    AppUtils.startActivity(getHostActivity(), intent);
                }
            }
        });

        // Pairs with the unregister in onDestroy; CommentCountEvent is delivered only while the
        // activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadContents(sectionId, true, true);
    }

    /*-------------------------------------视频播放------------------------------------------ */
    @Override
    public void onBackPressed() {
        // When the video player handles back itself, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video and adapter playback when the screen is left, so it does not keep running in
        // the background.
        Jzvd.resetAllVideos();
        adapter.pauseAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its media; after the unregister, no further events reach this
        // activity.
        adapter.releaseAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCourseContent(boolean isLoadMore, boolean isScrollToEnd, ResultData<CourseContentEntity> result) {
        boolean isLoaded = false;
        // A scroll-to-end load replaces the list: it is cleared, then refilled with history items
        // first and the new page after them; other loads only append.
        if (isScrollToEnd) {
            isLoaded = true;
            contents.clear();
        }

        // isLoaded ends true for every scroll-to-end load, even an empty one, and otherwise only
        // when new content arrived.
        if (isScrollToEnd && result.getData().getHistoryList() != null && result.getData().getHistoryList().size() > 0) {
            isLoaded = true;
            contents.addAll(result.getData().getHistoryList());
        }

        if (result.getData().getContentList() != null && result.getData().getContentList().size() > 0) {
            isLoaded = true;
            contents.addAll(result.getData().getContentList());
        }

        adapter.notifyDataSetChanged();

        // Paging compares page with pageSize: page 2 of 3 finishes this load-more round, while
        // page 3 of 3 counts as the last page.
        if (result.getPage() < result.getPageSize()) {
            adapter.loadMoreComplete();
        } else {
            adapter.isLoadMoreEnable();
        }

        // On the last page, a CourseRefreshEvent makes CourseActivity reload its section list.
        if (result.getPage() >= result.getPageSize()) {
            EventBus.getDefault().post(new CourseRefreshEvent());
        }

        if (adapter.getData().size() == 0) {
            showEmptyView();
        } else {
            // Only calls that are not load-more touch the footer: the end-of-course footer is
            // added once on the last page and removed otherwise, and the footer count check
            // prevents duplicates.
            if (!isLoadMore) {
                if (result.getPage() >= result.getPageSize()) {
                    if (adapter.getFooterLayoutCount() == 0) {
                        ViewGroup viewGroup = (ViewGroup) View.inflate(getHostActivity(), R.layout.view_course_load_more_end, null);
                        adapter.addFooterView(viewGroup);
                    }
                } else {
                    if (adapter.getFooterLayoutCount() > 0) {
                        adapter.removeAllFooterView();
                    }
                }
            }
            if (isLoaded) {
                // The last item decides whether the next button tap submits an answer.
                questionFlag = contents.get(contents.size() - 1).getNeedQuestion();
                // Jumps to the last row, then after 1 ms scrolls down by the list's height so the
                // bottom of a tall last item is shown; a negative height is clamped to 0.
                mRecyclerView.scrollToPosition(adapter.getData().size() - 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int height = mRecyclerView.getMeasuredHeight();
                        if (height < 0) {
                            height = 0;
                        }
                        mRecyclerView.scrollBy(0, height);
                    }
                }, 1);
            }
        }
    }

    /**
     * 提交答案后的回调
     */
    @Override
    public void onAnswerSubmitted() {
        // Marks the last item as answered so the adapter can show it as checked; an empty list is
        // skipped.
        if (contents != null && contents.size() > 0) {
            contents.get(contents.size() - 1).setQuestionIsCheck("1");
            adapter.notifyDataSetChanged();
        }
        questionFlag = "0";
    }

    private void showEmptyView() {
        // Placeholder for a section with no content, stretched to full height; it is set as the
        // adapter's empty view after footers are removed, and the adapter is set again to redraw.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        LinearLayout linearLayout = emptyView.findViewById(R.id.linearLayout);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("暂无课程内容");
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getHostActivity(),message);
    }

    /**
     * Time of the last accepted button tap, in milliseconds since the epoch, used by the 500 ms
     * guard in ongo.
     */
    private long lastClickTime = 0;

    @OnClick(R.id.tv_go_on)
    void ongo() {
        long curTime = System.currentTimeMillis();
        // Taps within 500 ms of the last accepted tap are dropped; a tap at 1200 after one
        // accepted at 1000 is ignored.
        if (curTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = curTime;

        // While a question is pending, the selected answers for the last item's content id are
        // read from the adapter; if none are selected, a prompt is shown and nothing is sent.
        if ("1".equals(questionFlag) && contents.size() > 0) {
            String id = contents.get(contents.size() - 1).getContentId();
            List<String> results = adapter.selectedAnswers.get(id);
            if (results == null || results.size() == 0) {
                showMessage("请做出你的选择");
            } else {
                String answer = "";
                // Answers are joined with commas and no trailing comma: ["A", "C"] becomes "A,C".
                for (int i = 0; i < results.size(); i++) {
                    answer += results.get(i) + (i + 1 == results.size() ? "" : ",");
                }
                mPresenter.submitAnswer(sectionId, answer, id);
            }
        } else {
            // Otherwise the next content is requested, and showCourseContent appends it without
            // clearing the list.
            mPresenter.loadContents(sectionId, false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentCountEvent event) {
        // Positions outside the current list are ignored, for example after the list has been
        // reloaded with fewer items.
        if (contents.size() > event.getPosition()) {
            contents.get(event.getPosition()).setCommentCount(event.getCommentCount());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取宿主Activity
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course_details;
    }

}
