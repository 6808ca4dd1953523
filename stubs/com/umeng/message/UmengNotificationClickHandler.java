/*
 * Stand-in for the Umeng push SDK's notification click handler: the push service hands a tapped
 * notification's message to dealWithCustomAction.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage uMessage) {
    }
}
