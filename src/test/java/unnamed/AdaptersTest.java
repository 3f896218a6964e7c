/*
 * Checks the custom full-screen video, reward video and native ad adapters by loading each by
 * reflection, driving it with an empty and a non-empty slot id, and comparing what Robolectric's
 * ShadowLog captured under fixed tags. Load outcomes are read from the "GMCustomAdapter" tag as
 * the class's simple name followed by "load success" or "load fail", so the expected strings also
 * fix the call order.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Puts cls between a fixed package prefix and "Adapter", so "Reward" gives the
     * CustomerRewardAdapter class; newInstance needs a no-argument constructor and throws if the
     * class cannot be found.
     */
    static Object byName(String cls) throws Exception {
        return Class.forName("cn.syrerex.net.shuxue.gromore.adapter.Customer" + cls + "Adapter").newInstance();
    }

    static GMCustomServiceConfig slot(String id) {
        return new GMCustomServiceConfig(id);
    }

    /**
     * Appends '|' after each message, so an expected "show in Activity|" also pins the count: two
     * shows would repeat the text.
     */
    static String logs(String tag) {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) b.append(i.msg).append('|');
        return b.toString();
    }

    @Test
    public void videoAdaptersFailOnEmptySlotThenLoadAndShow() throws Exception {
        GMCustomFullVideoAdapter full = (GMCustomFullVideoAdapter) byName("FullVideo");
        GMCustomRewardAdapter reward = (GMCustomRewardAdapter) byName("Reward");
        // The empty id comes first and must leave both adapters not ready, so showAd on that pass
        // logs nothing; only the "v1" pass logs a show line under each tag.
        for (String id : new String[]{"", "v1"}) {
            full.load(ctx, new GMAdSlotFullVideo(), slot(id));
            reward.load(ctx, new GMAdSlotRewardVideo(), slot(id));
            assertEquals(!id.isEmpty(), full.isReady());
            assertEquals(!id.isEmpty(), reward.isReady());
            full.showAd(act);
            reward.showAd(act);
        }
        assertEquals("show in Activity|", logs("TTFullScreenVideoAd"));
        assertEquals("show in Activity|", logs("TTRewardVideoAd"));
        // Both failures from the "" pass come before both successes, with full video ahead of
        // reward in each pass.
        assertEquals("CustomerFullVideoAdapter load fail -1 empty code id|CustomerRewardAdapter load fail -1 empty code id|"
                + "CustomerFullVideoAdapter load success|CustomerRewardAdapter load success|", logs("GMCustomAdapter"));
    }

    @Test
    public void nativeLoadsFeedOrTemplate() throws Exception {
        // A fresh adapter is built for each mode, and nativeAd is set before load; both modes must
        // log the same success-then-failure pair, hence one + one.
        for (boolean feed : new boolean[]{true, false}) {
            GMCustomNativeAdapter a = (GMCustomNativeAdapter) byName("Native");
            a.nativeAd = feed;
            a.load(ctx, new GMAdSlotNative(), slot("n1"));
            a.load(ctx, new GMAdSlotNative(), slot(""));
        }
        String one = "CustomerNativeAdapter load success|CustomerNativeAdapter load fail -1 empty code id|";
        assertEquals(one + one, logs("GMCustomAdapter"));
    }
}
