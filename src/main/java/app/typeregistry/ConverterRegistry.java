/*
 * Groups converters under a class-name string and reports which output types can be produced from
 * a given data class. Names keep the order in which entriesFor first saw them, and findAssignable
 * walks them in that order, so earlier-registered names contribute their output types first. Both
 * methods lock on the registry.
 */
package app.typeregistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.options.ResourceDecoder;

/**
 * A list of resource converters for working with data types that are converted into resource
 * types.
 */
public final class ConverterRegistry {
  public final ArrayList names = new ArrayList();
  public final HashMap entriesByName = new HashMap();

  /**
   * Returns the live list stored for the name, creating and registering it on first use, so
   * converters added to the returned list are seen by later lookups.
   */
  public synchronized List<Converter<?, ?>> entriesFor(String className) {
    if (!names.contains(className)) {
      names.add(className);
    }
    List entries = (List) entriesByName.get(className);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByName.put(className, entries);
    }
    return entries;
  }

  public synchronized <T, R> List<Class<R>> findAssignable(Class<T> dataClass, Class<R> resourceClass) {
    ArrayList result = new ArrayList();
    for (String className : (List<String>) names) {
      List entries = (List) entriesByName.get(className);
      if (entries == null) {
        continue;
      }
      for (Converter<?, ?> entry : (List<Converter<?, ?>>) entries) {
        if (!entry.inputType.isAssignableFrom(dataClass) || !resourceClass.isAssignableFrom(entry.outputType)) {
          continue;
        }
        if (!result.contains(entry.outputType)) {
          result.add(entry.outputType);
        }
      }
    }
    return result;
  }

  public static final class Converter<T, R> {
    public final Class<T> inputType;
    public final Class<R> outputType;
    public final ResourceDecoder<T, R> converter;

    public Converter(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
      this.inputType = inputType;
      this.outputType = outputType;
      this.converter = converter;
    }
  }
}
