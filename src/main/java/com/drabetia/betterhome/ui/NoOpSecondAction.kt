/*
 * Another zero-argument action with an empty body, returning Unit with no side effects.
 */
package com.drabetia.betterhome.ui

import kotlin.jvm.internal.Lambda

object NoOpSecondAction : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke(): kotlin.Unit = Unit
}
