/*
 * Wraps the WeChat open SDK API for one application context. getInstance creates the wrapper and
 * registers the app id, and isWeChatInstalled checks whether the app is present. shareWebPage
 * builds a webpage message with a thumbnail and sends it to the chosen scene.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages to WeChat through the WeChat open SDK.
 */
public class WeChatShare {
    /** Placeholder: replace with the app id registered with WeChat. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WeChatShare instance;

    private final Context context;
    private final IWXAPI api;

    private WeChatShare(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatShare getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The wrapper is rebuilt only when the application context differs from the one it holds,
        // so registration happens once per context.
        if (instance == null || instance.context != app) {
            instance = new WeChatShare(app);
        }
        return instance;
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /** scene 0 sends to a chat, 1 to the timeline (moments). */
    public void shareWebPage(String url, String title, Bitmap image, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        // The image is scaled to 120 by 120 before PNG encoding, so the size of thumbData follows
        // that small bitmap rather than the source image.
        Bitmap thumb = Bitmap.createScaledBitmap(image, 120, 120, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives requests sent in different milliseconds
        // different transaction tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
