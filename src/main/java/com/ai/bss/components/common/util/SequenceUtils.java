package com.ai.bss.components.common.util;

import java.util.concurrent.atomic.AtomicLong;

public class SequenceUtils {

    private static final AtomicLong LAST = new AtomicLong();

    /**
     * A numeric id that fits a BIGINT: the current milliseconds times 1000, or one above the last
     * id given where that is higher, so two calls in one millisecond still differ.
     */
    public static String generateSequence() {
        return String.valueOf(LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000)));
    }
}
