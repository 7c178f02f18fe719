package com.task.money.ui.frag

import com.task.money.ui.adapter.MarqueeAdapter

/**
 * Creates [MarqueeAdapter], likewise holding no state.
 */
object MarqueeAdapterFactory : () -> MarqueeAdapter {
    /**
     * Each call builds a new adapter; no instance is shared.
     */
    override fun invoke(): MarqueeAdapter = MarqueeAdapter()
}
