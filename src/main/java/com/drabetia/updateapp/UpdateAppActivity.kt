/*
 * Shows an update screen that downloads an APK from a DigitalOcean Spaces bucket, which intent
 * extras describe, and then hands the file to the system installer. onCreate binds the layout by
 * hand, reads the extras and builds DigitalOceanSpaces only when apk details are present. One
 * click listener serves both buttons. The update button's tag switches it between a download step
 * ("1") and an install step ("2"). Three lambdas, registered before the download starts, update
 * the percentage, record the value that transfer control uses, and finish the flow on success or
 * failure. While isDownloading is true, the lifecycle callbacks pause, resume or cancel the
 * transfer.
 */
package com.drabetia.updateapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings
import com.drabetia.DigitalOceanAppId
import com.drabetia.common.model.LatestApkDetails
import com.drabetia.prod.R
import app.ui.binding2.UpdateAppBinding
import app.dialog.SingleActionDialogView
import storage.DigitalOceanSpaces
import app.text.ViewUtils
import java.io.File

internal class UpdateAppActivity : AppCompatActivity() {

    private lateinit var binding: UpdateAppBinding
    /**
     * This is true from the start of a download until completionListener runs. While it is true,
     * back presses are ignored and onPause, onResume and onDestroy control the transfer.
     */
    private var isDownloading = false
    private lateinit var digitalOceanSpaces: DigitalOceanSpaces
    private lateinit var singleActionDialogCard: SingleActionDialogView
    /**
     * Only a successful completion sets this. The install branch returns without doing anything
     * while it is null.
     */
    private var apkFile: File? = null
    /**
     * This is -1 until progressListener delivers a value. That value, not the percentage on
     * screen, is what pause, resume and cancel pass to transferUtility.
     */
    private var downloadProgress = -1
    private lateinit var digitalOceanAppId: DigitalOceanAppId
    private var latestApkDetails: LatestApkDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent, so only setContentView below attaches it.
        val view = layoutInflater.inflate(R.layout.activity_update_app, null, false)

