/*
 * Ignores its argument and returns appScope's resolution of appScope.DEFAULT.
 */
package app.registry

import app.scope.appScope

object ResultLambda : Function1<ScopeResult, Any?> {
    override fun invoke(scopeResult: ScopeResult): Any? {
        return appScope.resolve(appScope.DEFAULT)
    }
}
