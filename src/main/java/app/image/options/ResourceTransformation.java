/*
 * A CacheKey that transforms a Resource to a target width and height.
 */
package app.image.options;

import android.content.Context;

import yg.Resource;

public interface ResourceTransformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
