/*
 * A banner sub-item click handler that does nothing for any argument, including null.
 */
package app.search.ui

import com.drabetia.common.model.BannerSubItem

internal object NoOpBannerSubItemHandler : Function1<BannerSubItem?, Unit> {
    override fun invoke(subItem: BannerSubItem?) = Unit
}
