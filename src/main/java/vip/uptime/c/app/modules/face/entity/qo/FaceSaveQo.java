/*
 * Carries one face image and the identity it belongs to, for adding or updating a stored face, as
 * a plain request bean. Every field is a string, and none is validated here.
 */
package vip.uptime.c.app.modules.face.entity.qo;

/**
 * Request body for saving a user's face; type is "1" to add it and "2" to update it.
 */
public class FaceSaveQo {
    /**
     * Base64 text of the face image.
     */
    private String base64Image;
    private String code;
    private String companyId;
    /**
     * This class does not reject values other than "1" or "2"; only the reader of the request
     * gives them meaning.
     */
    private String type;
    private String userId;

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
