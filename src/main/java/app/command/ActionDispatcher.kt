package app.command

import u6.Effect
import u6.OpenEffect
import u6.ShowEffect

/*
 * An action that forwards an effect to a handler.
 *
 * @property[handler] The EffectRegistry that receives the effect.
 * @property[action] The effect passed on to the handler.
 */
class ActionDispatcher<out E: Effect>(
        private val handler: EffectRegistry,
        private val action: E)
    : Action
{
    /**
     * Passes the effect on to the EffectRegistry.
     */
    override fun execute() {
        // Effects other than OpenEffect and ShowEffect match no branch and are dropped, because
        // this when is a statement rather than an exhaustive expression.
        when (action) {
            is OpenEffect -> handler.open(action.target)
            is ShowEffect -> handler.show(action.text())
        }
    }

    class ActionDispatcherFactory : Action.Factory {

        override fun create(handler: EffectRegistry, action: Effect): Action {
            return ActionDispatcher(handler, action)
        }

        /**
         * Every factory equals every other since it holds no state. hashCode is taken from the
         * class so it stays consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            return when(other) {
                is ActionDispatcherFactory -> true
                else -> false
            }
        }

        override fun hashCode(): Int {
            return ActionDispatcher.ActionDispatcherFactory::class.java.hashCode()
        }
    }
}
