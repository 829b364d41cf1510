package di;

import components.GeneratedComponent;
import components.GeneratedComponentManager;

/**
 * Casts a component to the requested entry point type, unwrapping component managers until a
 * generated component is reached.
 */
public final class ComponentResolver {

  /**
   * Managers are unwrapped recursively until a GeneratedComponent is reached; the final cast
   * throws ClassCastException if it lacks the entry point.
   */
  public static <T> T resolve(Object component, Class<T> entryPoint) {
    if (component instanceof GeneratedComponent) {
      return entryPoint.cast(component);
    } else if (component instanceof GeneratedComponentManager) {
      return resolve(((GeneratedComponentManager) component).generatedComponent(), entryPoint);
    } else {
      // A null component also ends up here and throws NullPointerException at getClass().
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              component.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }
  }
}
