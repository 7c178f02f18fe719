package com.task.money.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.task.money.MoneyApp
import com.task.money.ui.state.AppViewModel
import lib.basic.ui.arch.DataBindingConfig

/**
 * Base of every screen. onCreate binds the layout of the screen's [getDataBindingConfig]: the view
 * model as its variable, plus each added param. Then the init hooks run in a fixed order:
 * initView, initData, initListener, observeData, initObserver, reportEntryType.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Where a screen's actions come from, for the reports. */
    class TrackSource(val sourceName: String)

    private var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = getDataBindingConfig()
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, config.layoutId)?.apply {
            lifecycleOwner = this@BaseActivity
            setVariable(config.vmVariableId, config.viewModel)
            config.params.forEach { (id, value) -> setVariable(id, value) }
        }
        if (binding == null) setContentView(config.layoutId)
        applyStatusBar()
        initView()
        initData()
        initListener()
        observeData()
        initObserver()
        reportEntryType()
    }

    // The config hook every screen overrides.
    open fun getDataBindingConfig(): DataBindingConfig =
        error("${javaClass.simpleName} overrides no binding config hook")

    /** The layout's binding; null when no mapper knows the layout. */
    fun getDataBinding(): ViewDataBinding? = binding

    /** The activity-scoped view model of [cls]. */
    fun <T : ViewModel> obtainViewModel(cls: Class<T>): T = ViewModelProvider(this)[cls]

    /** The one app-wide view model (user, remote config, detail switch). */
    fun getAppViewModel(): AppViewModel = (application as MoneyApp).appViewModel

    fun getFragmentManagerCompat(): FragmentManager = supportFragmentManager

    open fun getTrackSource() = TrackSource(javaClass.simpleName)

    open fun initView() {}
    open fun initData() {}
    open fun initListener() {}
    open fun observeData() {}
    open fun initObserver() {}
    open fun reportEntryType() {}

    /** Swipe-to-go-back is not supported here; the flag is kept for the screens that set it. */
    open fun isSwipeBackEnabled() = false

    /** Dark status-bar icons. */
    open fun isDarkStatusBar() = false

    /** Content drawn under a transparent status bar. */
    open fun isImmersiveStatusBar() = false

    @Suppress("DEPRECATION")
    private fun applyStatusBar() {
        var flags = window.decorView.systemUiVisibility
        if (isImmersiveStatusBar()) {
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (isDarkStatusBar()) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
