package com.task.money.constants

import androidx.lifecycle.LiveData
import com.task.money.MoneyApp
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.user.UserData
import com.task.money.utils.AppPrefs
import lib.basic.BaseApp

/**
 * App-wide values that are not user settings.
 */
object AppConstants {

    /** Number of app launches; the home boost countdown runs only past 100. */
    val launchCount: Long get() = AppPrefs.launchCount

    /** Task put first on the home list when the app must be updated. */
    var pending: HomeTaskOfferBean? = null

    /** Task put first on the home list otherwise. */
    var fallback: HomeTaskOfferBean? = null

    /** The user's balances (coin, diamond), as held by the app-wide view model. */
    val rewardData: LiveData<UserData>
        get() = (BaseApp.app() as MoneyApp).appViewModel.userData

    /** Coin rate in percent from the remote config (100 = no boost). */
    fun coinRate(): Int = (BaseApp.app() as MoneyApp).appViewModel.remoteLiveData().value?.coinRate ?: 100

    fun pendingTask(): HomeTaskOfferBean? = pending

    fun fallbackTask(): HomeTaskOfferBean? = fallback

    fun serviceContact(): String = "support@luckycoco.example"
}
