package com.task.money.ui.frag

import com.task.money.ui.adapter.SwitcherAdapter

/**
 * Creates [SwitcherAdapter], holding no state.
 */
object SwitcherAdapterFactory : () -> SwitcherAdapter {
    /**
     * Each call builds a new adapter; no instance is shared.
     */
    override fun invoke(): SwitcherAdapter = SwitcherAdapter()
}
