/*
 * Supplies app-wide settings to the core framework through ConfigModule. applyOptions sets the
 * base URL, the HTTP handler and tweaks for Gson, OkHttp and RxCache on the framework's builder.
 * The inject methods each append one lifecycle callback to the list they are given. The framework
 * decides when these are called.
 */
package vip.uptime.c.app.utils.config;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import vip.uptime.core.base.delegate.AppLifecycles;
import vip.uptime.core.di.module.GlobalConfigModule;
import vip.uptime.core.http.log.RequestInterceptor;
import vip.uptime.core.integration.ActivityLifecycleCallbacksImpl;
import vip.uptime.core.integration.ConfigModule;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Request and response logging is switched off entirely.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        builder
                .baseurl("http://api.service.example:8060/SY_api/")//域名
                //全局处理http响应和请求结果的处理类
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .gsonConfiguration((context1, gsonBuilder) -> {    //自定义配置Gson的参数
                    gsonBuilder
                            .serializeNulls()                      //支持序列化null的参数
                            .enableComplexMapKeySerialization();   //支持将序列化key为object的map
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {   //自定义配置Okhttp的参数
                    // Only the write timeout is changed, so the connect and read timeouts keep
                    // OkHttp's defaults.
                    okhttpBuilder.writeTimeout(30, TimeUnit.SECONDS);
                    // Both libraries add interceptors to this builder, so upload and download
                    // progress listening and runtime base-URL switching apply to every client
                    // built from it.
                    ProgressManager.getInstance().with(okhttpBuilder);
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {  //自定义配置RxCache的参数
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    // The builder is changed in place, and the lambda's required return value is
                    // given as null.
                    return null;
                });
    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adding AppLifecyclesImpl here is what makes its onCreate logging setup run at
        // application start.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {

            }

                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    // Each fragment reported by this callback is retained across configuration
                    // changes instead of being destroyed and rebuilt.
                    f.setRetainInstance(true);
                }
        });
    }
}
