package vip.uptime.c.app.modules.message.entity.qo;

/**
 * Request body for the contacts and students that can be picked for a chat group; groupId is
 * the group to add them to, or null for a new group.
 */
public class ContactsIMQo {
    private String companyId;
    private String groupId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
