/*
 * The answer PermissionRequester.request gives: Granted only when every permission is held.
 */
package permissions

sealed class PermissionResult {
    object Granted : PermissionResult()
    object Denied : PermissionResult()
}
