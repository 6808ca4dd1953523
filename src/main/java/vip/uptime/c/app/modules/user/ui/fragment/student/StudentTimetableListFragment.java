/*
 * Shows a student's course cards in a swipeable banner, with the schedule list of the selected
 * card below it. The presenter loads the data, with true on first show and false on
 * pull-to-refresh. It answers through showTaocanList, which replaces cardList and scheduleList,
 * fills the banner, sizes it and lists the first card's schedules. Swiping to another page swaps
 * in that card's schedules. Tapping a card opens its timetable unless the card is closed or
 * expired. scheduleList is the same instance the adapter holds, so it is changed in place and
 * followed by notifyDataSetChanged; with no cards, an empty view replaces the list.
 */
package vip.uptime.c.app.modules.user.ui.fragment.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;
import vip.uptime.app.modules.user.di.StudentTimetableListComponent;
import vip.uptime.c.app.modules.user.di.StudentTimetableModule;
import vip.uptime.c.app.modules.user.entity.MyTaocanListEntity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.app.modules.user.presenter.StudentTimetableListPresenter;
import vip.uptime.c.app.modules.user.ui.adapter.TaocanScheduleAdapter;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 显示学员的课卡及课卡对应的课表
 */
public class StudentTimetableListFragment extends BaseFragment<StudentTimetableListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MyTaocanContract.MyTaocanView {

    /**
     * Bound by the binding class; the fields are null after unbind, which is why stopLoading
     * checks this one.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner_normal)
    MZBannerView mMZBanner;

    /**
     * The adapter holds this same list object, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<MyTaocanListEntity.ScheduleListBean> scheduleList = new ArrayList<>();
    /**
     * Kept in banner page order, so a page position from onPageSelected indexes straight into it.
     */
    private ArrayList<MyTaocanListEntity> cardList = new ArrayList<>();
    private TaocanScheduleAdapter adapter = null;

