package com.task.money.ui.state

import androidx.lifecycle.viewModelScope
import com.task.money.constants.AppConstants
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.user.UserData
import com.task.money.domain.request.ApiRequest
import com.task.money.utils.AppPrefs
import lib.basic.ext.bindTo
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.StateLiveData

/**
 * The app-wide state: the user and the remote config (its version and home lead tasks are kept
 * in AppPrefs and AppConstants). A bound account reloads both.
 */
class AppViewModel : OnBindListener() {
    private val api = ApiRequest()
    private val remote = StateLiveData<RemoteBean>()

    val userData = StateLiveData<UserData>()
    val userInfo get() = userData

    /** The remote config's detail_switch: true shows the new offer detail dialog. */
    val detailSwitch = BooleanLiveData()

    fun remoteLiveData() = remote

    fun loadUser() = bindTo(api.fetchUser(), userData).bind(viewModelScope)

    fun loadRemote() = bindTo(api.fetchRemote(), remote).onSuccess {
        detailSwitch.value = it.detailSwitch == 1
        AppPrefs.remoteVersion = it.version
        AppConstants.pending = it.pendingTask
        AppConstants.fallback = it.fallbackTask
    }.bind(viewModelScope)

    fun reload() {
        loadUser()
        loadRemote()
    }

    override fun onBindSuccess() = reload()
}
