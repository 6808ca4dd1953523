/*
 * Plain holder filled from the version check response; every field is a String, so appVersionCode
 * must be parsed before any numeric comparison.
 */
package vip.uptime.c.app.modules.studio.entity;

/**
 * The latest app version the server offers. forceUpdate "1" means the update cannot be put off.
 */
public class AppVersionEntity {

    /**
     * Where the new package is fetched from, kept as the server gives it.
     */
    private String appAddress;
    private String appVersionCode;
    /**
     * Null until set, so test it with "1".equals(forceUpdate) rather than calling equals on the
     * field.
     */
    private String forceUpdate;
    private String updateInfo;

    public String getAppAddress() {
        return appAddress;
    }

    public void setAppAddress(String appAddress) {
        this.appAddress = appAddress;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
