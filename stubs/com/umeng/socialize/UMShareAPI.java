/*
 * Stand-in for the Umeng share SDK's UMShareAPI. The stand-in's shares finish without waiting for
 * the platform app to answer, so there is no pending result to take from onActivityResult and
 * nothing to release.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
