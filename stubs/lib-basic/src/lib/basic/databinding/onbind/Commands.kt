// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.databinding.onbind

import android.view.View
import lib.basic.ui.view.list.delegate.ListDelegate
import lib.basic.ui.view.list.swipe.SwipeLayout

/** A click handler a layout binds to a view (see [ViewBindings.onClick]). */
open class ClickCommand(private val block: (View?) -> Unit) {
    fun execute(view: View? = null) = block(view)
}

typealias OnClickBind = ClickCommand
typealias OnClickBinding = ClickCommand
typealias ClickBinding = ClickCommand

/** A [ClickCommand] under the name some screens declare; also holds the factories they call. */
class BindingCommand(block: (View?) -> Unit) : ClickCommand(block) {
    companion object {
        fun create(block: () -> Unit): ClickCommand = Commands.click(block)
    }

    typealias Load = Commands.Load
}

/** Loads one page into a list: runs with the list view and the page it asks for. */
class LoadCommand(private val block: (SwipeLayout<*>, ListDelegate.Page) -> Any?) {
    fun execute(swipe: SwipeLayout<*>, page: ListDelegate.Page) = block(swipe, page)
}

typealias OnLoadBind = LoadCommand

/** Runs when a list is refreshed, before page 1 is asked for. */
class OnRefreshBind(block: () -> Unit) : ClickCommand({ block() })

/** Runs on a list row click with the row's item and position. */
class ItemClickCommand(private val block: (Any?, Int) -> Unit) {
    fun execute(item: Any?, position: Int) = block(item, position)
}

/** The command factories. */
object Commands {
    fun click(block: () -> Unit) = ClickCommand { block() }
    fun of(block: () -> Unit) = click(block)
    fun bind(block: () -> Unit) = click(block)
    fun create(block: () -> Unit) = BindingCommand { block() }

    object Load {
        fun of(block: (SwipeLayout<*>, ListDelegate.Page) -> Any?) = LoadCommand(block)
        fun create(block: (SwipeLayout<*>, ListDelegate.Page) -> Any?) = of(block)
    }

    object ItemClick {
        fun of(block: (Any?, Int) -> Unit) = ItemClickCommand(block)
    }
}

typealias BindingCommands = Commands
typealias OnBindClicks = Commands
typealias BindingHelper = Commands
typealias ClickBindings = Commands

object OnBind {
    fun click(block: () -> Unit) = Commands.click(block)

    /** A click that gets the clicked view. */
    fun bind(block: (View) -> Unit) = ClickCommand { it?.let(block) }

    object Swipe {
        fun onRefresh(block: () -> Unit) = OnRefreshBind(block)
        fun onLoad(block: (SwipeLayout<*>, ListDelegate.Page) -> Any?) = Commands.Load.of(block)
    }
}
