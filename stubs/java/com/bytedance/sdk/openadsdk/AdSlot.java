package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's AdSlot: code id, deep-link support and ad count of a request (not the real SDK). */
public class AdSlot {
    public String codeId;
    public boolean supportDeepLink;
    public int adCount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
