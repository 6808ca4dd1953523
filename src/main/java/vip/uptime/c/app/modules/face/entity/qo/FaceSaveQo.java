package vip.uptime.c.app.modules.face.entity.qo;

// SKELETON
public class FaceSaveQo {
}
