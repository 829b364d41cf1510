/*
 * Callbacks a rewarded video mediation listener receives, each naming the adapter target it
 * concerns.
 */
package ads.binder;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbup;

import wrapper.WrappedObject;

public interface MediationRewardedVideoAdListener extends IInterface {

  /**
   * Also carries a zzbup value.
   */
  void onInitialize(WrappedObject target, zzbup reward) throws RemoteException;

  void onAdLoaded(WrappedObject target) throws RemoteException;

  void onAdOpened(WrappedObject target) throws RemoteException;

  void onVideoStarted(WrappedObject target) throws RemoteException;

  void onAdClosed(WrappedObject target) throws RemoteException;

  void onVideoCompleted(WrappedObject target) throws RemoteException;

  /**
   * Passes the reward amount as a plain int.
   */
  void onRewarded(WrappedObject target, int amount) throws RemoteException;

  void onAdLeftApplication(WrappedObject target) throws RemoteException;

  void onAdImpression(WrappedObject target) throws RemoteException;
}
