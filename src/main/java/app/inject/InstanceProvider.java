package app.inject;

/**
 * A provider of instances, as the view-model map hands them to Hilt's view-model factory.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
