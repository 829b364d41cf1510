/*
 * Binder interface for ad event listeners; it adds no methods to IInterface.
 */
package ads.binder;

import android.os.IInterface;

public interface AdEventListener extends IInterface {}
