/*
 * Wraps one remote AdProxy for an interstitial ad. The constructor creates it through AdCreator
 * with the shared client factory. Every other method forwards to it, does nothing when it is null
 * and logs any RemoteException. loadAd turns the request data into a request with the shared
 * RequestFactory and routes results through an AdLoadCallbackWrapper that also holds this holder.
 */
package ads.binder;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;

import callbacks.AdLoadCallbackHolder;
import callbacks.FullScreenCallback;
import client.AdCreator;
import client.AdLoadCallbackWrapper;
import client.AdProxy;
import client.AdRequestData;
import client.AdsClientHolder;
import client.ClientFactory;
import client.FullScreenCallbackProxy;
import client.RequestFactory;
import dynamic.Wrapper;
import errors.AdLoadError;
import fullscreen.AdHolderBase;

public final class InterstitialAdHolder extends AdHolderBase {

    public final AdProxy adProxy;
    public final RequestFactory requestFactory;
    public final Context context;

    public InterstitialAdHolder(Context context, String str) {
        AdapterCreator callbacks = new AdapterCreator();
        RequestFactory requestFactory = RequestFactory.INSTANCE;
        this.context = context;
        this.requestFactory = requestFactory;
        zzq zzq = new zzq();
        ClientFactory clientFactory = AdsClientHolder.INSTANCE.clientFactory;
        // The created object is cast to AdProxy, so the creator must return one.
        this.adProxy = (AdProxy) new AdCreator(clientFactory, context, zzq, str, callbacks).create(context, false);
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenCallback fullScreenContentCallback) {
        try {
            AdProxy mobileAdsCache = this.adProxy;
            if (mobileAdsCache != null) {
                mobileAdsCache.setAdCallback(new FullScreenCallbackProxy(fullScreenContentCallback));
            }
        } catch (RemoteException ex) {
            AdLog.logError(ex);
        }
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
        try {
            AdProxy mobileAdsCache = this.adProxy;
            if (mobileAdsCache != null) {
                mobileAdsCache.setImmersiveMode(immersiveModeEnabled);
            }
        } catch (RemoteException ex) {
            AdLog.logError(ex);
        }
    }

    @Override
    public final void show() {
        // Logged on every call, because this method takes no activity.
        AdLog.logWarning("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        try {
            AdProxy mobileAdsCache = this.adProxy;
            if (mobileAdsCache != null) {
                // A Wrapper around null is sent in place of an activity.
                mobileAdsCache.show(new Wrapper<>(null));
            }
        } catch (RemoteException ex) {
            AdLog.logError(ex);
        }
    }

    public final void loadAd(AdRequestData adRequest, android.support.v4.media.a_2 loader) {
        try {
            AdProxy mobileAdsCache = this.adProxy;
            // Without a proxy the loader is never called back, with neither success nor failure.
            if (mobileAdsCache != null) {
                mobileAdsCache.loadAd(this.requestFactory.createRequest(this.context, adRequest), new AdLoadCallbackWrapper(loader, this));
            }
        } catch (RemoteException ex) {
            AdLog.logError(ex);
            // Reports code 0 with an internal error message. The loader must be an
            // AdLoadCallbackHolder whose callbacks field is an AdLoadListener, or the casts throw.
            AdLoadError loadAdError = new AdLoadError(0, "Internal Error.", "com.google.android.gms.ads", null, null);
            ((AdLoadListener) ((AdLoadCallbackHolder) loader).callbacks).onFailure(loadAdError);
        }
    }
}
