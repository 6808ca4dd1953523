/*
 * Carries the global options set on its Builder, such as by ConfigModule.applyOptions, into the
 * app component. The Builder collects each option through a chained setter, and build copies them
 * into a module whose fields have no setters. The component reads them through the provide getters
 * when it first creates Gson, OkHttp and Retrofit. Every option is optional here: unset ones stay
 * null and the consumers decide what null means.
 */
package vip.uptime.core.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

import io.rx_cache2.internal.RxCache;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import vip.uptime.core.http.GlobalHttpHandler;
import vip.uptime.core.http.log.RequestInterceptor;

/**
 * The global options that the ConfigModules set through the Builder; the app component builds
 * Gson, OkHttp and Retrofit from them.
 */
public class GlobalConfigModule {
    /**
     * Null when baseurl was not called or its text was not a valid http or https URL.
     */
    private HttpUrl mApiUrl;
    /**
     * May be null; RequestInterceptor then passes requests and responses through unchanged.
     */
    private GlobalHttpHandler mHandler;
    /**
     * Null is read as NONE by RequestInterceptor.
     */
    private RequestInterceptor.Level mPrintHttpLogLevel;
    private GsonConfiguration mGsonConfiguration;
    private OkhttpConfiguration mOkhttpConfiguration;
    private RxCacheConfiguration mRxCacheConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return mPrintHttpLogLevel;
    }

    public GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    public OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private RequestInterceptor.Level printHttpLogLevel;
        private GsonConfiguration gsonConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        /**
         * HttpUrl.parse returns null rather than throwing on bad text, so a malformed URL only
         * surfaces when Retrofit is built. Retrofit also requires the path to end in "/", so
         * "/api/" is accepted and "/api" is not.
         */
        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        /**
         * Copies the Builder's current values; a setter called twice keeps only the last value.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    /**
     * Called with the Application and a fresh GsonBuilder just before Gson is created, once for
     * the app's single Gson.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    /**
     * Called after RequestInterceptor has been added, on the builder of the one OkHttp client that
     * Retrofit uses.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /**
     * Sets the RxCache options on the builder; it may return an RxCache of its own or null. The
     * configuration is kept here: no part of the app uses an RxCache yet.
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
