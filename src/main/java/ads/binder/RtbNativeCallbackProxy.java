/*
 * Proxy that sends a zze result to a remote native callback under transaction code 3, written with
 * ParcelUtil.writeParcelable.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class RtbNativeCallbackProxy
    extends RemoteBinderProxy
    implements RtbNativeCallback {

  public RtbNativeCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
  }

  @Override
  public final void deliverAd(zze adResult) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    ParcelUtil.writeParcelable(parcel, adResult);
    this.transact(3, parcel);
  }
}
