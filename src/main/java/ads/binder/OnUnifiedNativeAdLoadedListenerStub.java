/*
 * Receives a unified native ad from the remote side over binder and passes it to the mediation
 * callbacks. onTransact handles only transaction code 1: it turns the binder into an ad object or
 * proxy, wraps it twice, stores the result on the callbacks and calls the listener's onAdLoaded.
 * The subclass must be a UnifiedNativeAdLoaderHolder, and its load listener a
 * MediationAdapterWrapper, since onTransact casts to both.
 */
package ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Objects;

import adapter.MediationAdapterWrapper;
import adapter.NativeAdWrapper;
import formats.UnifiedAd.LoadListener;
import mediation.ListenerRef;
import threading.ThreadGuard;

public abstract class OnUnifiedNativeAdLoadedListenerStub
    extends AdapterStubBase
    implements OnUnifiedNativeAdLoadedListener {

  public OnUnifiedNativeAdLoadedListenerStub() {
    super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
    switch (code) {
      case 1: {
        UnifiedNativeAdInterface adObject;
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
          adObject = null;
        } else {

          IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
          if (iInterface instanceof UnifiedNativeAdInterface) {
            adObject = (UnifiedNativeAdInterface) iInterface;
          } else {
            adObject = new UnifiedNativeAdProxy(binder);
          }
        }
        ParcelUtil.readHeader(data);
        LoadListener adNetworkListener = ((UnifiedNativeAdLoaderHolder) this).loadListener;
        // A new wrapper is built on every delivery, unlike the custom template path, which reuses
        // its first one.
        UnifiedNativeAdWrapper adWrapper = new UnifiedNativeAdWrapper(adObject);
        MediationAdapterWrapper adapterWrapper = (MediationAdapterWrapper) adNetworkListener;
        ListenerRef listenerRef = adapterWrapper.mediationListener;
        AbstractAdViewAdapter mediationAdapter = adapterWrapper.adapter;
        NativeAdWrapper nativeAd = new NativeAdWrapper(adWrapper);
        MediationCallbacks callbacks = (MediationCallbacks) listenerRef;
        // Throws NullPointerException if the adapter has no mediation listener.
        Objects.requireNonNull(callbacks);
        ThreadGuard.check();
        AdLog.info("Adapter called onAdLoaded.");

        // Stored before onAdLoaded so the listener sees the ad when notified.
        callbacks.nativeAd = nativeAd;
        if (!(mediationAdapter instanceof AdMobAdapter)) {
          Object lock = new Object();
          new Placeholder();
          synchronized (lock) {
          }
        }

        try {
          callbacks.listener.onAdLoaded();
        } catch (RemoteException e) {
          AdLog.warn(e);
        }
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }
}
