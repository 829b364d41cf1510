/*
 * Hosts the search screen by setting its themed Compose content. It also owns the launcher that
 * starts screens opened from search. When such a screen returns one of the listed result codes,
 * this activity reports success to its own caller and closes.
 */
package com.drabetia.uisearch.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.lorrovio.BetterSessionActivityBase as ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import app.theme.AppTheme

class SearchUiActivity : ComponentActivity() {

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * AndroidX requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // These result codes of the launched screen also close the search screen
        when (result.resultCode) {
            300,
            Activity.RESULT_OK,
            -101 -> {
                // The result is set before finishing so the caller receives it. Any other code
                // leaves the search screen open.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                SearchHintComposable(activity = this@SearchUiActivity)
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
