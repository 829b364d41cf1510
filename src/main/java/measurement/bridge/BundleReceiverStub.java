/*
 * Binder receiver registered under the IBundleReceiver descriptor; transaction 1 carries an
 * optional Bundle, which is checked for leftover bytes and handed to BundleFuture.setResult.
 */
package measurement.bridge;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class BundleReceiverStub extends Binder implements IInterface {
  public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    // Codes above the last user transaction go to the system handler first.
    if (i > 16777215) {
      if (super.onTransact(i, parcel, parcel2, i2)) {
        return true;
      }
    } else {
      // For user-range codes a mismatched interface token makes enforceInterface throw
      // SecurityException.
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    AbstractBundleCallbackStub stub = (AbstractBundleCallbackStub) this;
    // Only code 1 is handled; system-range codes that super declined also end up here and return
    // false.
    if (i != 1) {
      return false;
    }
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    int flags = SessionApi.flags;
    // A leading int 0 means no Bundle; any other value means one follows.
    Bundle bundle = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    int dataAvail = parcel.dataAvail();
    // Unread bytes mean the payload did not match this layout, so it is rejected instead of
    // delivered.
    if (dataAvail > 0) {
      throw new BadParcelableException(new StringBuilder(56).append("Parcel data not fully consumed, unread size: ").append(dataAvail).toString());
    } else {
      ((BundleFuture) stub).setResult(bundle);
      // An empty exception header lets the caller's readException succeed.
      parcel2.writeNoException();
      return true;
    }
  }

  public final IBinder asBinder() {
    return (IBinder) this;
  }

  public BundleReceiverStub() {
    attachInterface(this, "com.google.android.gms.measurement.api.internal.IBundleReceiver");
  }
}
