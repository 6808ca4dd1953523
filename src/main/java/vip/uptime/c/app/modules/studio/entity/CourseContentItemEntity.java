/*
 * Holds one course content item (its text, links, sender details, send time, video logo, question
 * flags and answer options) and reports a list view type through getItemType. Every field is a
 * String or a list that stays null until its setter runs, and no method checks or converts what is
 * stored. Answer options live in the nested QuestionAnswerListBeanX, each with its own answer
 * text, id and checked flag.
 */
package vip.uptime.c.app.modules.studio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing MultiItemEntity lets a multi-type list adapter pick a row layout for each item by
 * calling getItemType.
 */
public class CourseContentItemEntity implements MultiItemEntity {

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFileimgHref() {
        return fileimgHref;
    }

    public void setFileimgHref(String fileimgHref) {
        this.fileimgHref = fileimgHref;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHreflable() {
        return hreflable;
    }

    public void setHreflable(String hreflable) {
        this.hreflable = hreflable;
    }

    /**
     * Flags such as isReply, needQuestion and questionIsCheck are held as raw strings, so callers
     * compare text rather than booleans.
     */
    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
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

    public String getSendUserPhoto() {
        return sendUserPhoto;
    }

    public void setSendUserPhoto(String sendUserPhoto) {
        this.sendUserPhoto = sendUserPhoto;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideologo() {
        return videologo;
    }

    public String getNeedQuestion() {
        return needQuestion;
    }

    public String getQuestionIsCheck() {
        return questionIsCheck;
    }

    public void setQuestionIsCheck(String questionIsCheck) {
        this.questionIsCheck = questionIsCheck;
    }

    public void setNeedQuestion(String needQuestion) {
        this.needQuestion = needQuestion;
    }

    public void setVideologo(String videologo) {
        this.videologo = videologo;
    }

    /**
     * Returns the stored list object itself; nothing here copies it, so changes made through the
     * result show up in this entity.
     */
    public List<QuestionAnswerListBeanX> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public void setQuestionAnswerList(List<QuestionAnswerListBeanX> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    /**
     * The field declarations follow the accessors; Java allows this, and their position has no
     * effect on behaviour.
     */
    private String commentCount;
    private String content;
    private String contentId;
    private String fileimgHref;
    private String href;
    private String hreflable;
    private String isReply;
    private String questionType;
    private String sendTime;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPhoto;
    /**
     * type is the only field getItemType reads, so it must be set before the adapter asks for a
     * view type.
     */
    private String type;
    private String videologo;
    private String needQuestion;
    private String questionIsCheck;
    private List<QuestionAnswerListBeanX> questionAnswerList;

    // Maps the message type code to the adapter's view type; unknown codes use 5.
    @Override
    public int getItemType() {
        // The matched codes map to their last digit: for example "101" gives 1, "106" gives 6 and
        // "108" gives 8, while any other string keeps this starting value.
        int data = 5;

        // A switch on a String dereferences it, so a null type throws NullPointerException here
        // instead of falling back to the starting value.
        switch (this.type) {
            case "101":
                data = 1;
                break;
            case "107":
                data = 7;
                break;
            case "108":
                data = 8;
                break;
            case "106":
                data = 6;
                break;
        }


        return data;
    }

    /**
     * A static nested class, so instances need no enclosing CourseContentItemEntity;
     * questionAnswerList holds them in the order the setter received.
     */
    public static class QuestionAnswerListBeanX {

        private String answer;
        private String answerId;
        /**
         * Stored as a string like the outer flags; nothing here interprets its value.
         */
        private String userIsChecked;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getUserIsChecked() {
            return userIsChecked;
        }

        public void setUserIsChecked(String userIsChecked) {
            this.userIsChecked = userIsChecked;
        }
    }
}
