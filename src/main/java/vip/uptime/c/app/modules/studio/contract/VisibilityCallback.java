/*
 * Single-method callback through which an implementer is told to become visible or hidden.
 */
package vip.uptime.c.app.modules.studio.contract;

public interface VisibilityCallback {
    void setVisible(boolean isVisible);
}
