/*
 * Supplies the activity's own ViewModelStore as a function object, so the model lives as long as
 * that store.
 */
package com.drabetia.betterhome.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DrawerActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
