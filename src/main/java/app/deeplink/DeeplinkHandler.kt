/*
 * Acts on the deep link held by a BonusProvider. launchApp hands the link to the first
 * ExperimentRegistry store that has it as a key. Other calls build intents for
 * DeeplinkNavigationActivity and read the link's query parameters and host. Once a store has
 * handled the link it is cleared, so later calls see null and return their empty defaults.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent5.ExternalLauncher
import app.user.UserData
import com.drabetia.deeplinkengine.DeeplinkNavigationActivity
import config.store.MutableConfigStore
import registry.ExperimentRegistry

class DeeplinkHandler(
    private val deeplinkDataHolder: BonusProvider,
    private val context: Context?,
    private val user: UserData
) : ExternalLauncher {

    /**
     * Set only by dismiss, and isAvailable reports it, so isAvailable reads true only after
     * dismissal.
     */
    private var consumed: Boolean = false


    override fun launchApp(context: Context) {
        this.deeplinkDataHolder.getDeeplink()?.let { deeplink ->
            for (store in ExperimentRegistry.getAll()) {
                if (store.hasKey(deeplink)) {
                    if (store is MutableConfigStore) {
                        // A mutable store is enabled or disabled from the user's new-home flag
                        // before setup runs.
                        store.setEnabled(user.isNavToNewHome())
                    }
                    store.setup(context, deeplink)
                    // Clearing the link keeps a second launch from setting it up again, and break
                    // leaves any later matching store untouched.
                    deeplinkDataHolder.setDeeplink(null)
                    break
                }
            }
        }
    }

    override fun dismiss() {
        this.consumed = true
    }

    override fun isAvailable(): Boolean {
        return consumed
    }

    override fun buildIntent(deeplinkUri: String): Intent {
        val intent = Intent(context, DeeplinkNavigationActivity::class.java)
        intent.data = Uri.parse(deeplinkUri)
        return intent
    }

    override fun resolveUri(key: String): String? {
        this.deeplinkDataHolder.getDeeplink()?.let { deeplink ->
            val uri = Uri.parse(deeplink)
            uri?.let {
                return uri.getQueryParameter(key)
            }
        }

        return null
    }

    override fun getAction(): String {
        return this.deeplinkDataHolder.getDeeplink()?.let {
            val uri = Uri.parse(it)
            uri.host
        } ?: ""
    }

    override fun isEnabled(): Boolean {
        this.deeplinkDataHolder.getDeeplink()?.let { deeplink ->
            for (store in ExperimentRegistry.getAll()) {
                if (store.hasKey(deeplink)) {
                    if (store.getValue() == "HomeFeature") {
                        return true
                    }
                }
            }
        }
        return false
    }

}
