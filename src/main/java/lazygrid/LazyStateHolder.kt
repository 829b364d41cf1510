package lazygrid

/**
 * The state argument is not stored; this holder is passed to content as its ItemScope.
 */
class LazyStateHolder(state: LazyGridState) : ItemScope
