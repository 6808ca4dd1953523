/*
 * Paged query that extends PageQuery with two Integer filters, timebucketId and week; both are
 * boxed, so either can stay null when unset.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

public class VideoListQo extends PageQuery {
    private Integer timebucketId;

    private Integer week;

    public Integer getTimebucketId(){
        return timebucketId;
    }
    public void setTimebucketId(Integer timebucketId){
        this.timebucketId = timebucketId;
    }

    public Integer getWeek(){
        return week;
    }
    public void setWeek(Integer week){
        this.week = week;
    }

}
