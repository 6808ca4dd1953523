/*
 * Stand-in for the Umeng share SDK's ShareAction. No platform server is reached: share() reports
 * onStart, then, when the platform's app (WeChat for WEIXIN and WEIXIN_CIRCLE, QQ for QQ and QZONE)
 * is installed, hands it the page's title and link with an ACTION_SEND intent and reports onResult;
 * when it is not installed it reports onError with "没有安装应用". The calls arrive on the main
 * thread after share() has returned.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMWeb page = web;
        final UMShareListener callback = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(target);
                }
                String packageName = packageOf(target);
                if (!isInstalled(packageName)) {
                    if (callback != null) {
                        callback.onError(target, new Throwable("没有安装应用"));
                    }
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(packageName);
                if (page != null) {
                    String text = TextUtils.isEmpty(page.getTitle()) ? page.toUrl() : page.getTitle() + " " + page.toUrl();
                    intent.putExtra(Intent.EXTRA_SUBJECT, page.getTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                }
                activity.startActivity(intent);
                if (callback != null) {
                    callback.onResult(target);
                }
            }
        });
    }

    private static String packageOf(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "com.tencent.mm";
        }
        return "com.tencent.mobileqq";
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
