/* Stand-in for the novel SDK's NovelServiceManager (not the real SDK). */
package com.bytedance.novel.proguard;

import java.util.HashMap;
import java.util.Map;

/** Looks up the SDK's services by name. */
public class NovelServiceManager {
    private static final Map<String, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put("BUSINESS", new NovelBusiness());
    }

    public static Object getService(String name) {
        return SERVICES.get(name);
    }
}
