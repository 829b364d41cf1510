/*
 * Adapts the CleverTap SDK to the PresenterView interface: events, user login, push-permission
 * prompts and the CleverTap id all pass through one SDK instance built in init. The account id and
 * token come from native methods, so the native library is loaded first. If either value is null,
 * no instance is created, and every override then does nothing or returns null or an empty title.
 * On Android O and later, init also looks for an instance for notification channels, preferring
 * the default instance over its own.
 */
package com.drabetia.analytics.collection.clevertap

import android.content.Context
import android.os.Build
import app.analytics2.EventData
import app.presenter.PresenterView
import app.user.UserData
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger

class ClevertapImpl(var context: Context) : PresenterView {
  var cleverTapApi: CleverTapAPI? = null

  init {
    if (cleverTapApi == null) {
      // Must run before the external getters below, which resolve against this library.
      System.loadLibrary("analytics-collection")
      val accountId = getCleverTapAccountId()

      val accountToken = getCleverTapAccountToken()
      var config: CleverTapInstanceConfig? = null
      if (accountId != null && accountToken != null) {
        config = CleverTapInstanceConfig.createInstance(context, accountId, accountToken)
      } else {
        Logger.i("CleverTap accountId and accountToken cannot be null")
      }
      cleverTapApi = config?.let { CleverTapAPI.instanceWithConfig(context, it, null) }
      CleverTapAPI.setDebugLevel(3)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Notification channels are created on the default CleverTap instance
        val channelApi = CleverTapAPI.getDefaultInstance(context) ?: cleverTapApi
        if (channelApi == null) {
          Logger.v("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          try {
            // CleverTapAPI.createNotificationChannel, inlined by R8: its channel id, name and
            // importance were held in the lambda rj.v_2, which is not in the tree, so none is created.
          } catch (e: Throwable) {
            Logger.v(channelApi.accountId, "Failure creating Notification Channel", e)
          }
        }
        val secondChannelApi = CleverTapAPI.getDefaultInstance(context) ?: cleverTapApi
        if (secondChannelApi == null) {
          Logger.v("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel")
        } else {
          try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              // The second inlined createNotificationChannel: its arguments were in rj.w (not in the tree).
            }
          } catch (e: Throwable) {
            Logger.v(secondChannelApi.accountId, "Failure creating Notification Channel", e)
          }
        }
      }
    }
  }

  override fun getTitle(): String {
    return ""
  }

  override fun setTitle(title: String?) {}

  override fun refresh() {
    // takeUnless yields null once permission is granted, so the prompt appears only while
    // permission is still missing.
    cleverTapApi
        ?.takeUnless {
          it.isPushPermissionGranted
        }
        ?.promptForPushPermission(true)
  }

  override fun bindItem(data: EventData) {
    cleverTapApi?.pushEvent(data.name, data.parameters)
  }

  override fun setDescription(eventName: String) {
    // Names that are empty or only whitespace are dropped instead of being pushed, and a pushed
    // event carries no properties.
    if (cleverTapApi != null && !eventName.trim().equals(""))
        cleverTapApi?.pushEvent(eventName, null)
  }

  override fun getDescription(): String? {
    return cleverTapApi?.let { it.cleverTapID }
  }

  override fun attachView(view: PresenterView?) {
    cleverTapApi?.let {
      // The id arrives through a callback rather than as a return value, and it is dropped if view
      // is null.
      it.getCleverTapID { cleverTapId -> view?.setTitle(cleverTapId) }
    }
  }

  override fun setNavigator(user: UserData) {
    // Profile fields go in exactly as read, so a missing email or phone is put into the map as a
    // null entry.
    cleverTapApi?.onUserLogin(
        HashMap<String, Any?>().apply {
          put("Name", user.name)
          put("Identity", user.getCustomerId())
          put("Email", user.getEmail())
          put("Phone", user.getPhone())
        })
  }

  private external fun getCleverTapAccountId(): String?

  private external fun getCleverTapAccountToken(): String?
}
