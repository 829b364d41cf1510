/*
 * Three strategy values returned by StrategyEncoder for a given set of options.
 */
package app.image.options;

public enum DiskCacheStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
