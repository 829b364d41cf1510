/*
 * Proxy that sends a zze result to a remote rewarded callback under transaction code 4, written
 * with ParcelUtil.writeParcelable.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class RtbRewardedCallbackProxy
    extends RemoteBinderProxy
    implements RtbRewardedCallback {

  public RtbRewardedCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
  }

  @Override
  public final void deliverAd(zze adResult) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    ParcelUtil.writeParcelable(parcel, adResult);
    this.transact(4, parcel);
  }
}
