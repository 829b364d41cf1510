/*
 * Supplies the activity's default ViewModel creation extras as a function object, read only when
 * ViewModelLazy first creates the model.
 */
package com.drabetia.betterhome.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DrawerActivityCreationExtras(private val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
