/* Stand-in for the novel SDK's obfuscated reader config base "bd" (not the real SDK). */
package com.bytedance.novel.proguard;

/** The reader's settings, kept as given. */
public class bd {
    public final String appName;
    public final String channel;
    public final String appVersionName;
    public final int appVersionCode;
    public final String appId;
    public final String extra;
    public final boolean isDebug;
    public final boolean isOffline;
    public final String siteId;
    public final String preAdCodeId;
    public final String midAdCodeId;
    public final String endAdCodeId;
    public final String excitingAdCodeId;
    public final String interstitialCodeId;
    public final String bannerAdCodeId;
    public final String novelVersion;
    public final String jsonFileName;
    public final String normalFontSize;
    public final int readerType;

    public bd(String appName, String channel, String appVersionName, int appVersionCode, String appId,
              String extra, boolean isDebug, boolean isOffline, String siteId, String preAdCodeId,
              String midAdCodeId, String endAdCodeId, String excitingAdCodeId, String interstitialCodeId,
              String bannerAdCodeId, String novelVersion, String jsonFileName, String normalFontSize,
              int readerType) {
        this.appName = appName;
        this.channel = channel;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.appId = appId;
        this.extra = extra;
        this.isDebug = isDebug;
        this.isOffline = isOffline;
        this.siteId = siteId;
        this.preAdCodeId = preAdCodeId;
        this.midAdCodeId = midAdCodeId;
        this.endAdCodeId = endAdCodeId;
        this.excitingAdCodeId = excitingAdCodeId;
        this.interstitialCodeId = interstitialCodeId;
        this.bannerAdCodeId = bannerAdCodeId;
        this.novelVersion = novelVersion;
        this.jsonFileName = jsonFileName;
        this.normalFontSize = normalFontSize;
        this.readerType = readerType;
    }
}
