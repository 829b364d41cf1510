// Stand-in for the AWS Android SDK's S3 client (that SDK isn't served by any registry, and the served
// Java S3 SDK's Apache HTTP client clashes with Android's own): the members the update download
// calls. getObject fetches <endpoint><bucket>/<key> over OkHttp; a client given no access key gets
// no object, as a store refuses an unsigned request.
package com.amazonaws.services.s3

import com.amazonaws.auth.BasicAWSCredentials
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

class AmazonS3Client(private val credentials: BasicAWSCredentials) {
    private var endpoint = ""

    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }

    fun getObject(bucket: String, key: String): S3Object {
        if (credentials.awsAccessKeyId.isNullOrEmpty()) throw IOException("No access key for $bucket/$key")
        val response = http.newCall(Request.Builder().url("$endpoint$bucket/$key").build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $bucket/$key")
        }
        val body = response.body!!
        return S3Object(body.byteStream(), body.contentLength())
    }

    class S3Object(val objectContent: InputStream, val contentLength: Long) : Closeable {
        override fun close() = objectContent.close()
    }

    private companion object {
        val http = OkHttpClient()
    }
}
