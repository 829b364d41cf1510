/*
 * Client-side binder proxy for a remote mediation adapter listener. Each callback obtains a parcel
 * from the base class, writes its arguments in a fixed order, and sends it with a fixed
 * transaction code. The remote stub must read the arguments in the same order and under the same
 * code, or the call lands on the wrong handler.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class MediationAdapterListenerProxy
    extends RemoteBinderProxy
    implements MediationAdapterListener {

  public MediationAdapterListenerProxy(IBinder binder) {
    // The descriptor passed to the base must match the remote side's interface token for
    // transactions to be accepted.
    super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
  }

  @Override
  public final void reportError(int code, String message) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    // Code goes before message; transaction code 22.
    parcel.writeInt(code);
    parcel.writeString(message);
    this.transact(22, parcel);
  }

  @Override
  public final void reportAd(zze adResult) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    // Written with ParcelUtil.writeParcelable and sent under code 23.
    ParcelUtil.writeParcelable(parcel, adResult);
    this.transact(23, parcel);
  }

  @Override
  public final void onAppEvent(String name, String data) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    // Name goes before data; sent under code 9.
    parcel.writeString(name);
    parcel.writeString(data);
    this.transact(9, parcel);
  }

  @Override
  public final void reportCustomTemplateAd(CustomTemplateAdInterface ad, String text) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    // The ad is written with ParcelUtil.writeInterface, followed by the text, under code 10.
    ParcelUtil.writeInterface(parcel, ad);
    parcel.writeString(text);
    this.transact(10, parcel);
  }

  @Override
  public final void onAdFailedToLoad(int code) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    parcel.writeInt(code);
    this.transact(3, parcel);
  }

  @Override
  public final void onAdLoaded() throws RemoteException {
    Parcel parcel = this.obtainParcel();
    // Callbacks without arguments send only the parcel from obtainParcel, under codes 1, 2, 5, 6
    // and 8.
    this.transact(1, parcel);
  }

  @Override
  public final void onAdOpened() throws RemoteException {
    Parcel parcel = this.obtainParcel();
    this.transact(2, parcel);
  }

  @Override
  public final void onAdClosed() throws RemoteException {
    Parcel parcel = this.obtainParcel();
    this.transact(5, parcel);
  }

  @Override
  public final void onAdLeftApplication() throws RemoteException {
    Parcel parcel = this.obtainParcel();
    this.transact(6, parcel);
  }

  @Override
  public final void onAdClicked() throws RemoteException {
    Parcel parcel = this.obtainParcel();
    this.transact(8, parcel);
  }
}
