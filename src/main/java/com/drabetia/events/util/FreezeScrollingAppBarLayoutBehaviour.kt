/*
 * AppBarLayout behavior that installs its drag callback at construction, so every instance uses it
 * to decide dragging.
 */
package com.drabetia.events.util

import com.google.android.material.appbar.AppBarLayout

import app.opinion2.AppBarDragCallback

class FreezeScrollingAppBarLayoutBehaviour : AppBarLayout.Behavior() {

    init {
        setDragCallback(AppBarDragCallback())
    }
}
