/*
 * Keeps a public, unsynchronized list of bindings, each pairing a class with the FileEncoder meant
 * for values of that class.
 */
package app.typeregistry;

import java.util.ArrayList;

public final class ConverterList {
  public final ArrayList bindings = new ArrayList();

  public static final class Binding<T> {
    public final Class<T> type;
    public final app.image.options.FileEncoder<T> handler;

    public Binding(Class<T> type, app.image.options.FileEncoder<T> handler) {
      this.type = type;
      this.handler = handler;
    }
  }
}
