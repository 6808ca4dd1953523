/*
 * Hooks into every HTTP exchange. Before each request it adds a token from the stored user bean
 * and two fixed headers. After each response it parses a JSON body into ResultData. When the error
 * code is -4010, it clears the stored login keys and opens LoginActivity. The token read by the
 * request hook comes from "KEY_USER_BEAN", which the response hook removes, so later requests
 * carry an empty token.
 */
package vip.uptime.c.app.utils.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.core.http.GlobalHttpHandler;
import vip.uptime.core.http.log.RequestInterceptor;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used both for storage access and for starting LoginActivity, and held for the handler's
     * lifetime.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 拿到http请求的结果,解析成json,检测到登录失效(-4010)后清除用户信息并跳转登录页
     *
     * @param httpResult   服务器返回的结果
     * @param chain
     * @param response     原始响应
     * @return 原始响应
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // Only non-empty JSON bodies are inspected, and any other response passes through
        // untouched.
        if (!TextUtils.isEmpty(httpResult) && RequestInterceptor.isJson(response.body().contentType())) {
            ResultData resultData = null;
            try {
                // A parse failure is swallowed and leaves resultData null, so the response passes
                // through without the logout check.
                resultData = AppUtils.obtainAppComponentFromContext(context).gson().fromJson(httpResult, ResultData.class);
            }catch (Exception e){
                try {
                    e.printStackTrace();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }
            try {
                if (resultData != null && resultData.getErrCode()==-4010){
                    // After this removal, isStudnet, isTeacher and isRegiste return false, and
                    // onHttpRequestBefore sends an empty token.
                    DataHelper.removeSF(context, "USER_STATE_TYPE");
                    DataHelper.removeSF(context, "LOGIN_STATE");
                    //用户信息(登录)
                    DataHelper.removeSF(context, "KEY_USER_BEAN");
                    //用户信息(IM账号)
                    DataHelper.removeSF(context, "KEY_IM_USER_BEAN");
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    intent.putExtra("BackOff", false);
                    // NEW_TASK is required because the stored context may not be an Activity, and
                    // starting an activity from a non-activity context needs this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The original response is returned even after a logout, so the caller still receives the
        // -4010 body.
        return response;
    }

    /**
     * 请求服务器之前给request统一添加token等header
     *
     * @param chain
     * @param request 本来的请求对象
     * @return 新的request
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        UserEntity userEntity= (UserEntity) DataHelper.getDeviceData(context,"KEY_USER_BEAN");
        // With no stored user, the "token" header is still sent, with an empty value rather than
        // left out.
        String token="";
        if (userEntity!=null){
             token= userEntity.getToken();
        }
        // header() replaces any existing token header, while addHeader() appends, so an "app" or
        // "from" header already on the request would end up with two values.
        return chain.request().newBuilder().header("token",token).addHeader("app","C").addHeader("from","sample").build();
    }
}
