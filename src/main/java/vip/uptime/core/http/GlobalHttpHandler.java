package vip.uptime.core.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every HTTP call the app makes: it may change each request before it is sent and each
 * response once it has arrived.
 */
public interface GlobalHttpHandler {

    /**
     * @param httpResult the response body as text, or null when the body is not JSON
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
