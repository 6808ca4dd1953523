package vip.uptime.c.app.modules.studio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One comment on a course content. type is "101" for words, "102" for a picture and "103" for a
 * video; comment holds the words, or the file URL of the picture or video, and the picture size
 * lets the list scale its preview. isMine is "1" for the user's own comments.
 */
public class CourseContentCommentItemEntity implements MultiItemEntity {

    private String comment;
    private String createUserAvatar;
    private String createUserName;
    private int imageHeight;
    private String imageUrl;
    private int imageWidth;
    private String isMine;
    private String type;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateUserAvatar() {
        return createUserAvatar;
    }

    public void setCreateUserAvatar(String createUserAvatar) {
        this.createUserAvatar = createUserAvatar;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The last digit of the type code gives the kind (1 words, 2 picture, 3 video); the user's own
     * comments use 21 to 23, so the list shows them with their own layouts.
     */
    @Override
    public int getItemType() {
        int kind = Integer.parseInt(type) % 10;
        return "1".equals(isMine) ? 20 + kind : kind;
    }
}
