// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.data

import lib.basic.ui.view.list.delegate.paging.ListItem

/** The page a paged request is on. */
class Pager {
    var page = 1
        private set
    val pageSize = 10

    /** The page to load for a list request: the first page for null, else the one asked for. */
    fun nextPage(cur: ListItem?): ListItem = (cur ?: ListItem(1, true)).also { page = it.page }

    fun reset() {
        page = 1
    }
}
