/*
 * Named, typed option with a default value and an updater that decides how its value enters a
 * digest. Identity is the key alone: equals and hashCode ignore the default and the updater, so
 * two options with the same key stand for the same entry in Options. Options fills keyBytes lazily
 * with the UTF-8 bytes of the key.
 */
package app.image.options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    // Updater that adds nothing to the cache key
    public static final CacheKeyUpdater NO_OP_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T defaultValue;
    public volatile byte[] keyBytes;
    public final String key;
    public final CacheKeyUpdater<T> updater;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for null as well as "", so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * Options made here use the no-op updater, so their values never change the digest.
     */
    @SuppressWarnings("unchecked")
    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<T>(key, defaultValue, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.a("Option{key='").append(this.key).append('\'').append('}').toString();
    }
}
