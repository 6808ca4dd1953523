/*
 * Builds the application-wide Gson, OkHttp client, Retrofit and repository manager lazily. Each
 * sits behind a DoubleCheck provider, so it is created on the first get and the same instance is
 * returned afterwards. The providers form a chain: Retrofit pulls the OkHttp client and Gson from
 * their providers, and the repository manager holds the Retrofit provider itself. All of them read
 * the Application and GlobalConfigModule captured from the Builder, and build requires both to be
 * set.
 */
package vip.uptime.core.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vip.uptime.core.di.module.GlobalConfigModule;
import vip.uptime.core.http.log.RequestInterceptor;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.integration.RepositoryManager;

/**
 * Builds the application-wide objects from the GlobalConfigModule, each once and on first use:
 * Gson, the OkHttp client (RequestInterceptor first, then the app's own settings), Retrofit (base
 * URL, Gson converter, RxJava 2 call adapter) and the repository manager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned in initialize before any get can run; the Retrofit lambda reads okHttpClientProvider
   * and gsonProvider through these fields only when it is first called.
   */
  private Provider<Gson> gsonProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final Application application = builder.application;
    final GlobalConfigModule module = builder.globalConfigModule;
    this.gsonProvider =
        DoubleCheck.provider(
            () -> {
              GsonBuilder gsonBuilder = new GsonBuilder();
              // With no GsonConfiguration set, Gson keeps its defaults.
              if (module.provideGsonConfiguration() != null) {
                module.provideGsonConfiguration().configGson(application, gsonBuilder);
              }
              return gsonBuilder.create();
            });
    this.okHttpClientProvider =
        DoubleCheck.provider(
            () -> {
              // RequestInterceptor is added before the app's OkhttpConfiguration runs, so it comes
              // ahead of any interceptor the app adds; it accepts a null handler or log level.
              OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                  .addInterceptor(new RequestInterceptor(
                      module.provideGlobalHttpHandler(), module.providePrintHttpLogLevel()));
              if (module.provideOkhttpConfiguration() != null) {
                module.provideOkhttpConfiguration().configOkhttp(application, okHttpBuilder);
              }
              return okHttpBuilder.build();
            });
    // Retrofit rejects a null base URL, which is what the module holds when baseurl was never
    // called or its text did not parse; the failure appears on the first Retrofit request, not at
    // build.
    this.retrofitProvider =
        DoubleCheck.provider(
            () -> new Retrofit.Builder()
                .baseUrl(module.provideBaseUrl())
                .client(okHttpClientProvider.get())
                // Callbacks of enqueued calls on the main thread, as Retrofit does on Android.
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
                .build());
    this.repositoryManagerProvider =
        DoubleCheck.provider(() -> new RepositoryManager(application, retrofitProvider));
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return repositoryManagerProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    private Application application;

    private GlobalConfigModule globalConfigModule;

    private Builder() {
    }

    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    /**
     * Both setters reject null at once, so these checks only catch a setter that was never called.
     */
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
