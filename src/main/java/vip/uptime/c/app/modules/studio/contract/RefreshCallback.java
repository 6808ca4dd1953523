/*
 * Single-method callback through which an implementer is told to start or stop refreshing.
 */
package vip.uptime.c.app.modules.studio.contract;

public interface RefreshCallback {
    void setRefreshing(boolean isRefresh);
}
