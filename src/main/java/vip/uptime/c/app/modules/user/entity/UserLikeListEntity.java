package vip.uptime.c.app.modules.user.entity;

import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;

/**
 * One moment that a user praised. The server sends it in the shape of a feed moment, so it is a
 * DynamicEntity (its DynamicPictureListBean and its item type included).
 */
public class UserLikeListEntity extends DynamicEntity {
}
