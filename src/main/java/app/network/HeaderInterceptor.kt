/*
 * An OkHttp interceptor that fills in default headers missing from a request and makes their
 * values printable ASCII before it forwards the request down the chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

// Adds the given headers to each request unless the request already carries them
class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val existingHeaderNames = originalRequest.headers.names()

        for ((key, value) in headers) {
            // Headers the caller set keep their own value; only absent names get the default.
            if (!existingHeaderNames.contains(key)) {
                // OkHttp rejects header values holding characters outside printable ASCII, so each
                // value is cleaned before it is set.
                builder.header(key, value.sanitizedValue)
            }
        }

        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }

    // Replaces every character outside printable ASCII with '?'
    private val String.sanitizedValue: String
        get() {
            val length = length
            var i = 0
            while (i < length) {
                val c = codePointAt(i)
                if (c in 32..126) {
                    i += Character.charCount(c)
                } else {
                    // For example, "café" stops at index 3 and goes to sanitize with 3.
                    return sanitize(i) // Invalid character found, sanitize the value
                }
            }
            return this // No invalid characters found
        }

    private fun String.sanitize(firstInvalidCharIndex: Int): String {
        val length = length
        val buffer = Buffer()
        // The prefix before the first bad character is already known to be valid, so it is copied
        // unchanged.
        buffer.writeUtf8(this, 0, firstInvalidCharIndex)
        var index = firstInvalidCharIndex
        while (index < length) {
            val codePoint = codePointAt(index)
            // A surrogate pair counts as one code point and becomes a single '?', so "café"
            // becomes "caf?".
            buffer.writeUtf8CodePoint(if (codePoint in 32..126) codePoint else '?'.code)
            index += Character.charCount(codePoint)
        }
        return buffer.readUtf8()
    }
}
