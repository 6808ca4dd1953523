/*
 * Stand-in for com.logger.core LogAdapter: decides whether a log line of a priority and tag is
 * printed.
 */
package com.logger.core;

public abstract class LogAdapter {

    public abstract boolean isLoggable(int priority, String tag);
}
