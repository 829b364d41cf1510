package app.convert

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.AnyRes
import androidx.core.net.toUri
import u6.MapperContext

internal class ResourceIdUriMapper : Mapper<Int, Uri?> {

    override fun map(data: Int, context: MapperContext): Uri? {
        val resources = context.context.resources
        // Only ids that resolve in this app's own resources become a URI; others give null.
        return if (resources.isValidResId(data)) {
            ("${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
                "${context.context.packageName}/$data").toUri()
        } else {
            null
        }
    }

    private fun Resources.isValidResId(@AnyRes resId: Int): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for unknown ids, which counts as
            // invalid.
            getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
