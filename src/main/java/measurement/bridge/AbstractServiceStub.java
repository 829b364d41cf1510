/*
 * Abstract Binder stub typed as MeasurementService, with DEFAULT_FLAGS fixed at zero.
 */
package measurement.bridge;

public abstract class AbstractServiceStub extends BundleReceiverStub implements MeasurementService {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }
}
