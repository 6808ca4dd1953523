package vip.uptime.c.app.modules.im.entity;

/**
 * Request body of the chatbot call (TulingApi.requestTuling). Nothing in the app builds one yet,
 * so it has no fields.
 */
public class TulingQo {
}
