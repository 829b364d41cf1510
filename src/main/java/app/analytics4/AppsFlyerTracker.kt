/*
 * Forwards analytics tracker calls to the AppsFlyer SDK held by AppsFlyerWrapperSdk. It maps the
 * user's customer id, named events with their parameters and the customer user id onto that SDK,
 * and reads back the AppsFlyer UID.
 */
package app.analytics4

import android.content.Context
import app.analytics2.EventData
import app.user.UserData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.drabetia.appsflyerwrapper.AppsFlyerWrapperSdk

class AppsFlyerTracker(private var context: Context) : BaseAnalyticsTracker() {

    /**
     * Read once at construction; while it is null every call is skipped and getTitle returns null.
     */
    private var appsFlyerLib: AppsFlyerLib? = AppsFlyerWrapperSdk.appsFlyerLib
    class AppsFlyerLogListener : AppsFlyerRequestListener {
        override fun onSuccess() {

        }

        override fun onError(errorCode: Int, message: String) {

        }

    }

    override fun setNavigator(user: UserData) {
        appsFlyerLib?.setCustomerIdAndLogSession(user.getCustomerId().toString(), context)
    }

    override fun bindItem(event: EventData) {
        appsFlyerLib?.logEvent(context, event.name, event.parameters, AppsFlyerLogListener())
    }

    override fun setTitle(customerUserId: String?) {
        appsFlyerLib?.setCustomerUserId(customerUserId)
    }

    override fun getTitle(): String? {
        return appsFlyerLib?.getAppsFlyerUID(context)
    }

}
