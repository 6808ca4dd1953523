/*
 * Binds a student's cards into rows sized to the screen width minus 43dp, with margins that depend
 * on position. Each bind fills balance, card name, pay type, price, discount, course situation,
 * start date and a slash-joined list of the classes the card covers. The closed and expired flags
 * then choose the background image and which status marker shows, with the background applied only
 * if the row still holds the same item.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.EnrollStudentDetailsEntity;
import vip.uptime.core.utils.AppUtils;

public class EnrollStudentDetailsAdapter extends BaseQuickAdapter<EnrollStudentDetailsEntity.CardListBean, BaseViewHolder> {
    /**
     * Same list reference passed to the base adapter; only its size is read, to recognise the last
     * position.
     */
    private List<EnrollStudentDetailsEntity.CardListBean> cardList;

    public EnrollStudentDetailsAdapter(@Nullable List<EnrollStudentDetailsEntity.CardListBean> data) {
        super(R.layout.item_enroll_student_details_item, data);
        this.cardList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollStudentDetailsEntity.CardListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, EnrollStudentDetailsEntity.CardListBean item) {
        // Example: a 720px-wide screen at density 2 gives 720 minus about 86px, roughly 634px per
        // card.
        int width = AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 43);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.convertView.getLayoutParams();
        layoutParams.width = width;
        int paddingleft = AppUtils.dip2px(mContext, 23);
        int paddingRight = AppUtils.dip2px(mContext, 20);
        int paddingOther = AppUtils.dip2px(mContext, 5);

        // First card gets 23dp on the left, last card 20dp on the right, every inner edge 5dp; a
        // single card matches the first case, so its right margin is only 5dp.
        if (holder.getPosition() == 0) {
            layoutParams.setMargins(paddingleft, 0, paddingOther, 0);
        } else if (holder.getPosition() == cardList.size() - 1) {
            layoutParams.setMargins(paddingOther, 0, paddingRight, 0);
        } else {
            layoutParams.setMargins(paddingOther, 0, paddingOther, 0);
        }


        holder.setText(R.id.txt_balance, "余额  " + item.getBalance());
        holder.setText(R.id.txt_cardName, item.getCardName());
        holder.setText(R.id.tv_payType, item.getPayType());
        holder.setText(R.id.tv_cardPrice, "¥ " + item.getTotalPay());

        // Discount text is wrapped in fixed brackets whatever its value, so a zero discount still
        // shows.
        holder.setText(R.id.tv_discountPrice, "（已减" + item.getDiscountPrice() + "元)  ");
        holder.setText(R.id.tv_courseSituation, item.getCourseSituation());
        String startTime = "暂不开卡";
        // Only a null start date gives the fallback text; an empty string still takes the labelled
        // branch.
        if (item.getStartDate() == null) {
            startTime = "暂不开卡";
        } else {
            startTime = "生效日期  " + item.getStartDate();
        }
        holder.setText(R.id.tv_date, startTime);
        StringBuilder businessName = new StringBuilder();
        String businessNames = "";
        if (item.getClassStuList() != null && item.getClassStuList().size() > 0) {
            for (int i = 0; i < item.getClassStuList().size(); i++) {
                businessName.append(item.getClassStuList().get(i).getCourseName() + " " + item.getClassStuList().get(i).getClassName());
                businessName.append(" / ");
            }
            // Each class appends its course and class then " / "; cutting the last three
            // characters drops the trailing separator, so two classes give "Piano A / Violin B". A
            // null or empty list leaves the text empty.
            businessNames = businessName.substring(0, businessName.length() - 3);
        }
        holder.setText(R.id.txt_companyName, businessNames);

        holder.convertView.setTag(R.id.txt_cardName, item);
        // Closed is checked before expired, so a card with both flags set shows only the closed
        // marker.
        if ("1".equals(item.getIsClose())) {//已注销
            // The background is loaded into a SimpleTarget bound to no view; the row is tagged with
            // its item so a load finishing after the row was rebound is ignored.
            Glide.with(mContext).load(R.drawable.bg_card_invalid).into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    // Identity check, so a load for a row since rebound to any other item object
                    // is ignored.
                    if (holder.convertView.getTag(R.id.txt_cardName) == item)
                        holder.convertView.setBackground((Drawable) resource);
                }
            });
            // The close marker is shown and the invalid marker cleared.
            holder.setVisible(R.id.iv_card_Close, true);
            holder.setVisible(R.id.iv_card_invalid, false);
        } else if ("1".equals(item.getIsExpire())) {//已失效

            // Expired cards use the same background as closed cards and differ only in the marker
            // shown.
            Glide.with(mContext).load(R.drawable.bg_card_invalid).into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    if (holder.convertView.getTag(R.id.txt_cardName) == item)
                        holder.convertView.setBackground((Drawable) resource);
                }
            });
            // The invalid marker is shown and the close marker cleared.
            holder.setVisible(R.id.iv_card_invalid, true);
            holder.setVisible(R.id.iv_card_Close, false);
        } else {//有效
            // Valid cards get the normal background and both markers hidden, clearing any marker a
            // recycled row kept from a closed or expired card.
            Glide.with(mContext).load(R.drawable.bg_card_shape).into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    if (holder.convertView.getTag(R.id.txt_cardName) == item)
                        holder.convertView.setBackground((Drawable) resource);
                }
            });
            holder.setVisible(R.id.iv_card_invalid, false);
            holder.setVisible(R.id.iv_card_Close, false);
        }


    }

}
