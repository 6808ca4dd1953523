/*
 * Body of MessageApi.joinGroup. If the server answers errCode 101, only some of userIds were
 * added, which ContactsIMView.onPartialSuccess reports.
 */
package vip.uptime.c.app.modules.message.entity.qo;

import java.util.List;

/**
 * Request body for adding users to a chat group.
 */
public class JoinGroupQo {
    /**
     * Unlike createGroupQo, this names an existing group instead of giving a new group name.
     */
    private String groupId;
    private String msg;
    private List<String> userIds;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
