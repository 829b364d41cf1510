package app.tasks2;

import android.util.Log;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

/**
 * AppsFlyer's deep-link callback, subscribed by AppsFlyerWrapperSdk before the SDK starts. It holds
 * nothing, so one instance serves every call; the result is only logged.
 */
public final class DeepLinkHandler implements DeepLinkListener {
    public static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    private DeepLinkHandler() {
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        Log.d("DeepLinkHandler", "AppsFlyer deep link: " + deepLinkResult.getStatus());
    }
}
