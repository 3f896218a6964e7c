/*
 * Gathers the app's identity, build flags, site id, ad slot ids, font settings and reader
 * settings, and passes them to bd's constructor.
 */
package unnamed

import com.bytedance.novel.proguard.bd

/**
 * The order differs from bd's: appName, channel and the version values come first, and appId comes
 * fifth. The sixth argument is fixed rather than taken from the caller, so the list must stay in
 * step with bd.
 */
class ReaderConfig(
        appId: String,
        appName: String,
        appVersionName: String,
        appVersionCode: Int,
        channel: String,
        isDebug: Boolean,
        isOffline: Boolean,
        siteId: String,
        preAdCodeId: String,
        midAdCodeId: String,
        endAdCodeId: String,
        excitingAdCodeId: String,
        interstitialCodeId: String,
        bannerAdCodeId: String,
        novelVersion: String,
        jsonFileName: String,
        normalFontSize: String,
        readerType: Int) : bd(appName, channel, appVersionName, appVersionCode, appId, "", isDebug, isOffline, siteId, preAdCodeId, midAdCodeId, endAdCodeId, excitingAdCodeId, interstitialCodeId, bannerAdCodeId, novelVersion, jsonFileName, normalFontSize, readerType)
