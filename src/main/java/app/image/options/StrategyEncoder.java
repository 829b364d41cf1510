/*
 * A FileEncoder of Resources that also picks a DiskCacheStrategy from options.
 */
package app.image.options;

import yg.Resource;

public interface StrategyEncoder<T> extends FileEncoder<Resource<T>> {
    DiskCacheStrategy getEncodeStrategy(Options options);
}
