package vip.uptime.core.integration;

import android.content.Context;

/**
 * Hands the models their Retrofit services.
 */
public interface IRepositoryManager {

    /**
     * The service of the given Retrofit interface, created once and then reused.
     */
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
