package com.task.money.databinding

/** The row binding of layout_new_item_offer, as HomeTaskOfferAdapter names it. */
typealias LayoutNewItemOfferBinding = ItemBindingBase
