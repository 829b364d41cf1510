/*
 * Adapts ad lifecycle callbacks to a MediationAdCallback. Five events are forwarded: failed to
 * load, impression, opened, left application and closed. Each forward passes the ProxyableAdapter
 * in a fresh Wrapper. Errors, load-failed parcels, app events, video end and custom template loads
 * are dropped. Both fields are fixed at construction, and a null callback turns every forward into
 * a no-op.
 */
package ads.binder;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

import dynamic.Wrapper;
import mediation.ProxyableAdapter;

public final class AdListenerProxy extends AdListenerStubBase {

    /**
     * May be null, since the constructor accepts anything; each forwarding method checks it before
     * calling.
     */
    public final MediationAdCallback adCallback;
    public final ProxyableAdapter adListener;

    public AdListenerProxy(ProxyableAdapter adListener, MediationAdCallback adCallback) {
        this.adListener = adListener;
        this.adCallback = adCallback;
    }

    /**
     * Ignored here; only onAdFailedToLoad passes an error code on to the callback.
     */
    @Override
    public final void onAdError(int errorCode, String message) throws RemoteException {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        MediationAdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            ProxyableAdapter adListener = this.adListener;
            // A new Wrapper is built for every call, so the callback gets the adapter as the event
            // source, not this proxy.
            adCallback.onAdFailedToLoad(new Wrapper<>(adListener), errorCode);
        }
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        MediationAdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            ProxyableAdapter adListener = this.adListener;
            adCallback.onAdImpression(new Wrapper<>(adListener));
        }
    }

    /**
     * Ignored; the zze argument is never read.
     */
    @Override
    public final void onAdLoadFailed(zze versionInfoParcel) throws RemoteException {
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        MediationAdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            ProxyableAdapter adListener = this.adListener;
            adCallback.onAdOpened(new Wrapper<>(adListener));
        }
    }

    @Override
    public final void onAppEvent(String str, String str2) throws RemoteException {
    }

    @Override
    public final void onVideoEnd() throws RemoteException {
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        MediationAdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            ProxyableAdapter adListener = this.adListener;
            adCallback.onAdLeftApplication(new Wrapper<>(adListener));
        }
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        MediationAdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            ProxyableAdapter adListener = this.adListener;
            adCallback.onAdClosed(new Wrapper<>(adListener));
        }
    }

    @Override
    public final void onCustomTemplateAdLoaded(CustomTemplateAdInterface customTemplateAdInterface, String str) throws RemoteException {
    }
}
