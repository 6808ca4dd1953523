package vip.uptime.c.app.modules.message.entity;

import java.util.List;

/**
 * One letter group of the contacts that can be picked for a chat group.
 */
public class ContactsIMEntity {
    /** The first letter of the names in this group, shown in the index bar. */
    private String pinyinFirst;
    private List<UserListBean> userList;

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One contact. selected is the state of its check box on the screen.
     */
    public static class UserListBean {
        private String photo;
        private String userId;
        private String userName;
        private boolean selected;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
