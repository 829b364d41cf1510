/*
 * Client proxy for a native custom template ad. Each call sends transaction code 4, 9 or 10 and
 * reads one value from the reply. The reply parcel is recycled only after that value is read.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.RemoteObject;

public final class NativeTemplateProxy extends RemoteBinderProxy implements CustomTemplateAdInterface {

    public NativeTemplateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final String getTemplateId() throws RemoteException {
        Parcel transactForResult = transactForResult(4, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final RemoteObject getWrappedObject() throws RemoteException {
        Parcel transactForResult = transactForResult(9, obtainParcel());
        // The binder is returned through asInterface, still wrapped; callers must unwrap it.
        RemoteObject asInterface = RemoteObject.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final boolean performClick(RemoteObject iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, iObjectWrapper);
        Parcel transactForResult = transactForResult(10, obtainParcel);
        // Any nonzero int from the remote side means true.
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }
}
