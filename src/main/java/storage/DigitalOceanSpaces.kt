package storage

import android.content.Context
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.drabetia.prod.R
import java.io.File

/**
 * Downloads the update's APK, [filePath]/[fileName] in [bucket], from the Spaces storage (S3's
 * protocol) at the endpoint setting R.string.spaces_endpoint with the given keys. The progress
 * listener is handed the transfer's id when it starts, the update listener its percentage, and the
 * completion listener the file or the error.
 */
class DigitalOceanSpaces(
    context: Context,
    key: String?,
    secret: String?,
    private val bucket: String,
    private val fileName: String,
    awsRegion: String,
    region: String,
    private val filePath: String
) {
    var progressListener: ((Int) -> Unit)? = null
    var progressUpdateListener: ((Int) -> Unit)? = null
    var completionListener: ((File?, Exception?) -> Unit)? = null
    var transferObserver: TransferObserver? = null
    val downloadDir: File? = context.getExternalFilesDir(region)

    val transferUtility = TransferUtility(
        AmazonS3Client(BasicAWSCredentials(key, secret)).apply {
            setEndpoint(context.getString(R.string.spaces_endpoint))
        },
        context
    )

    fun initializeDownload() {
        val file = File(downloadDir, fileName)
        transferObserver = transferUtility.download(bucket, "$filePath/$fileName", file).also { observer ->
            progressListener?.invoke(observer.id)
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    if (state == TransferState.COMPLETED) completionListener?.invoke(file, null)
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    if (bytesTotal > 0) progressUpdateListener?.invoke((bytesCurrent * 100 / bytesTotal).toInt())
                }

                override fun onError(id: Int, ex: Exception) {
                    completionListener?.invoke(null, ex)
                }
            })
        }
    }
}
