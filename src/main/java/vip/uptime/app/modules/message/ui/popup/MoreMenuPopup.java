/*
 * Builds a drop-down menu whose entries depend on the current user's role and permissions, read
 * through UserHelper when the popup is constructed. Each entry is a SingleItemEntity pairing a
 * string id with a title. The adapter shows the titles, and a row click switches on the id to
 * start the matching activity, then closes the popup. The list is built once in the constructor,
 * so a change of permissions appears only in a newly created popup.
 */
package vip.uptime.app.modules.message.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.activity.HomeworkSubmitActivity;
import vip.uptime.c.app.modules.message.ui.activity.ContactsIMActivity;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.FaceClockInActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.utils.AppUtils;

public class MoreMenuPopup extends PopupWindow {

    private List<SingleItemEntity> items = new ArrayList<>();
    private MoreMenuAdapter adapter;
    private RecyclerView recyclerView;

    public MoreMenuPopup(final Context context) {
        super(context);

        //popup
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let a tap elsewhere or the back key close the popup. The fully
        // transparent ColorDrawable gives the popup a non-null background while the layout's own
        // drawing still shows through.
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_message_more, null, false);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // Draws a thin horizontal divider between rows, using the divider colour and height
        // resources.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider_color_55dddddd)//设置颜色资源
                .size(context.getResources().getDimensionPixelSize(R.dimen.divider_item_height))//设置高度
                .build());

        // The group-chat entry is added for users with chat permission or for whom isChaoChe is
        // true, and when present it always comes first.
        if (UserHelper.haveChatPermission(context) || UserHelper.isChaoChe(context)) {
            items.add(new SingleItemEntity("11", "发起群聊"));
        }

        // Role entries are skipped entirely when isChaoChe is true. Teachers get three fixed
        // entries, while students get one entry per permission they hold. For example, a student
        // with only leave permission and no chat permission ends up with the single entry 33. A
        // user who is neither a teacher nor a student gets no role entries, so the list can be
        // empty.
        if (!UserHelper.isChaoChe(context)) {
            if (UserHelper.isTeacher(context)) {
                items.add(new SingleItemEntity("21", "登记"));
                items.add(new SingleItemEntity("22", "报名"));
                items.add(new SingleItemEntity("23", "记上课"));
            } else if (UserHelper.isStudnet(context)) {
                if (UserHelper.haveHomeWorkPermission(context)) {
                    items.add(new SingleItemEntity("32", "提交作业"));
                }
                if (UserHelper.haveLeavePermission(context)) {
                    items.add(new SingleItemEntity("33", "请假"));
                }
                if (UserHelper.haveReservePermission(context)) {
                    items.add(new SingleItemEntity("34", "约课"));
                }
            }
        }

        // The adapter is built from items only after the list is filled, and nothing adds to it
        // afterwards.
        adapter = new MoreMenuAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        //事件处理
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the clicked row's entity, so the dispatch does not depend on
                // row order, which varies with role.
                String id = ((SingleItemEntity)adapter.getData().get(position)).getId();
                // An id with no matching case starts nothing, but the popup is still dismissed
                // below.
                switch (id) {
                    case "11": //发起群聊
                        AppUtils.startActivity(context, ContactsIMActivity.class);
                        break;
                    case "21": //登记
                        AppUtils.startActivity(context, AddStudentActivity.class);
                        break;
                    case "22":  //报名
                        AppUtils.startActivity(context, EnrollActivity.class);
                        break;
                    case "23": //记上课
                        AppUtils.startActivity(context, FaceClockInActivity.class);
                        break;
                    case "32": //提交作业
                        AppUtils.startActivity(context, HomeworkSubmitActivity.class);
                        break;
                    case "33": //请假
                        // Leave and course booking both open the timetable with the week and leave
                        // flags set. They differ only in TYPE_KEY: TYPE_ALL here and TYPE_NONE for
                        // 34.
                        Intent serviceIntent = new Intent(context, TimetableActivity.class);
                        serviceIntent.putExtra("TYPE_KEY", TimetableActivity.TYPE_ALL);
                        serviceIntent.putExtra("WEEK_KEY", true);
                        serviceIntent.putExtra("LEAVE_KEY", true);
                        AppUtils.startActivity(context, serviceIntent);
                        break;
                    case "34": //约课
                        serviceIntent = new Intent(context, TimetableActivity.class);
                        serviceIntent.putExtra("TYPE_KEY", TimetableActivity.TYPE_NONE);
                        serviceIntent.putExtra("WEEK_KEY", true);
                        serviceIntent.putExtra("LEAVE_KEY", true);
                        AppUtils.startActivity(context, serviceIntent);
                        break;
                }
                dismiss();
            }
        });
        // The content view is attached last, after its list and click handling are in place.
        setContentView(contentView);
    }
}
