package vip.uptime.c.app.modules.message.entity.qo;

import java.util.List;

/**
 * Request body for creating a chat group with the given users.
 */
public class createGroupQo {
    private String groupName;
    private List<String> userIds;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
