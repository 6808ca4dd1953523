/*
 * Single-method callback an implementer provides so that another component can ask it to retry.
 */
package vip.uptime.c.app.modules.studio.contract;

public interface RetryCallback {
    void retry();
}
