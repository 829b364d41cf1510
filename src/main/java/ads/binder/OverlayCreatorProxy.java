/*
 * Client proxy that asks a remote overlay creator for an overlay. The wrapper is sent in
 * transaction 1, and the reply's strong binder is returned untouched, leaving the caller to turn
 * it into an interface.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.RemoteObject;

public final class OverlayCreatorProxy extends RemoteBinderProxy implements OverlayCreator {

    public OverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createOverlay(RemoteObject iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, iObjectWrapper);
        Parcel transactForResult = transactForResult(1, obtainParcel);
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        transactForResult.recycle();
        return readStrongBinder;
    }
}
