/*
 * Maps one row of the chat group list that MessageApi.getGroupList returns inside a PageData, as
 * three plain strings.
 */
package vip.uptime.c.app.modules.message.entity;

/**
 * One chat group of the user.
 */
public class ContactsIMGroupEntity {
    /**
     * Names an existing group, the kind of id that JoinGroupQo and ContactsIMQo carry when members
     * are added.
     */
    private String groupId;
    private String groupName;
    private String photo;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
