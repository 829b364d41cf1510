/*
 * Binder contract for an overlay that mirrors activity lifecycle, state save and restore, activity
 * results and back presses. It also covers attaching a container and load, dismiss and
 * leave-application notices, and every method may throw RemoteException.
 */
package ads.binder;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.RemoteObject;

public interface OverlayListener extends IInterface {

    /**
     * Parameters are unnamed, so implementations must go by position: two ints, then the Intent.
     */
    void onActivityResult(int i, int i2, Intent intent) throws RemoteException;

    void onBackPressed() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDismiss() throws RemoteException;

    boolean hasBackButton() throws RemoteException;

    void onLeaveApplication() throws RemoteException;

    void onLoaded() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onRestart() throws RemoteException;

    void attachContainer(RemoteObject container) throws RemoteException;

    void onRestoreState(Bundle state) throws RemoteException;

    void onSaveState(Bundle state) throws RemoteException;

    void onStop() throws RemoteException;
}
