package com.task.money.ui.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.task.money.data.bean.withdraw.WithdrawDetail
import com.task.money.data.bean.withdraw.WithdrawProgress
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.domain.request.CardBindRequest
import lib.basic.ext.bindTo
import lib.basic.ext.live.StateLiveData

/**
 * One withdraw: its status from the record list, its steps from the server and the rows built
 * from them.
 */
class WithdrawViewModel : ViewModel() {
    private val request = CardBindRequest()
    private val detail = StateLiveData<WithdrawDetail>()
    private val progress = StateLiveData<List<WithdrawProgress>>()
    private val status = StateLiveData<WithdrawStatus?>()

    /** The request the step rows claim through. */
    fun adapterSource() = request

    fun loadDetail(itemId: String?) = bindTo(request.fetchDetail(itemId), detail)

    fun withdrawDetail() = detail

    fun progressList(): MutableLiveData<List<WithdrawProgress>> = progress

    fun statusData(): MutableLiveData<WithdrawStatus?> = status
}
