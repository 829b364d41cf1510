/*
 * UriFileMapper turns a URI with no scheme or the file scheme and an absolute, non-empty path into
 * a File, and returns null for asset URIs and anything else. StringUriMapper parses any string
 * into a Uri.
 */
package app.convert

import android.net.Uri
import androidx.core.net.toUri
import u6.MapperContext
import z6.isAssetUri
import java.io.File

class UriFileMapper : Mapper<Uri, File?> {

    override fun map(data: Uri, context: MapperContext): File? {
        return if (isApplicable(data)) File(data.path!!) else null
    }

    private fun isApplicable(data: Uri): Boolean {
        return !isAssetUri(data) &&
            data.scheme.let { it == null || it == "file" } &&
            data.path.orEmpty().startsWith('/') &&
            data.pathSegments.firstOrNull() != null
    }
}

class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, context: MapperContext): Uri {
        return data.toUri()
    }
}
