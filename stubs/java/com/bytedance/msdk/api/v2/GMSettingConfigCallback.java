package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore SDK's GMSettingConfigCallback: told when the config has arrived (not the real SDK). */
public interface GMSettingConfigCallback {
    void configLoad();
}
