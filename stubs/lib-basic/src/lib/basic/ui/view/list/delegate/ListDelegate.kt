// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ui.view.list.delegate

/** Paging types of the list views. */
object ListDelegate {
    /** One load request: the 1-based [page], and whether it replaces the list ([refresh]). */
    data class Page(val page: Int, val refresh: Boolean)

    typealias LoadRequest = Page
}
