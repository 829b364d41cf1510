/*
 * Binder interface for delivering one zze result.
 */
package ads.binder;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface RtbRewardedCallback extends IInterface {
    void deliverAd(zze adResult) throws RemoteException;
}
