/*
 * Carries a user's profile as String fields, plus a tree of memberships. Each UserOfficeListBean
 * holds the office's GlobalConfigEntity and its CompanyListBean list, and each of those holds the
 * user's UserRoleListBean entries. Every class in the tree implements Serializable, because
 * writing the outer object also writes every nested bean it reaches, and one non-serializable link
 * makes the whole write throw NotSerializableException. No class declares a serialVersionUID, so
 * the id comes from the class shape, and adding or removing a field makes copies written under the
 * other shape fail to read back with InvalidClassException.
 */
package vip.uptime.c.app.modules.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user as the server returns it (login, user info, a user's home page, a student's details),
 * with the offices, studios and roles the user belongs to. It is Serializable because it is saved
 * on the device under "KEY_USER_BEAN" and passed in Intents.
 */
public class UserEntity implements Serializable {
    /**
     * Stored apart from birthday; nothing here keeps the two in step, so either may be null while
     * the other is set.
     */
    private String age;
    private String birthday;
    private String createDate;
    private String dataFromStr;
    private String emergencyPhone;
    /**
     * Counts are text, so arithmetic needs Integer.parseInt first, and that throws on null or
     * non-numeric values.
     */
    private String fansCount;
    private String guanzhuCount;
    /** "1" when the user has set a password. */
    private String hasPwd;
    private String intentCourse;
    /** "1" when the logged-in user follows this user. */
    private String isGuanzhu;
    private String isPingbi;
    /** "1" when the user signed up by SMS; the app then runs in the "smsLogin" state. */
    private String isRegiste;
    private String mobile;
    /**
     * name and nickname are separate fields; nothing here falls back from one to the other when
     * one is null.
     */
    private String name;
    private String nickname;
    private String praiseCount;
    private String remarks;
    private String sex;
    /** Sent back in the "token" header of every request. */
    private String token;
    private String userAvatar;
    private String userId;
    /**
     * Whatever list is assigned must itself be Serializable, as ArrayList is, for the entity to be
     * written; a null list is written and read back as null.
     */
    private List<UserOfficeListBean> userOfficeList;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDataFromStr() {
        return dataFromStr;
    }

    public void setDataFromStr(String dataFromStr) {
        this.dataFromStr = dataFromStr;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getGuanzhuCount() {
        return guanzhuCount;
    }

    public void setGuanzhuCount(String guanzhuCount) {
        this.guanzhuCount = guanzhuCount;
    }

    public String getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(String hasPwd) {
        this.hasPwd = hasPwd;
    }

    public String getIntentCourse() {
        return intentCourse;
    }

    public void setIntentCourse(String intentCourse) {
        this.intentCourse = intentCourse;
    }

    public String getIsGuanzhu() {
        return isGuanzhu;
    }

    public void setIsGuanzhu(String isGuanzhu) {
        this.isGuanzhu = isGuanzhu;
    }

    public String getIsPingbi() {
        return isPingbi;
    }

    public void setIsPingbi(String isPingbi) {
        this.isPingbi = isPingbi;
    }

    public String getIsRegiste() {
        return isRegiste;
    }

    public void setIsRegiste(String isRegiste) {
        this.isRegiste = isRegiste;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, so a caller's additions or removals change this entity
     * directly.
     */
    public List<UserOfficeListBean> getUserOfficeList() {
        return userOfficeList;
    }

    public void setUserOfficeList(List<UserOfficeListBean> userOfficeList) {
        this.userOfficeList = userOfficeList;
    }

    /**
     * One office (organisation) of the user; the chosen one is saved under "OFFICE_BEAN".
     */
    public static class UserOfficeListBean implements Serializable {
        /**
         * Each studio carries its own role list, so the same user can hold different roles in
         * different studios of one office.
         */
        private List<CompanyListBean> companyList;
        /**
         * The switches are kept per office, not per studio; the object stays null until set, so
         * check it before reading any flag.
         */
        private GlobalConfigEntity globalConfigVO;
        private String isChaoche;
        /**
         * officeId and officeName come as a pair from the server and are not cross-checked here.
         */
        private String officeId;
        private String officeName;

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        public GlobalConfigEntity getGlobalConfigVO() {
            return globalConfigVO;
        }

        public void setGlobalConfigVO(GlobalConfigEntity globalConfigVO) {
            this.globalConfigVO = globalConfigVO;
        }

        public String getIsChaoche() {
            return isChaoche;
        }

        public void setIsChaoche(String isChaoche) {
            this.isChaoche = isChaoche;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        /**
         * One studio of an office; the chosen one is saved under "COMPANY_BEAN".
         */
        public static class CompanyListBean implements Serializable {
            private String companyId;
            private String companyName;
            /**
             * One studio can list several roles; nothing in this class picks which one applies.
             */
            private List<UserRoleListBean> userRoleList;

            /**
             * companyId is the value that requests such as MyTaocanListQo and UserLikeListQo carry
             * as their companyId.
             */
            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public List<UserRoleListBean> getUserRoleList() {
                return userRoleList;
            }

            public void setUserRoleList(List<UserRoleListBean> userRoleList) {
                this.userRoleList = userRoleList;
            }

            /**
             * One role of the user in a studio; roleEnname ("student", "teacher", ...) becomes
             * "USER_STATE_TYPE".
             */
            public static class UserRoleListBean implements Serializable {
                private String roleEnname;
                private String roleId;
                private String roleName;

                public String getRoleEnname() {
                    return roleEnname;
                }

                public void setRoleEnname(String roleEnname) {
                    this.roleEnname = roleEnname;
                }

                public String getRoleId() {
                    return roleId;
                }

                public void setRoleId(String roleId) {
                    this.roleId = roleId;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }

        /**
         * Feature switches of an office, each "1" when the feature is on.
         */
        public static class GlobalConfigEntity implements Serializable {
            /**
             * Test with "1".equals(chatFlag) so that a null flag reads as off instead of throwing;
             * the same holds for every flag below.
             */
            private String chatFlag;
            private String classVideoFlag;
            private String homeWorkFlag;
            private String leaveFlag;
            private String noticeFlag;
            private String reserveFlag;

            public String getChatFlag() {
                return chatFlag;
            }

            public void setChatFlag(String chatFlag) {
                this.chatFlag = chatFlag;
            }

            public String getClassVideoFlag() {
                return classVideoFlag;
            }

            public void setClassVideoFlag(String classVideoFlag) {
                this.classVideoFlag = classVideoFlag;
            }

            public String getHomeWorkFlag() {
                return homeWorkFlag;
            }

            public void setHomeWorkFlag(String homeWorkFlag) {
                this.homeWorkFlag = homeWorkFlag;
            }

            public String getLeaveFlag() {
                return leaveFlag;
            }

            public void setLeaveFlag(String leaveFlag) {
                this.leaveFlag = leaveFlag;
            }

            public String getNoticeFlag() {
                return noticeFlag;
            }

            public void setNoticeFlag(String noticeFlag) {
                this.noticeFlag = noticeFlag;
            }

            public String getReserveFlag() {
                return reserveFlag;
            }

            public void setReserveFlag(String reserveFlag) {
                this.reserveFlag = reserveFlag;
            }
        }
    }
}
