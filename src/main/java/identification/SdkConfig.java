/*
 * Holds the settings and collaborators that a fingerprint submission needs, all fixed at
 * construction. FingerprintSubmitTask reads the context to build the SDK and the three id sources
 * to resolve device ids. It reads the client, endpoint, token, app name, version, logging flag and
 * extra parameters to build and send the request.
 */
package identification;

import android.content.Context;

import androidid.AndroidIdSource;

import config.ConfigSource;

import deviceid.FallbackIdProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkClient;

public final class SdkConfig {
    public final Context context;
    public final AndroidIdSource androidIdSource;
    public final ConfigSource deviceInfo;
    public final FallbackIdProvider fallbackIdProvider;
    public final NetworkClient networkClient;
    public final String endpointUrl;
    public final String authToken;
    /**
     * Set by the constructor to a constant string, not taken from the caller.
     */
    public final String sdkVersion;
    public final String appName;
    /**
     * Also passed to the response parser and sent with the request.
     */
    public final boolean loggingEnabled;
    /**
     * Always an empty list, since the constructor takes no extra parameters.
     */
    public final List extraParams;


    public SdkConfig(
            Context applicationContext,
            AndroidIdSource androidIdSource,
            ConfigSource deviceInfo,
            FallbackIdProvider fallbackIdProvider,
            NetworkClient networkClient,
            String endpointUrl,
            String authToken,
            String appName,
            boolean loggingEnabled) {
        // Only the context, endpoint and token are checked for null here. The id sources and
        // network client may be null at this point, but FingerprintSubmitTask requires them to be
        // non-null when it runs.
        List emptyList = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(endpointUrl, "endpointUrl");
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        this.context = applicationContext;
        this.androidIdSource = androidIdSource;
        this.deviceInfo = deviceInfo;
        this.fallbackIdProvider = fallbackIdProvider;
        this.networkClient = networkClient;
        this.endpointUrl = endpointUrl;
        this.authToken = authToken;
        this.sdkVersion = "2.2.1";
        this.appName = appName;
        this.loggingEnabled = loggingEnabled;
        this.extraParams = emptyList;
    }
}
