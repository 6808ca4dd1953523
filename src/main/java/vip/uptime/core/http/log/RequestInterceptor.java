package vip.uptime.core.http.log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

import vip.uptime.core.http.GlobalHttpHandler;

/**
 * Passes every request and response through the GlobalHttpHandler and logs them at the configured
 * level. A JSON body is read from a copy of the buffered source, so the caller still reads it in
 * full.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /** no log */
        NONE,
        /** requests only */
        REQUEST,
        /** responses only */
        RESPONSE,
        /** requests and responses */
        ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        this.printLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            Timber.tag(TAG).d("--> %s %s%n%s", request.method(), request.url(), request.headers());
        }

        long startNs = System.nanoTime();
        Response originalResponse = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = originalResponse.body();
        String bodyString = null;
        if (responseBody != null && isJson(responseBody.contentType())) {
            bodyString = readBody(responseBody);
        }
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            Timber.tag(TAG).d("<-- %d %s (%dms)%n%s%n%s", originalResponse.code(), originalResponse.request().url(),
                    tookMs, originalResponse.headers(), bodyString);
        }

        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /**
     * Buffers the whole body and decodes a copy of it, leaving the body itself unread.
     */
    private static String readBody(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer().clone();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        return buffer.readString(charset);
    }

    public static boolean isJson(MediaType mediaType) {
        if (mediaType == null) return false;
        return mediaType.subtype().toLowerCase().contains("json");
    }
}
