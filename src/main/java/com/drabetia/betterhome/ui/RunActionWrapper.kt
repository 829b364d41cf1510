/*
 * Zero-argument lambda that passes each invocation on to the wrapped action and returns its
 * result.
 */
package com.drabetia.betterhome.ui

import kotlin.jvm.internal.Lambda

class RunActionWrapper(private val action: Function0<Unit>) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit = action()
}
