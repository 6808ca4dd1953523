/*
 * Shows a bottom-anchored action sheet, as wide as the screen, for one list item. It offers
 * favorite plus either delete or report, and forwards the chosen action with that item's id to a
 * listener. The constructor wires all four buttons once. Each show method first stores the item id
 * and sets which buttons appear, and the click handlers later read whatever id the latest show
 * call stored. Every button dismisses the sheet, but cancel calls no listener method, and a
 * missing listener only skips the callback.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class MoreActionDialog {

    private Dialog dialog;
    private View contentView;
    private TextView favoriteText;
    private TextView deleteText;
    private TextView reportText;
    private TextView cancelText;
    private OnMoreActionListener listener;
    /**
     * Id of the item the sheet was last opened for. Only the two show methods set it, and the
     * click handlers read it, so one dialog instance can be reused across items.
     */
    private Integer itemId;

    public MoreActionDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cirleoffriends_item_more, null);
        favoriteText = (TextView) contentView.findViewById(R.id.tv_Favorites);
        deleteText = (TextView) contentView.findViewById(R.id.tv_del);
        reportText = (TextView) contentView.findViewById(R.id.tv_tousu);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        favoriteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored Integer to a method that takes int, so the id is unboxed at
                // click time. The callback runs before dismiss.
                if (listener != null) listener.onFavorite(itemId);
                dialog.dismiss();
            }
        });

        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onReport(itemId);
                dialog.dismiss();
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelete(itemId);
                dialog.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setListener(OnMoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * For the viewer's own item: delete is shown and report is removed from the layout with GONE.
     * The favorite label is the first text when favorites equals "1" and the second text
     * otherwise; for example, null or "0" both give the second.
     */
    public void showOwnerActions(Integer itemId, String favorites) {
        this.itemId = itemId;
        deleteText.setVisibility(View.VISIBLE);
        reportText.setVisibility(View.GONE);
        favoriteText.setText("1".equals(favorites) ? "取消收藏" : "收藏");

        dialog.show();
    }

    /**
     * Mirror of showOwnerActions for another user's item: report is shown and delete is hidden.
     * Both show methods set both visibilities explicitly, so exactly one of the two is visible
     * whichever was called last.
     */
    public void showOtherActions(Integer itemId, String favorites) {
        this.itemId = itemId;
        deleteText.setVisibility(View.GONE);
        reportText.setVisibility(View.VISIBLE);
        favoriteText.setText("1".equals(favorites) ? "取消收藏" : "收藏");
        dialog.show();
    }

    public interface OnMoreActionListener {
        void onDelete(int itemId);

        void onReport(int itemId);

        void onFavorite(int itemId);
    }
}
