/*
 * Query object for markRead requests, carrying only the id of the notice to mark as read.
 */
package vip.uptime.c.app.modules.message.entity.qo;

import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public class ReadMessageQo {
    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
