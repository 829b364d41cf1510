/*
 * A contract for title and description access, refreshing, attaching a view, binding EventData and
 * setting navigation from UserData.
 */
package app.presenter

import app.analytics2.EventData
import app.user.UserData

interface PresenterView {
    fun getTitle(): String?
    fun setTitle(title: String?)
    fun getDescription(): String?
    fun setDescription(eventName: String)

    fun refresh()
    fun attachView(view: PresenterView?)
    fun bindItem(item: EventData)
    fun setNavigator(userData: UserData)
}
