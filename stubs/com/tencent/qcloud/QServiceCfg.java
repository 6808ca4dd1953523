/*
 * Stand-in for the Tencent COS demo's QServiceCfg: what one upload needs, the object's key
 * (cosPath, e.g. "/kcd/image/<md5>.jpg") and the local file (srcPath). The object store is the
 * back-end's, at "<global domain>/cos/<key>", the domain being the one set on RetrofitUrlManager.
 */
package com.tencent.qcloud;

import android.content.Context;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

public class QServiceCfg {

    private final String cosPath;
    private final String srcPath;

    private QServiceCfg(Context context, String cosPath, String srcPath) {
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public static QServiceCfg instance(Context context, String cosPath, String srcPath) {
        return new QServiceCfg(context, cosPath, srcPath);
    }

    String getCosPath() {
        return cosPath;
    }

    String getSrcPath() {
        return srcPath;
    }

    /**
     * The object's URL: "<scheme>://<host>:<port>/cos/" followed by the key without its leading
     * slash, or null while no global domain is set.
     */
    HttpUrl objectUrl() {
        HttpUrl domain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (domain == null) {
            return null;
        }
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return domain.newBuilder().encodedPath("/").addPathSegment("cos").addPathSegments(key).build();
    }
}
