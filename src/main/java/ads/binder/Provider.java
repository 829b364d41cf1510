/*
 * Supplies an object on demand to whoever holds it.
 */
package ads.binder;

public interface Provider<T> {
  /**
   * Returns Object rather than T, so callers must cast.
   */
  Object provide();
}
