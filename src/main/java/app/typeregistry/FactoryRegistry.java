/*
 * Looks up a StrategyEncoder for a data class by scanning the registered factories in list order.
 */
package app.typeregistry;

import java.util.ArrayList;

import app.image.options.StrategyEncoder;

public final class FactoryRegistry {
  public final ArrayList factories = new ArrayList();

  public synchronized <Z> StrategyEncoder<Z> findFactory(Class<Z> dataClass) {
    int size = factories.size();
    for (int i = 0; i < size; ++i) {
      Factory rawFactory = (Factory) factories.get(i);
      // The first factory whose type is a supertype of the data class wins: with Object then
      // String registered, a String lookup gets the Object factory; no match returns null.
      if (rawFactory.type.isAssignableFrom(dataClass)) {
        return (StrategyEncoder<Z>) rawFactory.factory;
      }
    }

    return null;
  }

  public static final class Factory<T> {
    public final Class<T> type;
    public final StrategyEncoder<T> factory;

    public Factory(Class<T> type, StrategyEncoder<T> builder) {
      this.type = type;
      this.factory = builder;
    }
  }
}
