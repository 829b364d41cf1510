/*
 * Base stub for the rewarded video listener, with a factory that turns an IBinder into the
 * interface.
 */
package ads.binder;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MediationRewardedVideoAdListenerStub
    extends AdapterStubBase
    implements MediationRewardedVideoAdListener {

  public static MediationRewardedVideoAdListener asInterface(IBinder binder) {
    if (binder == null) {
      // A null binder gives null rather than a proxy.
      return null;
    } else {
      // An implementation in the same process is returned as is; otherwise calls are sent across
      // the binder through a proxy.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
      return iInterface instanceof MediationRewardedVideoAdListener ? (MediationRewardedVideoAdListener) iInterface : new MediationRewardedVideoAdListenerProxy(binder);
    }
  }

  protected MediationRewardedVideoAdListenerStub() {
    super(null);
  }
}
