package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import com.task.money.data.bean.InvitationBean
import com.task.money.domain.request.ApiRequest
import lib.basic.ext.bindTo
import lib.basic.ext.live.StateLiveData
import lib.basic.ui.view.list.delegate.ListDelegate

/**
 * The friends the user invited, 10 a page; the latest page loaded is in [invitations].
 */
class InvitationViewModel : ViewModel() {
    private val api = ApiRequest()

    val invitations = StateLiveData<List<InvitationBean>>()

    fun getItemBinding(request: ListDelegate.LoadRequest) = bindTo(api.fetchInvitations(request.page), invitations, 10)

    fun loadData() = getItemBinding(ListDelegate.Page(1, true))
}
