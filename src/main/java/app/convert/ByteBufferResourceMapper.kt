/*
 * Two mappers. One wraps a byte array in a ByteBuffer that shares the array. The other resolves an
 * android.resource URI that names a resource by type and name into one that carries the numeric
 * id, using the Resources of the URI's package.
 */
package app.convert

import android.net.Uri
import androidx.core.net.toUri
import u6.MapperContext
import java.nio.ByteBuffer

class ByteBufferResourceMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, context: MapperContext): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}

/** Turns an android.resource://package/type/name URI into its android.resource://package/id form. */
class ResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(data: Uri, context: MapperContext): Uri? {
        if (!isApplicable(data)) return null

        val packageName = data.authority.orEmpty()
        val resources = context.context.packageManager.getResourcesForApplication(packageName)
        val (type, name) = data.pathSegments
        val id = resources.getIdentifier(name, type, packageName)
        // getIdentifier returns 0 for an unknown type or name, so check throws
        // IllegalStateException instead of building a URI with id 0.
        check(id != 0) { "Invalid android.resource URI: $data" }

        return "android.resource://$packageName/$id".toUri()
    }

    private fun isApplicable(data: Uri): Boolean {
        return data.scheme == "android.resource" &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
    }
}
