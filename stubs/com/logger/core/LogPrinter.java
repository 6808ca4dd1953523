/*
 * Stand-in for com.logger.core LogPrinter: the registry of log adapters.
 */
package com.logger.core;

import java.util.ArrayList;
import java.util.List;

public final class LogPrinter {

    private static final List<LogAdapter> ADAPTERS = new ArrayList<>();

    private LogPrinter() {
    }

    public static void addAdapter(LogAdapter adapter) {
        ADAPTERS.add(adapter);
    }
}
