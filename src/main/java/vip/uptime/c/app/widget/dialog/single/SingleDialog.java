/*
 * Shows a bottom sheet listing SingleItemEntity titles in a flow layout and reports the one the
 * user taps. setData fills the list the adapter was built on, and show clears the previous pick
 * and opens the sheet. A tap on an item's cb_title records that item and dismisses the sheet, and
 * the dismiss listener then hands the recorded item to the DialogOnSelectedListener. The selection
 * is thus delivered on dismiss, not on the tap itself.
 */
package vip.uptime.c.app.widget.dialog.single;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class SingleDialog {
    /**
     * Shared with the adapter by reference; setData changes it in place rather than replacing it,
     * so the adapter keeps seeing the same list.
     */
    private List<SingleItemEntity> list = new ArrayList<>();
    private SingleSelectAdapter singleSelectAdapter;

    private Dialog dialog;
    private View inflate;
    private RecyclerView mRecyclerView;

    /**
     * Holds the tapped item between the click and the dismiss callback; null means the sheet
     * closed without a pick.
     */
    private SingleItemEntity selData = null;

    private DialogOnSelectedListener dialogOnSelectedListener;

    public SingleDialog(Context context) {
        FlowLayoutManager layoutmanager = new FlowLayoutManager();
        singleSelectAdapter = new SingleSelectAdapter(list);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_single_sel, null);

        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(singleSelectAdapter);

        singleSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_title) {
                    // position indexes list directly, which holds because the adapter was given
                    // this same list.
                    selData = list.get(position);
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 280);
        dialogWindow.setAttributes(lp);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                // Any dismissal runs this, so a back press or outside tap arrives here with
                // selData still null and reports nothing.
                if (dialogOnSelectedListener != null && selData != null)
                    dialogOnSelectedListener.onSelected(selData);
            }

        });
    }

    public void setOnSelectedListener(DialogOnSelectedListener dialogOnSelectedListener) {
        this.dialogOnSelectedListener = dialogOnSelectedListener;
    }

    public void setData(List<SingleItemEntity> data) {
        list.clear();
        // Null input leaves the list empty instead of failing.
        if (data != null) list.addAll(data);
        singleSelectAdapter.notifyDataSetChanged();
    }

    public void show() {
        if (null != list) {
            // Cleared so a pick from an earlier showing is not reported again when this one closes
            // without a tap.
            selData = null;
            dialog.show();
        } else {
            try {
                throw new Exception("未加载数据");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public interface DialogOnSelectedListener {
        public void onSelected(SingleItemEntity selData);
    }

}
