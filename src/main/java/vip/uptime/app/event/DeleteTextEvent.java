/*
 * An empty class with no fields, so an instance carries no data beyond its type.
 */
package vip.uptime.app.event;

public class DeleteTextEvent {
}
