package transcode;

import app.image.options.Options;

import resource.MiscUseCase;

/**
 * An interface for transforming a resource of type Z into a resource of type R.
 *
 * @param <Z> The type of the resource to be converted.
 * @param <R> The type of the resource the data should be converted to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Converts a resource of type {@link Z} into a resource of type {@link R}.
   *
   * @param toTranscode The decoded resource.
   * @param options The options to apply when transcoding the resource.
   */
  MiscUseCase<R> transcode(MiscUseCase<Z> toTranscode, Options options);
}
