package com.task.money.ui.state

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.domain.request.ApiRequest
import lib.basic.appContext
import lib.basic.data.binder.DataBinder
import lib.basic.ext.live.StateLiveData
import lib.basic.ui.view.list.delegate.ListDelegate

/**
 * The offers in progress: [filteredTasks] holds every page loaded so far; the screen puts the list
 * it shows, after its usage checks, in [tasks].
 */
class OngoingViewModel : ViewModel() {
    val repository = ApiRequest()
    val tasks = StateLiveData<List<HomeTaskOfferBean>>()
    val filteredTasks = StateLiveData<List<HomeTaskOfferBean>>()

    /** Loads [page] (page 1 for null), 10 offers a page; a later page joins the ones before it. */
    fun createListBinder(page: ListDelegate.Page?): DataBinder<List<HomeTaskOfferBean>> {
        val before = if ((page?.page ?: 1) > 1) filteredTasks.value.orEmpty() else emptyList()
        return DataBinder(repository.fetchOngoing(page?.page ?: 1), pageSize = 10).onSuccess { filteredTasks.value = before + it }
    }

    fun setTasks(list: List<HomeTaskOfferBean>) {
        tasks.value = list
    }

    /** Opens the installed app [packageName]; does nothing when it has no launcher entry. */
    fun openApp(packageName: String?) {
        val context = appContext()
        packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
