package vip.uptime.c.app.modules.message.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.im.entity.IMUserInfo;
import vip.uptime.c.app.modules.message.entity.ContactsIMEntity;
import vip.uptime.c.app.modules.message.entity.ContactsIMGroupEntity;
import vip.uptime.c.app.modules.message.entity.ContactsIMStudentEntity;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.message.entity.FansListEntity;
import vip.uptime.c.app.modules.message.entity.MyCommentEntity;
import vip.uptime.c.app.modules.message.entity.PraiseListEntity;
import vip.uptime.c.app.modules.message.entity.SysMessageEntity;
import vip.uptime.c.app.modules.message.entity.createGroupEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.message.entity.qo.ContactsListQo;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.c.app.modules.message.entity.qo.JoinGroupQo;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.c.app.modules.message.entity.qo.SysMessageQo;
import vip.uptime.c.app.modules.message.entity.qo.createGroupQo;

/**
 * Retrofit endpoint declarations for the message module (notices, contacts, fans, IM groups), with
 * every call sent as a POST. Paths are relative, so the Retrofit base URL must end with a slash.
 */
public interface MessageApi {

    /**
     * The IM account (accid and token) of the logged-in user. A plain Call, so the IM login can
     * enqueue it without an Rx subscriber.
     */
    @POST("api/imServer/userInfo")
    Call<ResultData<IMUserInfo>> getImUserInfo();

    /**
     * Contacts to pick for a group, grouped by the first letter of their names.
     */
    @POST("api/imServer/contactsList")
    Observable<PageData<ContactsIMEntity>> getContacts(@Body ContactsIMQo qo);
    @POST("api/imServer/createGroup")
    Observable<ResultData<createGroupEntity>> createGroup(@Body createGroupQo qo);

    /**
     * errCode 101 means some of the users could not be added.
     */
    @POST("api/imServer/joinGroup")
    Observable<ResultData> joinGroup(@Body JoinGroupQo qo);
    @POST("api/imServer/groupList")
    Observable<PageData<ContactsIMGroupEntity>> getGroupList();
    @POST("api/imServer/studentList")
    Observable<PageData<ContactsIMStudentEntity>> getStudents(@Body ContactsIMQo qo);

    /**
     * Classmates of the user (contacts tab type 0).
     */
    @POST("api/c/contacts/classmateList")
    Observable<PageData<ContactsListEntity>> getFriends(@Body ContactsListQo qo);

    /**
     * Teachers or colleagues of the user (contacts tab type 1) for a ChaoChe user.
     */
    @POST("api/c/contacts/chaocheTeacherList")
    Observable<PageData<ContactsListEntity>> getChaoCheFriends(@Body ContactsListQo qo);

    /**
     * Teachers or colleagues of the user (contacts tab type 1).
     */
    @POST("api/c/contacts/teacherList")
    Observable<PageData<ContactsListEntity>> getNormalFriends(@Body ContactsListQo qo);

    /**
     * Users that the given user follows (contacts tab type 2).
     */
    @POST("api/c/guanzhu/list")
    Observable<PageData<ContactsListEntity>> getGroups(@Body ContactsListQo qo);

    /**
     * Students of a teacher (contacts tab type 4).
     */
    @POST("api/c/contacts/studentList")
    Observable<PageData<ContactsListEntity>> getContactsByPage(@Body PageQuery qo);

    /**
     * Users that follow the given user.
     */
    @POST("api/c/guanzhu/fansList")
    Observable<PageData<FansListEntity>> getFans(@Body FansListQo qo);

    /**
     * Praises the given user received.
     */
    @POST("api/c/notice/praiseList")
    Observable<PageData<PraiseListEntity>> getPraises(@Body FansListQo qo);

    /**
     * Comments and replies addressed to the logged-in user.
     */
    @POST("api/c/notice/commentList")
    Observable<PageData<MyCommentEntity>> getMyComments(@Body PageQuery qo);
    @POST("api/c/notice/sysList")
    Observable<PageData<SysMessageEntity>> getSysMessages(@Body SysMessageQo qo);
    @POST("api/c/notice/read")
    Observable<ResultData> markRead(@Body ReadMessageQo qo);
}
