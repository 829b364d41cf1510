/*
 * Binder stub base that also serves as a BundleCallback for service calls.
 */
package measurement.bridge;

public abstract class AbstractBundleCallbackStub extends BundleReceiverStub implements BundleCallback {
}
