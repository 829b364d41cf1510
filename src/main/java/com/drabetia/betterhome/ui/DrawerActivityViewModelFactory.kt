/*
 * Supplies the activity's default ViewModel factory as a function object, so ViewModelLazy reads
 * it only when the model is first created.
 */
package com.drabetia.betterhome.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DrawerActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
