/*
 * Two-value enum marking whether a rotation is beginning or has ended.
 */
package app.rewards

enum class RotationState {
    RotationStart,
    RotationEnd
}
