// Stand-in for the AWS Android SDK's S3 TransferUtility (that SDK isn't served by any registry): the
// members the update download calls. Each download runs on its own thread over the S3 client
// (AmazonS3Client.kt) and reports to its observer's listener on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File
import java.util.concurrent.Future
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

enum class TransferState { IN_PROGRESS, COMPLETED, PAUSED, CANCELED, FAILED }

interface TransferListener {
    fun onStateChanged(id: Int, state: TransferState)
    fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long)
    fun onError(id: Int, ex: Exception)
}

class TransferObserver internal constructor(val id: Int) {
    @Volatile
    internal var listener: TransferListener? = null

    fun setTransferListener(listener: TransferListener) {
        this.listener = listener
    }

    fun cleanTransferListener() {
        listener = null
    }
}

class TransferUtility(private val s3: AmazonS3Client, @Suppress("UNUSED_PARAMETER") context: Context) {
    private class Transfer(val bucket: String, val key: String, val file: File, val observer: TransferObserver) {
        var running: Future<*>? = null
    }

    private val transfers = HashMap<Int, Transfer>()
    private val main = Handler(Looper.getMainLooper())

    fun download(bucket: String, key: String, file: File): TransferObserver {
        val transfer = Transfer(bucket, key, file, TransferObserver(ids.incrementAndGet()))
        transfers[transfer.observer.id] = transfer
        start(transfer)
        return transfer.observer
    }

    fun pause(id: Int): Boolean = stop(id, TransferState.PAUSED)

    fun cancel(id: Int): Boolean = stop(id, TransferState.CANCELED).also { transfers.remove(id)?.file?.delete() }

    fun resume(id: Int): TransferObserver? = transfers[id]?.also { if (it.running == null) start(it) }?.observer

    private fun stop(id: Int, state: TransferState): Boolean {
        val transfer = transfers[id] ?: return false
        transfer.running?.cancel(true)
        transfer.running = null
        report(transfer) { onStateChanged(id, state) }
        return true
    }

    private fun start(transfer: Transfer) {
        val id = transfer.observer.id
        report(transfer) { onStateChanged(id, TransferState.IN_PROGRESS) }
        transfer.running = worker.submit {
            try {
                s3.getObject(transfer.bucket, transfer.key).use { item ->
                    val total = item.contentLength
                    var done = 0L
                    transfer.file.parentFile?.mkdirs()
                    transfer.file.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (Thread.interrupted()) return@submit
                            val read = item.objectContent.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            report(transfer) { onProgressChanged(id, done, total) }
                        }
                    }
                }
                main.post { transfers.remove(id) }
                report(transfer) { onStateChanged(id, TransferState.COMPLETED) }
            } catch (e: Exception) {
                report(transfer) {
                    onError(id, e)
                    onStateChanged(id, TransferState.FAILED)
                }
            }
        }
    }

    private fun report(transfer: Transfer, call: TransferListener.() -> Unit) {
        main.post { transfer.observer.listener?.call() }
    }

    private companion object {
        val ids = AtomicInteger()
        val worker = Executors.newCachedThreadPool()
    }
}
