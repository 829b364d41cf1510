/*
 * Builds an image cache key from a Uri, which data must be. For android.resource URIs it appends
 * the night-mode bits of the current configuration, so light and dark variants get separate keys.
 */
package app.imagekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.Options

class UriCacheKeyer : CacheKeyer {
    override fun cacheKey(data: Any, options: Options): String {
        val uri = data as Uri
        return if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) {
            uri.toString() + "-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else uri.toString()
    }
}