    /**
     * Fragment.getActivity returns null while the fragment is not attached, so callers must allow
     * for null.
     */
    @Nullable
    @Override
    public Activity getViewActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the timetable component with this fragment as the view of StudentTimetableModule
        // and injects into this fragment.
        StudentTimetableListComponent
                .builder()
                .appComponent(appComponent)
                .studentTimetableModule(new StudentTimetableModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_student_timetable, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws color_bg dividers 5dp high between rows, and also after the last row.
        mRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.color_bg)
                        .showLastDivider()
                        .size(getActivity().getResources().getDimensionPixelSize(R.dimen.divider_item_height_5dp))
                        .build());

        adapter = new TaocanScheduleAdapter(scheduleList);

        mRecyclerView.setAdapter(adapter);

        // Pull-to-refresh calls onRefresh, which reloads with false; the first load passes true.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 加载课程安排
        mPresenter.loadTimetableList(true);


        // 点击课卡打开课表
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The tag is the entity that CourseCardHolder.onBind stored on the page view, so
                // this cast relies on that holder being used.
                MyTaocanListEntity model = (MyTaocanListEntity) view.getTag();
                // Comparing from the constant side treats a null flag as not closed. A closed card
                // is checked before expiry, so it reports closed even when it is also expired.
                if ("1".equals(model.getIsClose())) {
                    // 已经退卡
                    showMessage("已退卡");
                    return;
                }

                if ("1".equals(model.getIsExpire())) {
                    // 已经过期
                    showMessage("已失效");
                    return;
                }

                // Opens TimetableActivity in month mode for the card's student group id, with the
                // other extras set as shown.
                Intent intent = new Intent(getActivity(), TimetableActivity.class);
                intent.putExtra("TYPE_KEY", TimetableActivity.TYPE_MONTH);
                intent.putExtra("WEEK_KEY", false);
                intent.putExtra("LEAVE_KEY", true);
                intent.putExtra("STUDENT_ID_KEY", model.getStuGroupId());
                intent.putExtra("IsResult", false);

                startActivity(intent);
            }

        });

        // 监听mMZBanner滑动到某一页
        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Ignores positions outside cardList, so a page index beyond the current list
                // cannot throw.
                if (position >= cardList.size()) return;
                // Clearing first means a card whose schedule list is null or empty shows an empty
                // list.
                scheduleList.clear();
                MyTaocanListEntity entity = cardList.get(position);
                if (entity.getScheduleList() != null && entity.getScheduleList().size() > 0) {
                    scheduleList.addAll(entity.getScheduleList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onRefresh() {
        mPresenter.loadTimetableList(false);

    }


    @Override
    public void showTaocanList(PageData<MyTaocanListEntity> pageData) {
        // Both lists are emptied before filling, so stale cards or schedules never survive a
        // reload; a null page list leaves them empty.
        cardList.clear();
        scheduleList.clear();
        // 初始化Card
        if (pageData.getList() != null) {
            cardList.addAll(pageData.getList());
        }
        // 设置卡片数据
        mMZBanner.setPages(cardList, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return createHolder();
            }

            @NonNull
            public CourseCardHolder createHolder() {
                return new CourseCardHolder();
            }

        });
        // The cast assumes the banner sits in a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMZBanner.getLayoutParams();

        if (cardList.size() > 0) {
            // With at least one card the banner is 140dp tall and starts; otherwise its height is
            // 0, which collapses it.
            layoutParams.height = AppUtils.dip2px(getActivity(), 140.0F);
            mMZBanner.start();
            // The first card is the first page shown, so its schedules fill the list at once.
            // pageData.getList() is non-null here because cardList is only filled from it.
            if (pageData.getList().get(0).getScheduleList() != null && pageData.getList().get(0).getScheduleList().size() > 0) {
                scheduleList.addAll(pageData.getList().get(0).getScheduleList());

            }
            adapter.notifyDataSetChanged();
        } else {
            layoutParams.height = 0;
        }
        mMZBanner.setLayoutParams(layoutParams);
        mMZBanner.setIndicatorVisible(false);

        // 数据为空时显示空白页
        if (cardList.size() == 0) {
            showEmptyView();
        }
    }

    private void showEmptyView() {

        // Inflated with the list's parent only for layout params, and not attached to it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);

        // If no office is cached, the layout's default content text stays in place.
        UserEntity.UserOfficeListBean model = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (model != null) {
            tvContent.setText("联系" + model.getOfficeName() + "给你排课吧");
        }
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText("你还没有课表安排");


        // Drops any footers so only the empty view shows, then sets the same adapter again so the
        // list lays out anew.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(adapter);

    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void stopLoading() {
        // Null when the view is already unbound, since the binding class's unbind clears this
        // field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        stopProgressDialog();
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * One holder per banner page: createView inflates the card and caches its child views, and
     * onBind fills them for one card.
     */
    public static class CourseCardHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<MyTaocanListEntity> {
        private View itemView;
        private TextView balanceText;// 卡内余额
        private TextView cardNameText;// 卡名
        private TextView payTypeText;// 课卡类型
        private TextView cardPriceText;// 售价
        private TextView discountPriceText;// 折扣
        private TextView courseSituationText;// 消课情况
        private TextView dateText;// 有效期
        private TextView companyNameText;// 课程及班级名
        private RelativeLayout cardLayout;// 卡背景
        private ImageView invalidImage;
        private ImageView closeImage;


        @Override
        public View createView(Context context) {
            // 返回页面布局
            itemView = LayoutInflater.from(context).inflate(R.layout.item_student_details_course_list, null);
            balanceText = (TextView) itemView.findViewById(R.id.txt_balance);
            cardNameText = (TextView) itemView.findViewById(R.id.txt_cardName);
            payTypeText = (TextView) itemView.findViewById(R.id.tv_payType);

            cardLayout = itemView.findViewById(R.id.rl_card);
            cardPriceText = (TextView) itemView.findViewById(R.id.tv_cardPrice);
            discountPriceText = (TextView) itemView.findViewById(R.id.tv_discountPrice);

            courseSituationText = (TextView) itemView.findViewById(R.id.tv_courseSituation);

            dateText = (TextView) itemView.findViewById(R.id.tv_date);

            companyNameText = (TextView) itemView.findViewById(R.id.txt_companyName);

            invalidImage = itemView.findViewById(R.id.iv_card_invalid);
            closeImage = itemView.findViewById(R.id.iv_card_Close);

            return itemView;
        }

        @Override
        public void onBind(Context context, int position, MyTaocanListEntity data) {
            // 数据绑定
            balanceText.setText("余额" + "  " + data.getBalance());
            cardNameText.setText(data.getCardName());
            payTypeText.setText(data.getPayType());

            cardPriceText.setText("¥" + " " + data.getTotalPay());
            discountPriceText.setText("（已减" + data.getDiscountPrice() + "元)  ");

            courseSituationText.setText(data.getCourseSituation());

            // Only the start date is checked; when it is present, the end date must also be
            // non-null or replace throws. Dashes in both dates become dots.
            if (!TextUtils.isEmpty(data.getStartDate())) {

                dateText.setText(data.getStartDate().replace("-", ".") + " - " + data.getEndDate().replace("-", "."));
            } else {
                dateText.setText("暂不开卡");
            }

            // The click listener in the fragment reads this tag back to find the tapped card.
            itemView.setTag(data); // 传递数据，监听时实用

            // Joins every "course class" pair with " / ", then cuts the trailing three-character
            // separator; e.g. entries "Piano A" and "Jazz B" give "Piano A / Jazz B". With no
            // entries the text is empty.
            String className = "";
            if (data.getClassStuList() != null && data.getClassStuList().size() > 0) {
                String temp = "";
                for (int i = 0; i < data.getClassStuList().size(); i++) {
                    temp += data.getClassStuList().get(i).getCourseName() + " " + data.getClassStuList().get(i).getClassName();
                    temp += " / ";
                }
                className = temp.substring(0, temp.length() - 3);

            }
            companyNameText.setText(className);


            // A closed card gets the invalid background and the close badge. The return skips the
            // expiry check, so closed wins over expired.
            if ("1".equals(data.getIsClose())) {
                // 已经退卡
                Glide.with(context)
                        .load(R.drawable.bg_card_invalid)
                        .into(new SimpleTarget() {
                            // The loaded drawable becomes the card layout's background rather than
                            // going into an ImageView.
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                applyDrawable((Drawable) resource, transition);
                            }

                            private void applyDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                cardLayout.setBackground(drawable);
                            }
                        });

                closeImage.setVisibility(View.VISIBLE);
                return;
            }

            // An expired card gets the same invalid background plus the invalid badge.
            if ("1".equals(data.getIsExpire())) {
                // 已经过期
                Glide.with(context)
                        .load(R.drawable.bg_card_invalid)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                applyDrawable((Drawable) resource, transition);
                            }

                            private void applyDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                cardLayout.setBackground(drawable);
                            }
                        });

                invalidImage.setVisibility(View.VISIBLE);
            } else {
                // An active card gets the normal card background, and both badges are hidden.
                Glide.with(context)
                        .load(R.drawable.bg_card_shape)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                applyDrawable((Drawable) resource, transition);
                            }

                            private void applyDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                cardLayout.setBackground(drawable);
                            }
                        });
                invalidImage.setVisibility(View.GONE);
                closeImage.setVisibility(View.GONE);
            }
        }
    }
}
