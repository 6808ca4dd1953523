/*
 * Holds one notice as plain String fields with getters and setters and no checks; every field is
 * null until set and is returned unchanged.
 */
package vip.uptime.c.app.modules.circleoffriends.entity;

/**
 * One notice about the moments: who sent it, what it says and the object it points to.
 */
public class DynamicMessageListEntity {

    private String content;
    private String createDate;
    /**
     * A String flag, so test it with equals; nothing here limits which values it takes.
     */
    private String isDel;
    /**
     * Another String flag used as named; like isDel it has no fixed values in this class.
     */
    private String isGuanzhu;
    private String moduleId;
    /**
     * Read together with moduleId; neither field checks that the other is set.
     */
    private String moduleType;
    private String photo;
    private String sendUserId;
    private String sendUserName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsGuanzhu() {
        return isGuanzhu;
    }

    public void setIsGuanzhu(String isGuanzhu) {
        this.isGuanzhu = isGuanzhu;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
