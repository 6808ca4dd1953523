/*
 * A feed item that doubles as a multi-type list entry: the list adapter calls getItemType to pick
 * a layout. Each field is a String set and read unchanged, so counts and flags need parsing or
 * string comparison by the caller. The picture list uses a nested Serializable bean so the whole
 * item can be serialized.
 */
package vip.uptime.c.app.modules.circleoffriends.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One moment of the feed. dynamicType tells its kind ("201" words only, "202" with pictures, "203"
 * with a video) and is also the list's item type. It is Serializable because the feed is cached on
 * the device.
 */
public class DynamicEntity implements MultiItemEntity, Serializable {

    private String commentNum;
    private String createDate;
    private String dynamicId;
    /**
     * No initializer, so null until set; a moment without pictures may leave it null rather than
     * empty.
     */
    private List<DynamicPictureListBean> dynamicPictureList;
    /**
     * Must hold digits only, because getItemType parses it; anything else makes that call throw.
     */
    private String dynamicType;
    private String dynamicVideo;
    private String dynamicWords;
    private String hrefUrl;
    private String hrefname;
    /**
     * A String flag, so test it with equals; no values are fixed in this class.
     */
    private String isFavorite;
    private String isPraise;
    /**
     * Stored as text: showing one more like means parsing, adding and setting back, for example
     * "12" becomes 12 + 1 and is stored as "13".
     */
    private String praiseNum;
    private String shareUrl;
    private String userAvatar;
    private String userFullName;
    private String userId;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public List<DynamicPictureListBean> getDynamicPictureList() {
        return dynamicPictureList;
    }

    public void setDynamicPictureList(List<DynamicPictureListBean> dynamicPictureList) {
        this.dynamicPictureList = dynamicPictureList;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getDynamicVideo() {
        return dynamicVideo;
    }

    public void setDynamicVideo(String dynamicVideo) {
        this.dynamicVideo = dynamicVideo;
    }

    public String getDynamicWords() {
        return dynamicWords;
    }

    public void setDynamicWords(String dynamicWords) {
        this.dynamicWords = dynamicWords;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getHrefname() {
        return hrefname;
    }

    public void setHrefname(String hrefname) {
        this.hrefname = hrefname;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The item type is the dynamic type code itself (201, 202 or 203), which the feed adapter
     * registers its layouts under.
     */
    @Override
    public int getItemType() {
        // For dynamicType "202" this returns 202. A null or non-numeric dynamicType throws
        // NumberFormatException here, so the item breaks the list as soon as its type is asked
        // for.
        return Integer.parseInt(dynamicType);
    }

    /**
     * Must be Serializable because the enclosing item is serialized with its picture list; a
     * non-serializable element would make writing the item throw NotSerializableException.
     */
    public static class DynamicPictureListBean implements Serializable {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
