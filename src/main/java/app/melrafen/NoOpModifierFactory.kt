package app.melrafen

// Hands the resource back unchanged.
object NoOpModifierFactory : kh.b_2<Any?, Any?> {
    /**
     * Options are ignored; the same resource instance is returned.
     */
    override fun e(resource: yg.u_2<Any?>, options: wg.g_2): yg.u_2<Any?> = resource
}
