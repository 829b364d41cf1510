package analytics2

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class PagingSourceBase<Key: Any, Value: Any> : PagingSource<Key, Value>() {

    // Jumping is disabled.
    override val jumpingSupported: Boolean
        get() = false

    // Notifies the subclass and never provides a refresh key.
    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        // Runs whenever Paging asks for a refresh key, so subclasses learn of invalidation here.
        onInvalidated()
        // A null key makes the refresh load again from the initial key.
        return null
    }

    abstract fun onInvalidated()

    // Loads individual pages.
    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadItems(params)
    }

    abstract suspend fun loadItems(params: LoadParams<Key>): LoadResult<Key, Value>
}
