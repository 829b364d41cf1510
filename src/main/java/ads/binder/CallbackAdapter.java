/*
 * Adapts a ResultCallback into a delivery call on a NativeAdCallback.
 */
package ads.binder;

import android.os.RemoteException;

import common.AdResult;
import mediation.ResultCallback;
import request.AdRequestHolder;

public final class CallbackAdapter implements ResultCallback {

  /**
   * Cast to NativeAdCallback in onResult, so it must implement that interface when a result
   * arrives.
   */
  public final Object target;
  public final Object listener;

  public CallbackAdapter(NativeAdCallback target, MediationAdapterListener listener) {
    this.target = target;
    this.listener = listener;
  }

  public CallbackAdapter(AdRequestHolder provider) {
    // This constructor stores the shared DefaultHolder instance as target and the request holder
    // as listener.
    DefaultHolder target = DefaultHolder.INSTANCE;
    this.listener = provider;
    this.target = target;
  }

  @Override
  public final void onResult(AdResult adResult) {
    // A RemoteException from the delivery is logged with an empty message and not rethrown, so the
    // caller never sees the failure.
    try {
      ((NativeAdCallback) this.target).deliverAd(adResult.getValue());
    } catch (RemoteException ignored) {
      AdLog.error("", ignored);
    }
  }

}
