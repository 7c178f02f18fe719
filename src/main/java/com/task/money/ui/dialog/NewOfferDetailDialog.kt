package com.task.money.ui.dialog

import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.ui.frag.NoopDialogListener
import lib.basic.ext.live.StatusLiveData

/**
 * The offer detail of the new design (remote detail switch on): [OfferDetailDialog] on layout
 * new_dialog_offer_detail.
 */
class NewOfferDetailDialog(
    data: StatusLiveData<HomeTaskOfferBean?> = StatusLiveData(),
    entrance: EntranceBean? = null,
    page: String = "",
    listener: OfferDialogListener = NoopDialogListener(),
    source: String = ""
) : OfferDetailDialog(data, entrance, page, listener, source, R.layout.new_dialog_offer_detail)
