package app.tube11

// Tube11 contest route
object ContestRoutes {
    /**
     * Built once, on first access to the object, from the fixed contest path.
     */
    val contestRoute = Regex("/tube11-contest")
}
