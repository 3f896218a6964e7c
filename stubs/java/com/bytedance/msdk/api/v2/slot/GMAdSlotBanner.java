package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore SDK's GMAdSlotBanner: keeps only the banner size the stand-in draws (not the real SDK). */
public class GMAdSlotBanner {
    public int width;
    public int height;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
