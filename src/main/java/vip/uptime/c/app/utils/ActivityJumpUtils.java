/*
 * Maps a module type code and an id to a screen and starts it. The three jumpDetails variants
 * share one routing table. Codes "201" and "202" open DynamicDetailsActivity with dynamicId and
 * dynamicType extras, "104" opens TeacherHomeworkScoreActivity with ObjectId, and "101", "102",
 * "103" and "203" open MediaPlayActivity with ObjectId and ModuleType. Any other code, null
 * included, starts nothing. The variants differ only in how they launch: plainly, with
 * FLAG_ACTIVITY_NEW_TASK, or for a result with a transition. jumpSplashNewTask instead opens the
 * welcome screen by component name and passes the type and id along.
 */
package vip.uptime.c.app.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScoreActivity;
import vip.uptime.core.utils.AppUtils;

public class ActivityJumpUtils {

    /**
     * 跳转到闪屏页并启动一个新的任务栈
     * @param context      上下文
     * @param moduleType   模块类型
     * @param moduleId     模块ID
     */
    public static void jumpSplashNewTask(Context context, String moduleType, String moduleId) {
        // The target is named by a fixed package and class string rather than a class literal, so
        // it resolves to that package whatever the caller's context is.
        ComponentName componentName = new ComponentName
                ("vip.uptime.c.app",
                 "vip.uptime.c.app.modules.welcome.ui.activity.WelcomeActivity");

        Intent intent = new Intent();
        intent.setComponent(componentName);
        // Awaken marks this launch as carrying a module to open; ModuleId and ModuleType are
        // forwarded unchanged.
        intent.putExtra("Awaken",true);
        intent.putExtra("ModuleId",moduleId);
        intent.putExtra("ModuleType", moduleType);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as a
        // service or receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }


    /**
     * 跳转到详情页
     * @param context      上下文
     * @param moduleType   模块类型
     * @param moduleId     模块ID
     */
    public static void jumpDetails(Context context,String moduleType,String moduleId){

        // The constant is on the left of equals, so a null moduleType matches no branch instead of
        // throwing.
        if ("201".equals(moduleType) || "202".equals(moduleType)) {

            Intent dynamicIntent = new Intent(context, DynamicDetailsActivity.class);
            dynamicIntent.putExtra("dynamicId", moduleId);
            dynamicIntent.putExtra("dynamicType", moduleType);
            AppUtils.startActivity(context, dynamicIntent);

        } else if ("104".equals(moduleType)) {

            final Intent intent = new Intent(context, TeacherHomeworkScoreActivity.class);
            intent.putExtra("ObjectId", moduleId);
            AppUtils.startActivity(context, intent);

        } else if ("101".equals(moduleType) || "102".equals(moduleType) ||
                "103".equals(moduleType) || "203".equals(moduleType)) {

            // All four media codes share MediaPlayActivity; the code itself is passed as
            // ModuleType for that screen to tell them apart.
            final Intent playIntent = new Intent(context, MediaPlayActivity.class);
            playIntent.putExtra("ObjectId", moduleId);
            playIntent.putExtra("ModuleType", moduleType);
            AppUtils.startActivity(context, playIntent);
        }
    }


    /**
     * 跳转到详情页并启动一个新的任务栈
     * @param context      上下文
     * @param moduleType   模块类型
     * @param moduleId     模块ID
     */
    public static void jumpDetailsNewTask(Context context,String moduleType,String moduleId){

        if ("201".equals(moduleType) || "202".equals(moduleType)) {

            Intent dynamicIntent = new Intent(context, DynamicDetailsActivity.class);
            dynamicIntent.putExtra("dynamicId", moduleId);
            dynamicIntent.putExtra("dynamicType", moduleType);
            // Each branch adds FLAG_ACTIVITY_NEW_TASK so this variant can be called from a
            // non-Activity context such as a notification handler.
            dynamicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivity(context, dynamicIntent);

        } else if ("104".equals(moduleType)) {

            final Intent intent = new Intent(context, TeacherHomeworkScoreActivity.class);
            intent.putExtra("ObjectId", moduleId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivity(context, intent);

        } else if ("101".equals(moduleType) || "102".equals(moduleType) ||
                "103".equals(moduleType) || "203".equals(moduleType)) {

            final Intent playIntent = new Intent(context, MediaPlayActivity.class);
            playIntent.putExtra("ObjectId", moduleId);
            playIntent.putExtra("ModuleType", moduleType);
            playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivity(context, playIntent);

        }
    }


    /**
     * 跳转到详情页 - 回调
     * @param activity     【Activity】
     * @param moduleType   模块类型
     * @param moduleId     模块ID
     * @param requestCode  请求码
     */
    public static void jumpDetailsForResult(Activity activity, String moduleType, String moduleId, int requestCode) {
        // Stays null for unknown types, which start nothing.
        Intent finalIntent = null;
        if ("201".equals(moduleType) || "202".equals(moduleType)) {

            finalIntent = new Intent(activity, DynamicDetailsActivity.class);
            finalIntent.putExtra("dynamicId", moduleId);
            finalIntent.putExtra("dynamicType", moduleType);

        } else if ("104".equals(moduleType)) {

            finalIntent = new Intent(activity, TeacherHomeworkScoreActivity.class);
            finalIntent.putExtra("ObjectId", moduleId);

        } else if ("101".equals(moduleType) || "102".equals(moduleType) ||
                "103".equals(moduleType) || "203".equals(moduleType)) {

            finalIntent = new Intent(activity, MediaPlayActivity.class);
            finalIntent.putExtra("ObjectId", moduleId);
            finalIntent.putExtra("ModuleType", moduleType);
        }

        if (finalIntent != null) {
            // The first argument is the enter animation and the second is the exit animation.
            activity.overridePendingTransition(R.anim.translate_right_to_center, R.anim.translate_center_to_left);
            // The result comes back to activity's onActivityResult with the given requestCode.
            activity.startActivityForResult(finalIntent, requestCode);
        }
    }

}
