/*
 * Empty zero-argument callback: invoking it has no effect and returns Unit.
 */
package com.drabetia.betterhome.ui

import kotlin.jvm.internal.Lambda

object NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke(): kotlin.Unit = Unit
}
