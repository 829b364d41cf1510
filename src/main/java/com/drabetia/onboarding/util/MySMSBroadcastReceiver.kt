package com.drabetia.onboarding.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

/**
 * Only SMS_RETRIEVED_ACTION broadcasts are handled; any other action is ignored.
 */
class MySMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * While this is null, received OTPs and timeouts are dropped without notice.
     */
    var listener: OtpListener? = null

    /**
     * Pattern to extract OTP from SMS
     */
    private val otpPattern = Pattern.compile("[0-9]{6}")

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            intent.run {

                val extras = intent.extras

                val status = extras?.get(SmsRetriever.EXTRA_STATUS)

                // A missing status or a non-Status value gives null, which matches no branch.
                // Other status codes are ignored too.
                when ((status as? Status)?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        /**
                         * Get the received SMS
                         */
                        val message = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String

                        //Extract the OTP string
                        Log.d("OTP_Message", "SMS received")
                        listener?.apply {
                            val matcher = otpPattern.matcher(message)
                            // A message without six consecutive digits triggers no callback.
                            if (matcher.find()) {
                                onOTPReceived(matcher.group())
                            }
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
                }
            }
        }
    }

    interface OtpListener {
        /**
         * Calls when message is received from sms
         * @param otp the 6-digit otp string extracted from the full message
         */
        fun onOTPReceived(otp: String)

        /**
         * Calls when otp is not received before timeout
         */
        fun onTimeout()
    }
}
