package vip.uptime.c.app.utils;

import android.content.Context;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import vip.uptime.core.utils.DataHelper;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.qo.ChannelSaveQo;

/**
 * Ties the push SDK's device token to the signed-in user on the server, so pushes for the user
 * reach this device, and signs the user out of the server on logout so they stop.
 */
public class UserPushUtils {

    /**
     * Sends the device token to the server for the signed-in user. With no token yet (the push
     * SDK has not registered) or nobody signed in there is nothing to send.
     */
    public static void binding(Context context, String deviceToken) {
        if (TextUtils.isEmpty(deviceToken) || DataHelper.getDeviceData(context, "KEY_USER_BEAN") == null) {
            return;
        }
        ChannelSaveQo qo = new ChannelSaveQo();
        qo.setChannelId(deviceToken);
        RetrofitUtils.getRetrofit(context).create(UserApi.class).saveChannel(qo).enqueue(new LogCallback("binding"));
    }

    /**
     * Signs the user out of the server, which drops the device binding.
     */
    public static void unbind(Context context) {
        RetrofitUtils.getRetrofit(context).create(UserApi.class).exit().enqueue(new LogCallback("unbind"));
    }

    /**
     * Nothing waits for these calls; their outcome is only logged.
     */
    private static class LogCallback implements Callback<ResultData> {
        private final String action;

        LogCallback(String action) {
            this.action = action;
        }

        @Override
        public void onResponse(Call<ResultData> call, Response<ResultData> response) {
            ResultData body = response.body();
            Timber.tag("UserPushUtils").d("%s: %s", action, body != null && body.isSuccess() ? "ok" : "failed");
        }

        @Override
        public void onFailure(Call<ResultData> call, Throwable t) {
            Timber.tag("UserPushUtils").w(t, "%s failed", action);
        }
    }
}
