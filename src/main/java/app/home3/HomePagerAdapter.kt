/*
 * Pages a fixed list of prebuilt fragments in a ViewPager2.
 */
package app.home3

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(
    @JvmField var context: Context,
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(manager, lifecycle) {

    private val fragmentFactory = manager.fragmentFactory
    private val handedOut = HashSet<Int>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        val template = fragments[position]
        // Each position's prebuilt fragment is returned only on the first request. A later request
        // for the same position gets a new instance of the same class from the fragment factory,
        // with a copy of the template's arguments, so the template object is never handed out
        // twice.
        if (handedOut.add(position)) return template
        return fragmentFactory.instantiate(context.classLoader, template.javaClass.name).apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }
}
