/*
 * An activity that, after the base class setup, sets its Compose content to the missions screen.
 */
package com.drabetia.uimissions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import missionsui.MissionsBaseActivity

class MissionsActivity : MissionsBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MissionsScreen()
        }
    }
}
