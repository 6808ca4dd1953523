package vip.uptime.core.utils;

/**
 * A message posted through AppManager.post: what tells its kind, obj carries its content.
 */
public class EventMssage {
    public int what;
    public Object obj;
}
