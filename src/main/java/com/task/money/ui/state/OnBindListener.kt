package com.task.money.ui.state

import androidx.lifecycle.ViewModel

/**
 * A view model told when an account was bound.
 */
abstract class OnBindListener : ViewModel() {
    abstract fun onBindSuccess()

    companion object {
        private var lastNavigation = 0L

        /** Debounces app restarts: true at most once a second. */
        fun canNavigate(): Boolean {
            val now = System.currentTimeMillis()
            return (now - lastNavigation >= 1000).also { if (it) lastNavigation = now }
        }
    }
}
