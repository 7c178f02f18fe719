/*
 * Bundles configuration values into one immutable data class: home list, offer rejection and tip
 * data, several CommonData entries, an integer time field, and paired share and invite Offer
 * values.
 */
package com.task.money.data.bean

import com.task.money.data.bean.offer.Offer

/**
 * Every property is nullable, so an absent value reads as null and callers must null-check it; the
 * share and invite Offers come as an unsuffixed pair plus one pair per suffix.
 */
data class ConfigHome(
    val home_list: HomeList?,
    val offer_reject_info: OfferRejectInfo?,
    val offer_tip: OfferTip?,
    val new_plan: CommonData?,
    val reward_popup_times: CommonData?,
    val utime: Int?,
    val shareInfo: Offer?,
    val inviteInfo: Offer?,

    val shareInfoId: Offer?,
    val inviteInfoId: Offer?,
    val shareInfoTh: Offer?,
    val inviteInfoTh: Offer?,
    val shareInfoMy: Offer?,
    val inviteInfoMy: Offer?,
    val shareInfoPh: Offer?,
    val inviteInfoPh: Offer?,
    val shareInfoVn: Offer?,
    val inviteInfoVn: Offer?,
    val newComerUp: CommonData?
)
