/*
 * Stand-in for the JZ video player's JZDataSource: the URL to play, its title, request headers and
 * whether playback loops.
 */
package cn.jzvd;

import java.util.HashMap;

public class JZDataSource {

    public String url;
    public String title = "";
    public HashMap<String, String> headerMap = new HashMap<>();
    public boolean looping = false;

    public JZDataSource(String url) {
        this.url = url;
    }

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public Object getCurrentUrl() {
        return url;
    }

    public boolean containsTheUrl(Object object) {
        return object != null && object.equals(url);
    }
}
