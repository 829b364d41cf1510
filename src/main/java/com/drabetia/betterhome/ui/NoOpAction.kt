/*
 * Zero-argument action that does nothing and returns Unit when invoked.
 */
package com.drabetia.betterhome.ui

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke(): kotlin.Unit = Unit
}
