/*
 * Holds a map from TypeKey to LoadPath, an atomically swappable current key, and a shared fallback
 * LoadPath.
 */
package app.typeregistry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.melrafen.NoOpModifierFactory;
import collection.ArrayMap;
import engine.DecodePath;
import engine.LoadPath;
import keys.TypeKey;

public final class ServiceDefaults {
  public final ArrayMap<TypeKey, LoadPath<?, ?, ?>> converters =
      new ArrayMap<>();
  public final AtomicReference<TypeKey> current =
      new AtomicReference<>();

  /**
   * Fallback path typed Object at every position, holding a single DecodePath with an empty
   * decoder list and a NoOpModifierFactory.
   */
  public static final LoadPath<?, ?, ?> DEFAULT_CONFIG =
      new LoadPath<>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new NoOpModifierFactory(),
                  null)),
          null);
}
