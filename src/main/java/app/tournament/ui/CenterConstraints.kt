package app.tournament.ui

/**
 * Same first two links as ConstraintsBlock, with the target taken from c.c_5.
 */
public val CenterConstraints: (v2.c_2) -> Unit = { c ->
    val parent = c.c_5
    v2.c_2.j_2.b(c.e_4, parent.c)
    v2.c_2.j_2.b(c.h_4, parent.f)
}
