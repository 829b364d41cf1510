/*
 * Contract for objects that feed themselves into a MessageDigest key and also define equals and
 * hashCode.
 */
package app.image.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
