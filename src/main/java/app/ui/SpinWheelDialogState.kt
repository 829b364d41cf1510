/*
 * Enumerates the eight named states a spin-wheel dialog can take.
 */
package app.ui

enum class SpinWheelDialogState {
    NoDialog,
    WinningCard,
    OnGoingTask,
    AlreadyCompletedTask,
    PreSpinWheel,
    SpinTheWheel,
    UnlocksTomorrow,
    CongratulationsSpinWheel
}
