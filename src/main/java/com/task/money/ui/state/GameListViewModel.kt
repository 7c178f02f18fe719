/*
 * Holds the game list of one type for its screen: each load binds a fetch for that type into
 * gameList within viewModelScope.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.GameListBean
import com.task.money.domain.request.ApiRequest
import lib.basic.ext.bindTo
import lib.basic.ext.live.StateLiveData

class GameListViewModel : ViewModel() {
    private val api = ApiRequest()

    val gameList = StateLiveData<GameListBean>()

    /** Loads the game lists for [type] ("coin" or "diamond"). */
    fun load(type: String) {
        bindTo(api.fetchGames(type), gameList).bind(viewModelScope)
    }
}
