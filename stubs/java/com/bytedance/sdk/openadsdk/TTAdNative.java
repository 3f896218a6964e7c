/*
 * Unlike the Pangle SDK, which fetches ads over the network and calls back later, each load here
 * calls its listener before returning, and the feed and express loads ignore the slot's adCount.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Pangle SDK's TTAdNative (not the real SDK): each load answers at once, with
 * onError for an empty code id, otherwise with one ad.
 */
public class TTAdNative {
    private static final int ERROR_EMPTY_CODE_ID = -1;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private static boolean noCodeId(AdSlot slot) {
        return slot.codeId == null || slot.codeId.isEmpty();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        }
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
        } else {
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd()));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd()));
        }
    }
}
