package app.text

import android.widget.Button
import android.widget.EditText

// The receiver forms of the button and keyboard helpers in ViewUtils.kt, as the onboarding screens call them.
fun Button.applyDisabledRoundedButton() = applyDisabledRoundedButton(this)

fun Button.applyLessRoundedButton() = applyLessRoundedButton(this)

fun EditText.hideKeyboard() = hideKeyboard(this)
