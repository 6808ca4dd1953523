/*
 * Shows a bottom-anchored two-wheel picker: the first wheel lists card types by package name, and
 * the second lists the cards of whichever type is selected. setCardTypes fills the first wheel at
 * index 0 and loads that type's cards into the second. Turning the first wheel calls updateCards
 * to refill the second from the chosen type. The cards list stays in the same order as the second
 * wheel's items, so confirm maps the wheel position straight to a card and hands it to the
 * listener.
 */
package vip.uptime.app.modules.teacher.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.EnrollEntity;
import vip.uptime.c.app.widget.wheelview.WheelView;
import vip.uptime.core.utils.AppUtils;

public class CardTypeSelectDialog {

    private Dialog dialog;
    private View contentView;
    private List<String> packageNames = new ArrayList<>();
    private List<String> cardNames = new ArrayList<>();

    private WheelView packageWheel;
    private WheelView cardWheel;
    private TextView cancelButton;
    private TextView confirmButton;

    private CardSelectListener listener;
    /**
     * Same order as packageNames, so the package wheel's selected position indexes straight into
     * this list.
     */
    private List<EnrollEntity.CardTypeListBean> cardTypes = new ArrayList<>();
    /**
     * Matches cardNames entry for entry, so a cardWheel position picks the matching card object.
     */
    private List<EnrollEntity.CardTypeListBean.CardListBean> cards = new ArrayList<>();

    public CardTypeSelectDialog(final Context context) {
        // 底部弹出的对话框
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_enroll_cardtype_select, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(context);
        // Fixed 250 dp height converted to pixels, while the width spans the whole screen.
        params.height = AppUtils.dip2px(context, 250);
        window.setAttributes(params);

        packageWheel = (WheelView) contentView.findViewById(R.id.wv1);
        cardWheel = (WheelView) contentView.findViewById(R.id.wv2);
        cancelButton = (TextView) contentView.findViewById(R.id.img_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.img_ok);
        // 选择对话框事件
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no cards for the chosen type, the dialog stays open and shows a toast so
                // another type can be picked.
                if (cards.size() == 0) {
                    AppUtils.makeText(context, "该类型暂无套餐，请选择其他类型套餐");
                    return;
                }
                // The dialog closes whether or not a listener is registered; only the callback
                // depends on it.
                dialog.dismiss();
                if (listener != null) {
                    EnrollEntity.CardTypeListBean.CardListBean card = cards.get(cardWheel.getSelectedPosition());
                    listener.onConfirm(card);
                }
            }
        });

        packageWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // Uses the wheel's selected position to pick the type, then swaps the card wheel
                // over to that type's cards.
                EnrollEntity.CardTypeListBean cardTypeListBean = cardTypes.get(packageWheel.getSelectedPosition());
                updateCards(cardTypeListBean.getCardList());
            }
        });
    }

    public void show() {
        dialog.show();
        // Rechecks visibility on every show, so an empty card list hides the second wheel even on
        // first display.
        if (cardNames.size() == 0) {
            cardWheel.setVisibility(View.INVISIBLE);
        } else {
            cardWheel.setVisibility(View.VISIBLE);
        }
    }

    public void setCardSelectListener(CardSelectListener listener) {
        this.listener = listener;
    }

    public void setCardTypes(List<EnrollEntity.CardTypeListBean> cardTypes) {
        this.cardTypes.clear();
        this.packageNames.clear();
        if (cardTypes != null && cardTypes.size() > 0) {
            this.cardTypes.addAll(cardTypes);
            for (EnrollEntity.CardTypeListBean type : cardTypes) {
                packageNames.add(type.getPackageName());
            }
            packageWheel.setItems(packageNames, 0);
        }

        // Starts the card wheel on the first type, matching the index 0 selection above; null or
        // empty input clears the card wheel instead.
        if (cardTypes != null && cardTypes.size() > 0) {
            updateCards(cardTypes.get(0).getCardList());
        } else {
            updateCards(null);
        }
    }

    private void updateCards(List<EnrollEntity.CardTypeListBean.CardListBean> cards) {
        this.cardNames.clear();
        this.cards.clear();
        if (cards != null && cards.size() > 0) {
            this.cards.addAll(cards);
            for (EnrollEntity.CardTypeListBean.CardListBean cardle : cards) {
                cardNames.add(cardle.getName());
            }
        }
        // The selection restarts at position 0 each time a new type's cards are loaded.
        cardWheel.setItems(cardNames, 0);

        if (cardNames.size() == 0) {
            cardWheel.setVisibility(View.INVISIBLE);
        } else {
            cardWheel.setVisibility(View.VISIBLE);
        }
    }

    public interface CardSelectListener {
        void onConfirm(EnrollEntity.CardTypeListBean.CardListBean cardList);
    }
}
