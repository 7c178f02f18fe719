/*
 * Lists games of one type, either coin or diamond, and opens the chosen game's url in
 * WebViewActivity. The type arrives as the "type" intent extra set by startWithType and is read in
 * initView. It then decides which list onItemClick indexes into, which reward total is shown, and
 * what refreshGameList asks the view model to load. The list reloads on every onResume and again
 * at the time given by the loaded data's timeRefresh. That timed reload runs as a delayed
 * coroutine whose handle is kept in refreshJob, so a newer schedule cancels the older one.
 */
package com.task.money.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.luckycoco.earncash.gift.R
import com.task.money.constants.AppConstants
import com.task.money.databinding.ActivityGameListBinding
import com.task.money.report.ReportTracker
import com.task.money.ui.adapter.GameListAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.GameListViewModel
import com.task.money.utils.DebugLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.basic.databinding.onbind.OnBind
import lib.basic.ui.arch.DataBindingConfig
import lib.basic.utils.ToastUtil
import java.lang.ref.WeakReference

class GameListActivity : BaseActivity() {
    companion object {
        fun start(context: Context, bundle: Bundle?) {
            val starter = Intent(context, GameListActivity::class.java)
            // replaceExtras drops any extras the intent held and takes the bundle's. With a null
            // bundle the screen starts without a type and loads nothing.
            bundle?.let { starter.replaceExtras(it) }
            context.startActivity(starter)
        }

        fun startWithType(context: Context, type: String, placement: String? = null) {
            // The reported entry label differs from the type for diamond ("diamonds") and is empty
            // for any other type.
            ReportTracker.reportEntry(when (type) {
                "coin" -> "coin"
                "diamond" -> "diamonds"
                else -> ""
            }, placement)
            val starter = Intent(context, GameListActivity::class.java).apply {
                putExtra("type", type)
                putExtra("placement", placement)
            }
            context.startActivity(starter)
        }
    }

    var refreshJob: WeakReference<Job>? = null
    val viewModel: GameListViewModel by lazy { obtainViewModel(GameListViewModel::class.java) }
    val adapter: GameListAdapter by lazy { GameListAdapter(this) }
    private var binding:ActivityGameListBinding?= null
    /**
     * This becomes null when the starting intent had no type extra; refreshGameList then skips
     * loading and onItemClick finds no item.
     */
    private var gameType: String? = ""
    val backClickBinding = OnBind.bind { _: View -> finish() }
    fun getGameType() = gameType

    override fun onResume() {
        super.onResume()
        refreshGameList()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_game_list, 6, viewModel)
            .addBindingParam(5, this)
    }

    override fun initView() {
        binding = getDataBinding() as? ActivityGameListBinding
        gameType = this.intent.extras?.getString("type")
    }

    override fun observeData() {
        viewModel.gameList.observe(this) {
            DebugLog.log("hdl", "-- gamelist " + it)
            it.timeRefresh.toLongOrNull()?.let {
                // timeRefresh is read as epoch seconds, so the wait is the time until it.
                // Example: now = 10,000,000 ms and timeRefresh = 11,000 s gives a delay of
                // 1,000,000 ms. A non-numeric value or a past time schedules nothing.
                val delayMillis = it * 1000 - System.currentTimeMillis()
                if (delayMillis > 0) {
                    // Replace any pending refresh with a new delayed one
                    refreshJob?.get()?.cancel()
                    refreshJob?.clear()
                    // The coroutine is launched in the view model's scope, so the pending wait is
                    // cancelled when that view model is cleared.
                    refreshJob = WeakReference(viewModel.viewModelScope.launch {
                        delay(delayMillis)
                        refreshGameList()
                    })
                }
            }
        }
        // Shows the coin or diamond total matching this screen's type; any other type leaves the
        // text empty.
        AppConstants.rewardData.observe(this) { value ->
            binding?.rewardText?.text = when (gameType) {
                "coin" -> value.coin.toString()
                "diamond" -> value.diamond.toString()
                else -> ""
            }
        }
    }

    fun onItemClick(position: Int) {
        val item = when (gameType) {
            "coin" -> viewModel.gameList.value?.games?.coinList?.get(position)
            "diamond" -> viewModel.gameList.value?.games?.diamondList?.get(position)
            else -> null
        }
        // A null item comes from an unknown type or a list not yet loaded, and it shows a toast.
        // An item that cannot be played is ignored without any feedback.
        if (item != null) {
            if (item.canPlay) {
                ReportTracker.reportGameClick(item.id)
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", item.url)
                intent.putExtra("title", item.name)
                startActivity(intent)
            }
        } else {
            ToastUtil.show("Please later in the resource to load")
        }
    }

    private fun refreshGameList() {
        DebugLog.log("hdl", "refreshGameList " + gameType)
        gameType?.let { viewModel.load(it) }
    }
}
