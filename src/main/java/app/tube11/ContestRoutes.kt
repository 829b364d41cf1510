package app.tube11

// Tube11 contest route
object ContestRoutes {
    /**
     * Built once, on first access to the object: the contest path, with the league_id and
     * contest_id query it carries.
     */
    val contestRoute = app.url.UrlPath("/tube11-contest")
}
