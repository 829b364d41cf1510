/*
 * Client-side binder proxy for the measurement manager interface. initialize writes the wrapper
 * and then the listener as strong interfaces and sends transaction 2.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.RemoteObject;

public final class MeasurementManagerProxy extends RemoteBinderProxy implements MeasurementManager {

    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void initialize(RemoteObject iObjectWrapper, MeasurementListener iAppMeasurementProxy) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, iObjectWrapper);
        ParcelUtil.writeStrongInterface(obtainParcel, iAppMeasurementProxy);
        // The argument order here must match the order the remote side reads them.
        transact(2, obtainParcel);
    }
}
