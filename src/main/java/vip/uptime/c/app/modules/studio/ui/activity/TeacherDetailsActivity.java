/*
 * Shows one teacher's profile header above a paged list of that teacher's dynamics, with
 * pull-to-refresh and load-more. The teacher normally comes from the "TeacherEntity" extra.
 * Without it, a stored user whose saved state type is "teacher" is used instead, and the profile
 * is fetched through the presenter and arrives in showTeachers. userId, set in initData, is the
 * key for every later loadDynamics call from refresh, load-more and incoming EmptyEventB events.
 * dynamicList is shared with the adapter, and showDynamics updates it in place.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.EmptyEventB;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.ui.adapter.CircleOfFriendsAdapter;
import vip.uptime.app.modules.studio.component.TeacherDetailsComponent;
import vip.uptime.app.modules.studio.di.TeacherDetailsModule;
import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.app.modules.studio.presenter.TeacherDetailsPresenter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 老师个人动态
 */
public class TeacherDetailsActivity extends BaseToolbarActivity<TeacherDetailsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TeacherDynamicContract.View2 {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RoundedImageView avatarView;
    private TextView classView;
    private TextView nameView;
    private TextView infoView;

    /**
     * Set only in initData. If neither branch there assigns it, it stays null and is still passed
     * to loadDynamics by onRefresh and onLoadMoreRequested.
     */
    private String userId;
    private TeacherEntity teacher;
    private List<DynamicEntity> dynamicList = new ArrayList<>();
    private CircleOfFriendsAdapter adapter = null;
    private UMImage shareImage;
    private View headerView = null;

    //友盟分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA plateform) {
            Toast.makeText(getHostActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA plateform, Throwable t) {
            // Picks the message by looking for a fixed substring in the error text. Every other
            // error gets the generic failure toast.
            if (t.getMessage() != null && t.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(getHostActivity(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getHostActivity(), "分享失败", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA plateform) {
            Toast.makeText(getHostActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity with a TeacherDetailsModule bound to it. This is how mPresenter is
        // supplied before the loads in initData.
        TeacherDetailsComponent.builder()
                .initialize(appComponent)
                .teacherDetailsModule(new TeacherDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // This is null when the screen starts without the extra, which sends initData to the
        // stored-user branch.
        teacher = (TeacherEntity) getIntent().getSerializableExtra("TeacherEntity");
        adapter = new CircleOfFriendsAdapter(this, dynamicList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.view_divider)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_5dp))
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        // Keeps the profile header visible even when showEmptyView installs the "no dynamics"
        // view.
        adapter.setHeaderAndEmpty(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        //头部
        headerView = LayoutInflater.from(this).inflate(R.layout.item_teacher_details_head, null);
        // The header's child views are looked up once here. initData and showTeachers then fill
        // them with the teacher's photo, avatar, name, introduction and course.
        adapter.addHeaderView(headerView);
        avatarView = (RoundedImageView) headerView.findViewById(R.id.image_head);
        classView = (TextView) headerView.findViewById(R.id.txt_teacher_class);
        nameView = (TextView) headerView.findViewById(R.id.txt_teacher_name);
        infoView = (TextView) headerView.findViewById(R.id.txt_teacher_info);


        //图片分享
        shareImage = new UMImage(getHostActivity(), R.mipmap.ic_launcher);


        //设置点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //注册订阅广播
        EventBus.getDefault().register(TeacherDetailsActivity.this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A passed-in teacher is shown at once, with no profile request, and its userId drives the
        // dynamics list.
        if (teacher != null) {
            Glide.with(this)
                    .load(teacher.getUserPhoto())
                    .apply(ImageOptions.bgOptions)
                    .into(mIvBg);
            Glide
                    .with(this)
                    .load(teacher.getUserAvatar())
                    .apply(ImageOptions.avatarOptions)
                    .into(avatarView);
            nameView.setText(teacher.getUserFullName());
            infoView.setText(teacher.getUserIntroduction());
            classView.setText(teacher.getCourse());
            //加载授课动态
            userId = teacher.getUserId();
            // The first load passes true, true. onRefresh passes false, true, and load-more passes
            // false, false.
            mPresenter.loadDynamics(userId, true, true);
        } else {
            UserEntity user = (UserEntity) DataHelper.getDeviceData(getHostActivity(), "KEY_USER_BEAN");
            // The fallback runs only when a user object is stored and the saved state type equals
            // "teacher". Otherwise nothing is loaded and the header stays blank.
            if (user != null && "teacher".equals(DataHelper.getStringSF(getHostActivity(), "USER_STATE_TYPE"))) {//默认为老师信息
                //加载老师信息
                mPresenter.loadTeachers();
                //加载授课动态
                userId = user.getUserId();
                // The stored user's id is used right away, so dynamics load alongside the profile
                // request instead of waiting for showTeachers.
                mPresenter.loadDynamics(userId, true, true);
            }
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Reloads using whatever userId initData chose.
        mPresenter.loadDynamics(userId, false, true);
    }

    //加载更多数据
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadDynamics(userId, false, false);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // A swipe refresh only clears its own spinner. Any other load closes the progress dialog
        // instead.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getHostActivity(), message);
    }

    @Override
    public void showDynamics(PageData<DynamicEntity> data) {
        // A first page replaces the list and later pages append, matching the refresh and
        // load-more calls above.
        if (data.getPage() == 1) {
            dynamicList.clear();
        }
        if (data.getList() != null) {
            dynamicList.addAll(data.getList());
        }
        // Load-more stays on while getPage() is below getPageSize(). For example, page 2 against
        // 10 keeps it on and completes the current load, and page 10 turns it off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();

        // Only a first page with no entries leaves the list empty and brings up the empty view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showTeachers(PageData<TeacherEntity> data) {
        // Only the first entry is used. A null or empty list leaves both the header and teacher as
        // they were.
        if (data.getList() != null && data.getList().size() != 0) {
            teacher = data.getList().get(0);
            //显示老师信息
            Glide.with(this)
                    .load(teacher.getUserPhoto())
                    .apply(ImageOptions.bgOptions)
                    .into(mIvBg);
            Glide
                    .with(this)
                    .load(teacher.getUserAvatar())
                    .apply(ImageOptions.avatarOptions)
                    .into(avatarView);
            nameView.setText(teacher.getUserFullName());
            infoView.setText(teacher.getUserIntroduction());
            classView.setText(teacher.getCourse());
            return;
        }
    }

    //配置空页面显示
    private void showEmptyView() {
        adapter.removeAllFooterView();
        TextView emptyView = new TextView(getHostActivity());
        // The match-parent width and centred gravity keep the message horizontally centred in the
        // list area.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无动态消息！");
        emptyView.setTextSize(18);
        emptyView.setTextColor(getResources().getColor(R.color.color_9c));
        // The top padding is twice the value dip2px returns for 30. For example, a return of 90
        // gives 180 px of padding above the message.
        emptyView.setPadding(0, AppUtils.dip2px(getHostActivity(), 30) * 2, 0, 0);
        // The adapter is set on the RecyclerView again right after the text view becomes its empty
        // view.
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册订阅广播
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result is forwarded to the Umeng share API after the base handling, so results
        // from screens it launched reach it.
        UMShareAPI.get(getHostActivity()).onActivityResult(requestCode, resultCode, intent);
    }

    //接收广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEventB event) {
        // Any EmptyEventB reloads the dynamics exactly as a pull-to-refresh does, for the current
        // userId.
        onRefresh();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_teacher_details;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
