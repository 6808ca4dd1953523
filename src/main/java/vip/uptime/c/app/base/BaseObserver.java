/*
 * Base RxJava observer for network calls, where subclasses supply onNext and handleResult while
 * onError sorts failures into three paths. Connection and unknown-host errors go to the
 * overridable handleError, and HTTP errors have their error body parsed as ResultData and passed
 * to handleResult. All other errors only have their stack trace printed. The presenter given to
 * the constructor serves only as the log tag for HTTP errors.
 */
package vip.uptime.c.app.base;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

import vip.uptime.c.app.R;
import vip.uptime.core.integration.AppManager;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.EventMssage;
import vip.uptime.core.utils.NetworkUtils;

public abstract class BaseObserver<T> implements Observer<T> {

    public BaseObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    BasePresenter presenter;

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    /**
     * Overridable hook for connection and unknown-host failures; by default it only prints the
     * stack trace.
     */
    protected void handleError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            handleError(e);
        } else if (e instanceof HttpException) {

            // The error body can be read only once, so it is read into a string that is both
            // parsed and logged.
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                ResultData resultData = null;
                Gson gson = new Gson();
                String s = responseBody.string();
                try {
                    // Invalid JSON is swallowed here, so handleResult can receive null and must
                    // cope with it.
                    resultData = gson.fromJson(s, ResultData.class);
                } catch (Exception exception) {
                }

                handleResult(resultData);
                // The log runs after handleResult, tagged with the presenter's simple class name
                // and holding the raw body text.
                Timber.tag(presenter.getClass().getSimpleName()).e("Http Error: " + s);
            } catch (IOException e1) {
                // An IOException while reading the body skips both handleResult and the log.
                e1.printStackTrace();
            }
        } else {
            e.printStackTrace();
        }
    }

    /**
     * Receives the parsed HTTP error body, or null when the body was not valid ResultData JSON.
     */
    protected abstract void handleResult(ResultData<String> resultData);

    /**
     * Posts an EventMssage with what 5005 through AppManager, carrying the no-network text when no
     * network is available and the server-connection-failed text otherwise.
     */
    protected void showNetworkError(Context context) {
        EventMssage eventMssage = new EventMssage();
        eventMssage.what = 5005;
        if (!NetworkUtils.isNetworkAvailable(context))
            eventMssage.obj = context.getString(R.string.message_no_network);
        else
            eventMssage.obj = context.getString(R.string.message_server_connection_failed);
        AppManager.post(eventMssage);
    }

    @Override
    public void onComplete() {

    }
}
