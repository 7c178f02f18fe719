package com.task.money.constants

import com.task.money.MoneyApp
import java.util.Locale
import lib.basic.BaseApp

/**
 * The user's region as a lower-case country code ("id", "ph", "th", ...): the user's cou, or the
 * device's country before the user is loaded.
 */
object Region {

    fun getCode(): String {
        val cou = (BaseApp.app() as MoneyApp).appViewModel.userData.value?.cou
        return (if (cou.isNullOrEmpty()) Locale.getDefault().country else cou).lowercase()
    }
}
