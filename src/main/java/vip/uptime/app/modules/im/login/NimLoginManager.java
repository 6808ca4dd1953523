/*
 * Signs the user into the NetEase IM client and then checks recent conversations for unread
 * messages. login2 first reuses IM credentials cached on the device under KEY_IM_USER_BEAN; when
 * they are absent, it fetches them from the server through MessageApi and caches them. The
 * credentials are then handed to loginWithInfo. The optional LoginCallback gets a start call, then
 * a stop call on each completion path, with onLoginSuccess coming before the stop on success.
 * After a successful or already-active login, notifyUnreadMessages posts a CountEvent when some
 * conversation has unread messages.
 */
package vip.uptime.app.modules.im.login;

import android.content.Context;
import android.os.Handler;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CountEvent;
import vip.uptime.c.app.modules.im.entity.IMUserInfo;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.utils.RetrofitUtils;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class NimLoginManager {

    /**
     * 登录网易云信
     */
    public void login2(final Context context, final boolean isShowErrorMsg, final LoginCallback callback) {

        IMUserInfo imUserInfo = (IMUserInfo) DataHelper.getDeviceData(context, "KEY_IM_USER_BEAN");
        StatusCode status = NIMClient.getStatus();
        // Login is skipped only when the client status is logged in and credentials are cached; in
        // that case no callback method runs at all.
        if ((StatusCode.LOGINED == status) && null != imUserInfo) {
            //已登录，则只通知未读消息
            notifyUnreadMessages();
            return;
        }

        // From here every path ends with onStopProgressDialog, either below or inside
        // loginWithInfo's callbacks.
        if (callback != null) callback.onStartProgressDialog();

        if (null == imUserInfo) {
            RetrofitUtils.getRetrofit(context)
                    .create(MessageApi.class)
                    .getImUserInfo()
                    .enqueue(new Callback<ResultData<IMUserInfo>>() {
                        @Override
                        public void onResponse(Call<ResultData<IMUserInfo>> call, Response<ResultData<IMUserInfo>> response) {
                            // A null response, a missing body or an unsuccessful result all take
                            // the else branch, which shows the server's errMsg only when a body
                            // exists.
                            if (null != response && null != response.body() && response.body().isSuccess()) {
                                LoginInfo loginInfo = new LoginInfo(response.body().getData().getAccid(), response.body().getData().getToken());
                                // loginWithInfo only starts the IM login, so the credentials below
                                // are saved before its outcome is known; if the login then fails,
                                // onFailed removes them again.
                                loginWithInfo(context, isShowErrorMsg, loginInfo, callback);

                                IMUserInfo imUserInfo = new IMUserInfo();
                                imUserInfo.setAccid(response.body().getData().getAccid());
                                imUserInfo.setToken(response.body().getData().getToken());
                                DataHelper.saveDeviceData(context, "KEY_IM_USER_BEAN", imUserInfo);
                            } else {
                                if (isShowErrorMsg && null != response && null != response.body()) {
                                    AppUtils.makeText(context, response.body().getErrMsg());
                                }
                                if (callback != null) callback.onStopProgressDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultData<IMUserInfo>> call, Throwable t) {
                            t.printStackTrace();
                            if (callback != null) callback.onStopProgressDialog();
                            if (isShowErrorMsg) AppUtils.makeText(context, "操作失败");
                        }
                    });
        } else {
            LoginInfo loginInfo = new LoginInfo(imUserInfo.getAccid(), imUserInfo.getToken());
            loginWithInfo(context, isShowErrorMsg, loginInfo, callback);
        }
    }

    private void loginWithInfo(final Context context, final boolean isShowErrorMsg, LoginInfo loginInfo, final LoginCallback callback) {
        RequestCallback<LoginInfo> loginRequest = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                handleLoginSuccess(param);
            }

            public void handleLoginSuccess(LoginInfo param) {
                // The account set on the UI kit is taken from the LoginInfo delivered to
                // onSuccess.
                NimUIKit.setAccount(param.getAccount());
                if (callback != null) callback.onLoginSuccess();
                if (callback != null) callback.onStopProgressDialog();
                notifyUnreadMessages();
            }

            @Override
            public void onFailed(int code) {
                if (isShowErrorMsg) AppUtils.makeText(context, "登录失败");
                if (callback != null) callback.onStopProgressDialog();
                //清除缓存的云信账号信息
                DataHelper.removeSF(context, "KEY_IM_USER_BEAN");
            }

            @Override
            public void onException(Throwable exception) {
                if (isShowErrorMsg) AppUtils.makeText(context, "登录错误");
                exception.printStackTrace();
                if (callback != null) callback.onStopProgressDialog();
            }
        };

        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(loginRequest);
    }
    /**
     * 登出
     */
    public void logout2() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * 通知未读消息数
     */
    private void notifyUnreadMessages() {

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the zero delay only defers the query until that thread's current work finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // A result code other than 200, or a missing list, is ignored, and no
                        // event is sent.
                        if (code != 200 || recents == null) {
                            return;
                        }

                        // At most one CountEvent(1) is posted, however many conversations have
                        // unread messages.
                        for (RecentContact contact : recents) {
                            if (contact.getUnreadCount() > 0) {
                                EventBus.getDefault().post(new CountEvent(1));
                                break;//如果有未读消息，发送事件，并跳出循环
                            }
                        }
                    }
                });
            }
        }, 0);
    }

    /**
     * All three methods are optional to receive, since every call site checks the callback for
     * null first.
     */
    public interface LoginCallback {
        void onStartProgressDialog();

        void onStopProgressDialog();

        void onLoginSuccess();
    }
}
