package vip.uptime.c.app.modules.studio.entity;

/**
 * One picture of the studio album.
 */
public class AlbumEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
