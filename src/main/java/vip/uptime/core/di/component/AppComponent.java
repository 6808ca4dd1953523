package vip.uptime.core.di.component;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import vip.uptime.core.integration.IRepositoryManager;

/**
 * The application-wide component: the screens' components depend on it for the repository
 * manager, and the app's own code uses its Gson.
 */
public interface AppComponent {

    IRepositoryManager repositoryManager();

    Gson gson();

    /**
     * The app's Retrofit, for code that creates its services itself (RetrofitUtils).
     */
    Retrofit retrofit();
}
