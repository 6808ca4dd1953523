/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer. No local proxy runs, so nothing is cached
 * and players stream from the url itself.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The url a player should open for url: with no proxy, the url itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
