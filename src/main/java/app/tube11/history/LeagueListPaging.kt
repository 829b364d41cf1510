package app.tube11.history

/** Page size of the league history pagers. */
const val DEFAULT_SEARCH_PAGE_SIZE = 20
