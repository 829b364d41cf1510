/*
 * Holds option values and acts as a CacheKey. get returns a stored value or falls back to the
 * option's default, putAll merges another set in, and updateDiskCacheKey hands each stored value
 * to its option's own updater along with the digest. Equality and hash come from values alone, so
 * sets holding the same entries count as equal keys.
 */
package app.image.options;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final sh.b_2 values = new sh.b_2<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            y.f_2 map = this.values;
            if (i < map.n) {
                Option option = (Option) map.j(i);
                Object value = this.values.n(i);
                Option.CacheKeyUpdater updater = option.updater;
                // Key bytes are encoded once and cached on the option; if two threads race here,
                // both store the same UTF-8 bytes, so the digest is unchanged.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(CacheKey.UTF_8);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * An option with no stored entry yields its defaultValue instead of null.
     */
    public final <T> T get(Option<T> option) {
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.a("Options{values=").append(this.values).append('}').toString();
    }

    public final void putAll(Options other) {
        this.values.k(other.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
