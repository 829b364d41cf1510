/*
 * Binder interface for measurement listeners; it adds no methods to IInterface.
 */
package ads.binder;

import android.os.IInterface;

public interface MeasurementListener extends IInterface {
}
