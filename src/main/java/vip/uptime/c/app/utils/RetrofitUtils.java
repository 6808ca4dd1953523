package vip.uptime.c.app.utils;

import android.content.Context;

import retrofit2.Retrofit;

import vip.uptime.core.utils.AppUtils;

/**
 * Gives code outside the MVP screens (services, dialogs, the IM login) the app's own Retrofit, so
 * its calls go to the same base URL with the same token header and Gson as the rest of the app.
 */
public class RetrofitUtils {

    public static Retrofit getRetrofit(Context context) {
        return AppUtils.obtainAppComponentFromContext(context).retrofit();
    }
}
