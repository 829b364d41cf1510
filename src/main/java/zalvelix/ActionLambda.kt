package zalvelix

// Wraps an action so it can be passed on as a Function0
internal class ActionLambda(val action: () -> Unit) : Function0<Unit> by action