        // Binds the layout's views, failing with the name of the first missing id
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnUpdate = ViewBindings.findChildViewById<Button>(view, R.id.btn_update)
            ?: throw missingView(R.id.btn_update)
        val imgUpdateApp = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_update_app)
            ?: throw missingView(R.id.img_update_app)
        val llProgress = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_progress)
            ?: throw missingView(R.id.ll_progress)
        // ll_update is checked for presence only; the binding keeps no reference to it.
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_update)
            ?: throw missingView(R.id.ll_update)
        val progressDownload = ViewBindings.findChildViewById<SeekBar>(view, R.id.progress_download)
            ?: throw missingView(R.id.progress_download)
        val tvNotNow = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_not_now)
            ?: throw missingView(R.id.tv_not_now)
        val tvPercentage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_percentage)
            ?: throw missingView(R.id.tv_percentage)
        val tvUpdateAppHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_update_app_header)
            ?: throw missingView(R.id.tv_update_app_header)
        val tvUpdateDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_update_desc)
            ?: throw missingView(R.id.tv_update_desc)
        // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = UpdateAppBinding(
            root,
            btnUpdate,
            imgUpdateApp,
            llProgress,
            progressDownload,
            tvNotNow,
            tvPercentage,
            tvUpdateAppHeader,
            tvUpdateDesc
        )
        setContentView(root)

        // While a download runs, the back press is swallowed, so the user can leave only after it
        // completes or fails.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isDownloading) return
                finish()
            }
        })
        // Missing extras fall back to empty strings, and these texts are applied only when
        // LATEST_APK_DETAILS is present.
        val title = intent?.getStringExtra("Update_App_Title") ?: ""
        val subTitle = intent?.getStringExtra("Update_App_SubTitle") ?: ""
        latestApkDetails = intent?.getParcelableExtra("LATEST_APK_DETAILS")
        digitalOceanAppId = DigitalOceanAppId()
        // Without apk details, digitalOceanSpaces stays uninitialized and a tap on the update
        // button returns early at the isInitialized check. Null detail fields are passed on as
        // empty strings.
        latestApkDetails?.let { apkDetails ->
            val accessKey = digitalOceanAppId.digitalOceanAppId
            val secretKey = digitalOceanAppId.digitalOceanAppSecret
            val bucket = apkDetails.space ?: ""
            val region = apkDetails.spacesRegion ?: ""
            val filePath = apkDetails.filePath ?: ""
            val fileName = apkDetails.fileName ?: ""
            val epRegion = apkDetails.awsRegion ?: ""
            digitalOceanSpaces = DigitalOceanSpaces(
                context = this,
                key = accessKey,
                secret = secretKey,
                bucket = bucket,
                fileName = fileName,
                awsRegion = epRegion,
                region = region,
                filePath = filePath
            )
            binding.tvUpdateAppHeader.text = title
            binding.tvUpdateDesc.text = subTitle
        }
        singleActionDialogCard = SingleActionDialogView(
            context = this@UpdateAppActivity,
        )
        // Both views share one listener, which dispatches on view id.
        binding.btnUpdate.setOnClickListener(clickListener)
        binding.tvNotNow.setOnClickListener(clickListener)
    }

    override fun onDestroy() {
        // isDownloading becomes true only after the isInitialized check in the click handler, so
        // digitalOceanSpaces exists here. The transfer is cancelled and its listener cleared
        // before the directory is deleted.
        if (isDownloading) {
            digitalOceanSpaces.transferUtility.cancel(downloadProgress)
            digitalOceanSpaces.transferObserver?.cleanTransferListener()
        }
        // This also runs after a finished download, because completion resets isDownloading. The
        // downloaded directory is removed whenever the screen is destroyed.
        if (::digitalOceanSpaces.isInitialized) digitalOceanSpaces.downloadDir?.deleteRecursively()
        super.onDestroy()
    }

    /**
     * Pause here and resume in onResume tie the transfer to the screen being in the foreground.
     * Before the first download, both do nothing.
     */
    override fun onPause() {
        if (isDownloading) {
            digitalOceanSpaces.transferUtility.pause(downloadProgress)
        }
        super.onPause()
    }

    override fun onResume() {
        if (isDownloading) {
            digitalOceanSpaces.transferUtility.resume(downloadProgress)
        }
        super.onResume()
    }

    /**
     * This is a property initializer, so binding is read only when a click arrives, after onCreate
     * has set it.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            binding.btnUpdate.id -> {
                // Example: a first tap with tag "1" starts the download and sets the tag to "2". A
                // later tap opens the installer once apkFile is set. A failed download puts the
                // tag back to "1" for a retry.
                if (it.tag == 1.toString()) {
                    if (!::digitalOceanSpaces.isInitialized) return@OnClickListener
                    isDownloading = true
                    // The value is reset so that a retry does not pause or cancel using the
                    // previous run's value.
                    downloadProgress = -1
                    // The button stays, disabled and labelled for the install step, until the
                    // download ends.
                    it.tag = 2.toString()
                    binding.btnUpdate.isEnabled = false
                    binding.btnUpdate.background = ContextCompat.getDrawable(this, R.drawable.primary_button_rounded_corner_small_disabled)
                    binding.btnUpdate.text = getString(R.string._install)
                    ViewUtils.hide(binding.tvNotNow)
                    ViewUtils.hide(binding.imgUpdateApp)
                    ViewUtils.show(binding.llProgress)
                    binding.tvPercentage.text = getString(R.string._updating)
                    // The listeners are assigned first, so they are in place when
                    // initializeDownload runs.
                    digitalOceanSpaces.progressListener = progressListener
                    digitalOceanSpaces.completionListener = completionListener
                    digitalOceanSpaces.progressUpdateListener = progressUpdater
                    digitalOceanSpaces.initializeDownload()
                } else {
                    // If the file lies outside the provider's configured paths, getUriForFile
                    // throws. If no activity handles the install intent, startActivity throws.
                    // Both cases land in the catch and show the failure dialog.
                    try {
                        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                        intent.data =
                            FileProvider.getUriForFile(
                                this,
                                "$packageName.provider",
                                apkFile ?: return@OnClickListener
                            )
                        // The read grant lets the installer open the APK through the content URI.
                        intent.flags =
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(
                            Intent.EXTRA_RETURN_RESULT,
                            true
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        showErrorDialog(getString(R.string._installation_failed), getString(R.string.unable_to_install))
                    }
                }
            }
            binding.tvNotNow.id -> {
                finish()
            }
        }
    }

    /**
     * A progress of 42 shows "42" followed by the _percentage string and moves the SeekBar to 42.
     */
    private val progressUpdater = { progress: Int ->
        binding.tvPercentage.text = "$progress${getString(R.string._percentage)}"
        binding.progressDownload.progress = progress
    }

    /**
     * The stored value is what the lifecycle callbacks pass to transferUtility.
     */
    private val progressListener = { progress: Int ->
        downloadProgress = progress
    }

    /**
     * A non-null file takes precedence over an exception. If both are null, only isDownloading and
     * the image visibility change.
     */
    private val completionListener = { file: File?, exception: Exception? ->
        isDownloading = false
        ViewUtils.show(binding.imgUpdateApp)
        if (file != null) {
            binding.imgUpdateApp.setImageDrawable(
                ContextCompat.getDrawable(
                    this@UpdateAppActivity,
                    R.drawable.ic_tube_11_big
                )
            )
            binding.imgUpdateApp.startAnimation(
                AnimationUtils.loadAnimation(
                    this@UpdateAppActivity,
                    R.anim.zoom_in
                )
            )
            // Storing the file lets the install branch proceed, since the tag was already set to
            // "2" when the download started.
            apkFile = file

            ViewUtils.applySmallRoundedButton(binding.btnUpdate)
            ViewUtils.hide(binding.llProgress)
        } else if (exception != null) {
            binding.imgUpdateApp.setImageDrawable(
                ContextCompat.getDrawable(
                    this@UpdateAppActivity,
                    R.drawable.ic_update
                )
            )
            ViewUtils.hide(binding.llProgress)
            // The tag and label return to the download step so the user can retry.
            binding.btnUpdate.tag = 1.toString()
            binding.btnUpdate.text = getString(R.string._update_app)
            ViewUtils.applySmallRoundedButton(binding.btnUpdate)
            ViewUtils.show(binding.tvNotNow)
            exception.printStackTrace()
            showErrorDialog(
                title = getString(R.string._download_failed),
                subtitle = getString(R.string._unable_download)
            )
        }
    }

    /**
     * The same dialog instance from onCreate serves both install and download failures.
     */
    private fun showErrorDialog(
        title: String,
        subtitle: String
    ) {
        singleActionDialogCard.show(
            title = title,
            description = subtitle
        )
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
