package payments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.betterhome.ui.DrawerActivity
import com.drabetia.profile.updateprofile.BetterUpdateProfileActivity
import home.ComposeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.Frames
import java.util.Calendar

/** The full-screen profile editor the drawer opens for a user with no name yet. */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500061"

    /** Ended after the test: the editor's states box listens to every layout (it reads the window frame). */
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    /** Every window's root (the activity's, and popups such as the states menu). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        return ArrayList(views as List<View>)
    }

    private lateinit var screen: BetterUpdateProfileActivity

    private fun nodes(): List<SemanticsNode> = PayRun.nodes(screen)

    /** The nodes of every window (popups such as the states menu too). */
    private fun popupNodes(): List<SemanticsNode> = windows().flatMap { PayRun.nodes(it) }

    /** The editable fields in screen order: name, date of birth, email, phone, state. */
    private fun fields() = nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }

    private fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The clickable icons (no description): the calendar first. */
    private fun icons() = nodes().filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
    }

    private fun open(): BetterUpdateProfileActivity {
        PayRun.signedUp(standIn, phone)
        val drawer = screens.open(DrawerActivity::class.java, Intent(AppRun.app, DrawerActivity::class.java))
        assertTrue(AppRun.runUntil { ComposeRun.click(drawer, "Update profile") })
        val intent = AppRun.nextActivity()
        assertEquals(BetterUpdateProfileActivity::class.java.name, intent?.component?.className)
        screen = screens.open(BetterUpdateProfileActivity::class.java, intent!!)
        AppRun.runUntil(1) { false }
        return screen
    }

    @Test
    fun updateGoesOnOnlyWhenEveryFieldIsValid() {
        val screen = open()
        val model = screen.updateProfileViewModel
        type(fields()[0], "Asha Rao")
        type(fields()[2], "asha@example.com")
        AppRun.runUntil(1) { false }
        assertFalse(model.isButtonEnabled.value)

        assertTrue(icons().size >= 2)
        icons()[0].config[SemanticsActions.OnClick].action!!.invoke()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // A date of birth can make the user 18 at the youngest.
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.get(Calendar.YEAR)
        assertEquals(latest, Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }.get(Calendar.YEAR))
        picker.updateDate(1990, Calendar.MARCH, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.runUntil(1) { false }
        assertFalse(model.isButtonEnabled.value)

        // The states menu opens from its box (the arrow icon itself keeps the menu as it is).
        var box = fields().last().parent!!
        while (box.config.getOrNull(SemanticsActions.OnClick) == null) box = box.parent!!
        box.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.runUntil(1) { false }
        val state = popupNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Karnataka" } == true
        }
        state.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.runUntil(1) { false }
        assertTrue(AppRun.runUntil { model.isButtonEnabled.value })

        // A malformed email turns it off again.
        type(fields()[2], "asha.example.com")
        assertTrue(AppRun.runUntil { !model.isButtonEnabled.value })
        type(fields()[2], "asha@example.com")
        assertTrue(AppRun.runUntil { model.isButtonEnabled.value })

        PayRun.tap(screen.window.decorView) { it == "Update" }
        assertTrue(AppRun.runUntil(15) { screen.isFinishing })
        val saved = PayDesk.profile(standIn, phone)
        assertEquals("Asha Rao", saved["name"])
        assertEquals("asha@example.com", saved["email"])
        assertEquals("1990-03-15", saved["dob"])
        assertEquals("Karnataka", saved["state"])
    }
}
