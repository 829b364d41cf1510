package fantasy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.Frames
import java.net.HttpURLConnection
import java.net.URL

/** The fantasy, tournament and mission tests' helpers: texts and taps on Compose screens and their dialogs. */
object FanRun {
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** Lets the app run, laying [screen] out as frames would, until [done] holds; else fails with its texts and the stand-in's calls. */
    fun until(standIn: BackendStandIn, screen: Activity, seconds: Int = 20, done: () -> Boolean) {
        val ok = AppRun.runUntil(seconds) { Frames.layOut(screen); done() }
        assertTrue("${texts(screen)} ${standIn.calls()}", ok)
    }

    /** The (merged) semantics nodes of the activity and of the dialogs showing. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val views = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return views.flatMap { roots(it) }.flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
    }

    fun clickable(activity: Activity, label: String): SemanticsNode? = nodes(activity).lastOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    /** The selectable nodes with no text of their own (radio buttons), in screen order. */
    fun radios(activity: Activity): List<SemanticsNode> = nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsProperties.Selected) != null && node.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** Taps the clickable node that shows [label] (the topmost: dialogs come last). */
    fun click(activity: Activity, label: String) {
        val node = clickable(activity, label) ?: error("nothing to tap shows \"$label\": ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** One of the app's endpoints, called as the user. */
    fun call(token: String, method: String, path: String, body: String? = null): String {
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        check(c.responseCode == 200) { "$method $path: ${c.responseCode}" }
        return c.inputStream.bufferedReader().readText()
    }

    /** Another user, signed up on their own device (POST profile, as its registration sends); returns their token. */
    fun otherUser(phone: String): String =
        JsonParser.parseString(call("", "POST", "profile", """{"phone":"$phone"}""")).asJsonObject.get("token").asString

    /** Saves the user's team v1, v3, v5 in league 201 as the create-team screen does (POST tube11/client/user-team). */
    fun teamSaved(token: String, viceCaptain: String = "v3") {
        call(token, "POST", "tube11/client/user-team", """{"league_id":"201","videos":["v1","v3","v5"],"captain":"v1","vice_captain":"$viceCaptain"}""")
    }

    /** Saves the user's team and joins it to free contest 302 of league 201, as the join screen sends it (POST tube11/client/user-contest). */
    fun joinedFreeContest(token: String) {
        teamSaved(token)
        val team = JsonParser.parseString(call(token, "GET", "tube11/client/user-team?league_id=201&contest_id=302&page=1"))
            .asJsonObject.getAsJsonArray("results")[0].asJsonObject.get("id").asString
        call(token, "POST", "tube11/client/user-contest", """{"contest_id":"302","league_id":"201","team_id":"$team"}""")
    }
}
