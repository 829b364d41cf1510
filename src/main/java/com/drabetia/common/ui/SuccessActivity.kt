package com.drabetia.common.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.payments.inject.BlueTickAnimationInflater

/**
 * The success tick shown after a KYC, a bank account or a withdrawal is submitted; it answers
 * RESULT_OK with its own intent after a moment.
 */
class SuccessActivity : AppCompatActivity() {
    companion object {
        const val defaultCode = 0
        const val SUCCESS_DELAY_MS = 2000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BlueTickAnimationInflater(this))
        Handler(Looper.getMainLooper()).postDelayed({
            setResult(RESULT_OK, intent)
            finish()
        }, SUCCESS_DELAY_MS)
    }
}
