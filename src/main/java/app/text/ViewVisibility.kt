package app.text

import android.view.View

// The receiver forms of hide/show/make_invisible, as most callers write them.
fun View.hide() = hide(this)

fun View.show() = show(this)

fun View.make_invisible() = make_invisible(this)
