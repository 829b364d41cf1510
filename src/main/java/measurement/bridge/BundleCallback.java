/*
 * Binder interface type passed to MeasurementService methods that take a callback.
 */
package measurement.bridge;

import android.os.IInterface;

public interface BundleCallback extends IInterface {
}
