/*
 * LinearLayoutManager that always reports it cannot scroll vertically, so a RecyclerView using it
 * stops vertical scrolling.
 */
package com.drabetia.events.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class VerticallyFrozenLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}
