/*
 * Lists which target classes can be produced from a resource class, using the registered
 * source-to-target transcoder entries. Lookups synchronize on the registry.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {
  public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> resourceClass, Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    // A direct match returns at once: asking for Object from a Bitmap gives [Object.class] without
    // scanning the entries.
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }

    //noinspection rawtypes
    for (TranscoderEntry entry : transcoders) {
      // Check for Z and R being assignable to and from the entry's classes to make sure we include
      // subclasses.
      if (entry.sourceClass.isAssignableFrom(resourceClass)
          && transcodeClass.isAssignableFrom(entry.targetClass)
          && !transcodeClasses.contains(entry.targetClass)) {
        //noinspection unchecked
        transcodeClasses.add((Class<R>) entry.targetClass);
      }
    }
    // Empty when nothing matches. Otherwise targets appear in registration order, each once; for
    // example, a (Bitmap, byte[]) entry queried with Bitmap and byte[] gives [byte[].class].
    return transcodeClasses;
  }

  /**
   * Pairs a transcoder with its source and target classes; getTranscodeClasses matches only on the
   * two classes.
   */
  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> sourceClass;
    public final Class<R> targetClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(
        Class<Z> sourceClass,
        Class<R> targetClass,
        ResourceTranscoder<Z, R> transcoder) {
      this.sourceClass = sourceClass;
      this.targetClass = targetClass;
      this.transcoder = transcoder;
    }
  }
}
