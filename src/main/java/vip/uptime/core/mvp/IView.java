package vip.uptime.core.mvp;

/**
 * What every view offers its presenter: a loading state and a message.
 */
public interface IView {

    void showLoading();

    void stopLoading();

    void showMessage(String message);
}
