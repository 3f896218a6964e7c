/* Stand-in for the novel SDK's obfuscated chapter-change event "ql" (not the real SDK). */
package com.bytedance.novel.proguard;

import java.util.HashMap;
import java.util.Map;

/** A chapter change: its arguments, or null. */
public class ql {
    private final Args args;

    public ql(Args args) {
        this.args = args;
    }

    public Args a() {
        return args;
    }

    /** Int arguments by name, and the chapter id changed to. */
    public static class Args {
        private final Map<String, Integer> values = new HashMap<>();
        private final String chapterId;

        public Args(String chapterId) {
            this.chapterId = chapterId;
        }

        public Args put(String key, int value) {
            values.put(key, value);
            return this;
        }

        /** The named value, or 0. */
        public int a(String key) {
            Integer value = values.get(key);
            return value == null ? 0 : value;
        }

        public String i() {
            return chapterId;
        }
    }
}
