/*
 * Answers role and feature questions about the current user from locally stored data. Role checks
 * compare the string saved under "USER_STATE_TYPE" with fixed values. Feature checks read the
 * office bean saved under "OFFICE_BEAN" and test one flag of its global config. Three of the role
 * checks return a constant and never read storage. Nothing is cached, so each call reads storage
 * again and reflects whatever was last saved.
 */
package vip.uptime.c.app.utils;

import android.content.Context;

import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.utils.DataHelper;

public class UserHelper {
    public static boolean isChaoChe(Context context) {
        return true;
    }
    public static boolean isOfficeAdmin(Context context) {
        return false;
    }

    public static boolean isShopManager(Context context) {
        return false;
    }

    public static boolean isStudnet(Context context) {
        // Putting the literal first means a missing or null stored value yields false rather than
        // throwing.
        if ("student".equals(DataHelper.getStringSF(context, "USER_STATE_TYPE"))) {
            return true;
        }
        return false;
    }

    public static boolean isTeacher(Context context) {
        if("teacher".equals(DataHelper.getStringSF(context, "USER_STATE_TYPE"))) {
            return true;
        }
        return false;
    }

    public static boolean isRegiste(Context context) {
        // True only when the stored state is exactly "smsLogin", so a user whose stored state is
        // "student" or "teacher" gets false here.
        if("smsLogin".equals(DataHelper.getStringSF(context, "USER_STATE_TYPE"))) {
            return true;
        }
        return false;
    }

    public static boolean haveChatPermission(Context context) {
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(context,"OFFICE_BEAN");
        // Only the exact string "1" grants the feature, so any other flag value, including null,
        // yields false. A missing office bean also yields false.
        return bean != null && "1".equals(bean.getGlobalConfigVO().getChatFlag());
    }

    public static boolean haveVideoPermission(Context context) {
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(context,"OFFICE_BEAN");
        return bean != null && "1".equals(bean.getGlobalConfigVO().getClassVideoFlag());
    }

    public static boolean haveHomeWorkPermission(Context context) {
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(context,"OFFICE_BEAN");
        return bean != null && "1".equals(bean.getGlobalConfigVO().getHomeWorkFlag());
    }

    public static boolean haveLeavePermission(Context context) {
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(context,"OFFICE_BEAN");
        return bean != null && "1".equals(bean.getGlobalConfigVO().getLeaveFlag());
    }
    public static boolean haveReservePermission(Context context) {
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(context,"OFFICE_BEAN");
        return bean != null && "1".equals(bean.getGlobalConfigVO().getReserveFlag());
    }
    public static boolean haveNoticePermission(Context context) {
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(context,"OFFICE_BEAN");
        return bean != null && "1".equals(bean.getGlobalConfigVO().getNoticeFlag());
    }


}
