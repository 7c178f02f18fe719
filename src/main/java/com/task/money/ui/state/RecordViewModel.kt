package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.domain.request.ApiRequest
import lib.basic.ext.bindTo
import lib.basic.ext.live.StateLiveData
import lib.basic.ui.view.list.delegate.ListDelegate

/**
 * The user's withdraw records, 10 a page; the latest page loaded is in records().
 */
class RecordViewModel : ViewModel() {
    private val api = ApiRequest()
    private val recordList = StateLiveData<List<HistoryData>>()

    fun loadPage(page: ListDelegate.Page) = bindTo(api.fetchRecords(page.page), recordList, 10)

    fun loadRecords() = loadPage(ListDelegate.Page(1, true))

    fun records() = recordList
}
