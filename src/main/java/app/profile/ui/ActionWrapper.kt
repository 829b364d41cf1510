/*
 * Makes a callback object callable by handing each invocation to the wrapped lambda.
 */
package app.profile.ui

class ActionWrapper(val action: () -> Unit) : () -> Unit by action
