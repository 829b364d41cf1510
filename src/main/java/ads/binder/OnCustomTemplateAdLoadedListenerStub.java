/*
 * Receives a custom template ad from the remote side over binder and hands it to the mediation
 * callbacks. onTransact accepts only transaction code 1: it turns the incoming binder into a
 * template ad, wraps it once in the loader holder, logs the template id and calls the listener's
 * onAdLoaded. The subclass must be a CustomTemplateAdLoadedCallback, since onTransact casts to it.
 */
package ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import adapter.MediationAdapterWrapper;
import formats.TemplateAd.AdRequestType;
import threading.ThreadGuard;

public abstract class OnCustomTemplateAdLoadedListenerStub
    extends AdapterStubBase
    implements OnCustomTemplateAdLoadedListener {

    public OnCustomTemplateAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            // Unknown codes return false so the binder layer can report them as unhandled.
            return false;
        }
        CustomTemplateAdInterface customTemplateAd;
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            customTemplateAd = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (iInterface instanceof CustomTemplateAdInterface) {
                customTemplateAd = (CustomTemplateAdInterface) iInterface;
            } else {
                customTemplateAd = new NativeTemplateProxy(binder);
            }
        }
        ParcelUtil.readHeader(data);
        AdLoaderHolder holder = ((CustomTemplateAdLoadedCallback) this).loaderHolder;

        AdRequestType listener = holder.requestType;
        CustomTemplateAdWrapper w;
        // Under the holder's lock, the first delivery creates the wrapper; later deliveries reuse
        // it even when a different binder arrives.
        synchronized (holder) {
            w = holder.wrapper;
            if (w == null) {
                w = new CustomTemplateAdWrapper(customTemplateAd);
                holder.wrapper = w;
            }
        }

        MediationCallbacks callbacks = (MediationCallbacks) ((MediationAdapterWrapper) listener).mediationListener;

        // Throws NullPointerException if the adapter has no mediation listener.
        Objects.requireNonNull(callbacks);
        ThreadGuard.check();
        String templateId = null;
        try {
            templateId = w.templateAd.getTemplateId();
        } catch (RemoteException ignored) {
            AdLog.error("", ignored);
        }

        AdLog.info("Adapter called onAdLoaded with template id " + templateId);
        // Stored before onAdLoaded so the listener can read the ad when notified.
        callbacks.customTemplateAd = w;
        try {
            callbacks.listener.onAdLoaded();
        } catch (RemoteException ignored) {
            AdLog.warn(ignored);
        }
        reply.writeNoException();
        return true;
    }
}
