// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ui.arch

import androidx.lifecycle.ViewModel

/** A screen's layout, its view model's variable id, and the other variables to bind. */
class DataBindingConfig(val layoutId: Int, val vmVariableId: Int, val viewModel: ViewModel) {
    val params = LinkedHashMap<Int, Any>()

    fun addBindingParam(variableId: Int, value: Any) = apply { params[variableId] = value }
}
