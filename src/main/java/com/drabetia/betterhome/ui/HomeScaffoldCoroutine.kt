/*
 * Suspending action that reloads the home screen through the view model, passing false.
 */
package com.drabetia.betterhome.ui

class HomeScaffoldCoroutine(val model: HomeActivityBetterViewModel) {

    suspend operator fun invoke() {
        model.reloadHome(false)
    }
}
