/*
 * Bottom sheet with two linked wheels: wv1 lists offices and wv2 lists the companies of the
 * selected office. setOfficeList fills parallel name and bean lists and loads the first office's
 * companies. Each selection on wv1 rebuilds wv2 from that office. On OK, the selected office and
 * one of its own companies go to the listener, falling back to its first company. Wheel positions
 * index the bean lists, so each name list must stay aligned index for index with its bean list.
 */
package vip.uptime.c.app.widget.dialog;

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
import vip.uptime.c.app.modules.user.entity.UserEntity.UserOfficeListBean;
import vip.uptime.c.app.widget.wheelview.WheelView;
import vip.uptime.core.utils.AppUtils;

public class SelectOfficeDialog {

    private DialogOnConfirmListener dialogOnConfirmListener;

    private Dialog dialog;
    private View view;
    private WheelView wv1;
    private WheelView wv2;
    private TextView imgCancel;
    private TextView imgOk;

    /**
     * Names shown in the wheels; index i here is the same entry as index i in officeList or
     * studioList.
     */
    private List<String> officeStrList = new ArrayList<>();
    private List<String> studioStrList = new ArrayList<>();
    private List<UserOfficeListBean> officeList = new ArrayList<>();
    /**
     * Companies of the office last loaded into wv2; replaced by every wv1 selection.
     */
    private List<UserOfficeListBean.CompanyListBean> studioList = new ArrayList<>();


    public SelectOfficeDialog(Context context) {
        this.dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_office_select, null);

        this.dialog.setContentView(view);

        //获得dialog的window窗口
        Window window = this.dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);

        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口的宽度填充屏幕
        lp.width = AppUtils.getScreenWidth(context);
        //窗口高度
        lp.height = AppUtils.dip2px(context, 260);

        //将属性设置给窗体
        window.setAttributes(lp);

        wv1 = (WheelView) view.findViewById(R.id.wv1);
        wv2 = (WheelView) view.findViewById(R.id.wv2);
        imgCancel = (TextView) view.findViewById(R.id.img_cancel);
        imgOk = (TextView) view.findViewById(R.id.img_ok);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the checks, so OK closes the sheet even when no callback is
                // made.
                dialog.dismiss();

                // Bounds check on the office list: with an empty list, size 0 is not greater than
                // position 0, so no callback happens.
                if(SelectOfficeDialog.this.dialogOnConfirmListener != null && officeList.size() > wv1.getSelectedPosition()) {
                    UserOfficeListBean office = officeList.get(wv1.getSelectedPosition());
                    UserOfficeListBean.CompanyListBean studio = null;
                    // An out-of-range company index leaves studio null, which the next check turns
                    // into a null company for the listener.
                    if(studioList.size() > wv2.getSelectedPosition()) {
                         studio = studioList.get(wv2.getSelectedPosition());
                    }

                    // A company is reported only if the office has at least one company and one
                    // was selected; otherwise onConfirm gets null.
                    if(office != null && office.getCompanyList() != null && office.getCompanyList().size() > 0 && studio != null) {

                        UserOfficeListBean.CompanyListBean studio2 = null;
                        // Checks by id that the selected company belongs to this office. With
                        // companies 7 and 9 and a selected id 9, company 9 is kept; a selected id
                        // 5 falls back to company 7.
                        for (UserOfficeListBean.CompanyListBean comp : office.getCompanyList()) {
                            if(studio.getCompanyId().equals(comp.getCompanyId())) {
                                studio2 = studio;
                            }
                        }

                        if(studio2 == null) {
                            studio2 = office.getCompanyList().get(0);
                        }

                        studio = studio2;
                    } else {
                        studio = null;
                    }

                    SelectOfficeDialog.this.dialogOnConfirmListener.onConfirm(office, studio);
                }
            }
        });

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Uses wv1's current position instead of selectedIndex. It refills studioList and
                // studioStrList in place, then resets wv2 to its first entry.
                setStudioStrList(officeList.get(wv1.getSelectedPosition()));
                wv2.setItems(studioStrList, 0);
            }
        });
    }

    //显示dialog的方法
    public void show() {
        this.dialog.show();
    }

    public void setOnDialogOnConfirmListener(DialogOnConfirmListener onConfirmListener) {
        this.dialogOnConfirmListener = onConfirmListener;
    }

    /**
     * Both lists are cleared first, so each call replaces the contents; a null list leaves them
     * empty.
     */
    private void setOfficeStrList(List<UserOfficeListBean> list) {
        this.officeStrList.clear();
        this.officeList.clear();
        if(list != null) {
            for (UserOfficeListBean item : list) {
                this.officeList.add(item);
                this.officeStrList.add(item.getOfficeName());
            }
        }
    }

    /**
     * A null office or a null company list leaves wv2 with no entries.
     */
    private void setStudioStrList(UserOfficeListBean office) {
        this.studioStrList.clear();
        this.studioList.clear();
        if(office != null && office.getCompanyList() != null) {
            for (UserOfficeListBean.CompanyListBean item : office.getCompanyList()) {
                this.studioList.add(item);
                this.studioStrList.add(item.getCompanyName());
            }
        }
    }

    public void setOfficeList(List<UserOfficeListBean> list) {
        // A null list is ignored and both wheels keep their old items; an empty list instead
        // empties both wheels.
        if(list == null) {
            return;
        }

        setOfficeStrList(list);
        // wv2 starts with the first office's companies, to match wv1 starting at position 0.
        setStudioStrList(list.size() > 0 ? list.get(0) : null);

        wv1.setItems(officeStrList, 0);
        wv2.setItems(studioStrList, 0);
    }

    //接口和写接口实现的方法
    public interface DialogOnConfirmListener {

        void onConfirm(UserOfficeListBean office, UserOfficeListBean.CompanyListBean studio);
    }
}
