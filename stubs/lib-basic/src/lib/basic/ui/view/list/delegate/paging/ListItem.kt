// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ui.view.list.delegate.paging

import lib.basic.ui.view.list.delegate.ListDelegate

typealias ListItem = ListDelegate.Page
