package com.bytedance.msdk.api.v2.ad.custom.bean;

/** Stand-in for the GroMore SDK's GMCustomServiceConfig: the network slot a custom adapter loads (not the real SDK). */
public class GMCustomServiceConfig {
    private final String adnNetworkSlotId;

    public GMCustomServiceConfig(String adnNetworkSlotId) {
        this.adnNetworkSlotId = adnNetworkSlotId;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }
}
