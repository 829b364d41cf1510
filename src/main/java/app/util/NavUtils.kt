/*
 * Helpers used across the app: finding the navigation controller that owns a fragment, deciding
 * whether one paging load hint should replace another, and making read-only copies of lists and
 * maps. It also casts Glide request managers, builds a view-model factory for back-stack entries
 * from the hosting activity, holds grid layout attribute arrays, and packs two non-negative ints
 * into one Long. The functions share no state and can be called in any order.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import analytics.UserCategory
import app.account.UserProfileResponse
import app.network.GlideRequestManager
import com.cashfree.pg.core.R
import java.util.Collections
import layoutid.IdentifiedParentData
import measure.MeasuredItem
import navigation.BackStackEntry
import navigation.NavigationController
import navlookup.ViewNavigation
import paging.LoadHint
import paging.LoadKind
import ranges.ListFactory
import viewmodel.ActivityViewModelFactories

/**
 * At each level the fragment itself is checked first, then its parent manager's primary navigation
 * fragment, and the first NavHostFragment found supplies the controller. The view-based lookup
 * runs only after the parent chain is exhausted.
 */
fun Fragment.findNavController(): NavigationController {
    var findFragment: Fragment? = this
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navController
        }
        val primaryNavigationFragment = findFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.navController
        }
        findFragment = findFragment.parentFragment
    }
    var view = this.view
    // Without a view of its own, a DialogFragment falls back to the decor view of its x0 window; any other
    // fragment throws.
    if (view == null) {
        val parentFragment = this as? DialogFragment
        val parentFragment2 = parentFragment?.dialog
        view = parentFragment2?.window?.decorView
    }

    return if (view != null) ViewNavigation.findController(view)
    else
        throw IllegalStateException("Fragment $this does not have a NavController set")
}


/**
 * A null other is always replaced. An Initial other gives way to a Subsequent this, while an
 * Initial this never replaces a Subsequent other. Otherwise this wins when either offset differs
 * or other has more items beyond loadType; with equal offsets, other at 5 items beyond and this at
 * 3 gives true.
 */
fun LoadHint.isNewerLoadState(
    other: LoadHint?,
    loadType: LoadKind
): Boolean {
    return other == null
            || other is LoadHint.Initial && this is LoadHint.Subsequent
            || !(this is LoadHint.Initial && other is LoadHint.Subsequent) && (
            this.firstOffset != other.firstOffset
                    || this.lastOffset != other.lastOffset
                    || other.itemsBeyond(loadType) > this.itemsBeyond(loadType)
            )
}

/**
 * Sizes 0 and 1 use the shared empty and singleton forms. Larger lists are copied into an
 * ArrayList before wrapping, so later changes to the source do not show through.
 */
fun <T> List<T>.fastToList(): List<T> {
    val n = this
    return when (n.size) {
        0 -> emptyList()
        1 -> java.util.Collections.singletonList(n.first() as T)
        else -> Collections.unmodifiableList(
            ArrayList(this)
        ) as List<T>
    }
}

/**
 * The LinkedHashMap copy keeps the source map's iteration order, and the unmodifiable wrapper
 * blocks writes.
 */
fun <K, V> Map<K, V>.fastToMap(): Map<K, V> {
    val n = this
    return when (n.size) {
        0 -> emptyMap()
        1 -> {
            val entry = n.entries.first()
            java.util.Collections.singletonMap(entry.key, entry.value) as Map<K, V>
        }
        else -> Collections.unmodifiableMap(
            LinkedHashMap(this)
        ) as Map<K, V>
    }
}

fun Context.getGlideRequestManager(): GlideRequestManager =
    com.bumptech.glide.Glide.with(this) as GlideRequestManager

fun FragmentActivity.getGlideRequestManagerForFragment(): GlideRequestManager =
    com.bumptech.glide.Glide.with(this) as GlideRequestManager

/**
 * The lower bound is tested first, so clamp(-3, 0, 10) gives 0, clamp(15, 0, 10) gives 10, and
 * clamp(7, 0, 10) gives 7.
 */
fun clamp(value: Int, min: Int, max: Int): Int =
    if (value < min) min else if (value > max) max else value


/**
 * Owners that are not a BackStackEntry get null. Otherwise the entry's default factory is combined
 * with the first Activity found in the context chain.
 */
@Composable
fun ViewModelStoreOwner.createHiltViewModelFactory(): ViewModelProvider.b_2? {
    if (this !is BackStackEntry) {
        return null
    }
    // Unwrap the context until the hosting activity is reached
    var context = LocalContext.current
    // Activity is itself a ContextWrapper, so it is tested inside the loop. A base context that is
    // not a wrapper ends the search and leads to the throw.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return ActivityViewModelFactories.create(context, defaultViewModelProviderFactory)
        }
        context = context.baseContext
    }
    throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: $context")
}

val gridLayoutAttrs = intArrayOf(
    R.attr.alignmentMode, R.attr.columnCount, R.attr.columnOrderPreserved,
    R.attr.orientation, R.attr.rowCount, R.attr.rowOrderPreserved, R.attr.useDefaultMargins
)
val gridLayoutChildAttrs =
    intArrayOf(
        android.R.attr.layout_width,
        android.R.attr.layout_height,
        android.R.attr.layout_margin,
        android.R.attr.layout_marginLeft,
        android.R.attr.layout_marginTop,
        android.R.attr.layout_marginRight,
        android.R.attr.layout_marginBottom,
        R.attr.layout_column, R.attr.layout_columnSpan, R.attr.layout_columnWeight,
        R.attr.layout_gravity, R.attr.layout_row, R.attr.layout_rowSpan, R.attr.layout_rowWeight
    )

/**
 * Both halves must be non-negative; for example, createRange(2, 5) gives 2 shl 32 or 5, which is
 * 8589934597.
 */
internal fun createRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // start is packed into the high 32 bits, end into the low 32 bits
    return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/**
 * When neither coerced half differs from the unpacked values, the original Long is returned
 * without repacking.
 */
internal fun coerceRange(range: Long, maxSizeExclusive: Int): Long {
    val s = (range shr 32).toInt()
    val e = PackedRange.end(range)
    val newStart = ListFactory.coerce(s, 0, maxSizeExclusive)
    val newEnd = ListFactory.coerce(e, 0, maxSizeExclusive)
    return if (newStart == s && newEnd == e) range else createRange(newStart, newEnd)
}

/**
 * Parent data of any other type, or null, yields null instead of throwing.
 */
fun MeasuredItem.getValueOrNull(): Any? = (parentData as? IdentifiedParentData)?.id
