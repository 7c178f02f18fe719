package com.task.money

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.task.money.ui.state.AppViewModel
import com.task.money.utils.AppPrefs
import lib.basic.BaseApp
import lib.basic.LaunchTimer

/**
 * The application: records the start time for the launch reports, counts the launches and holds
 * the one app-wide view model (user, remote config) that every screen shares.
 */
class MoneyApp : BaseApp(), ViewModelStoreOwner {

    private val store = ViewModelStore()

    val appViewModel: AppViewModel by lazy { ViewModelProvider(this)[AppViewModel::class.java] }

    override fun getViewModelStore(): ViewModelStore = store

    override fun onCreate() {
        LaunchTimer.setAppStartTime(System.currentTimeMillis())
        super.onCreate()
        AppPrefs.launchCount++
    }
}
