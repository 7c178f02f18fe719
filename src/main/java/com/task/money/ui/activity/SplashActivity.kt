/*
 * Runs the launch screen. When created, it records launch timing, sends launch, active and show
 * reports, checks for an app upgrade and starts SplashInitTask in the background. Whenever
 * SharedData's string value becomes non-empty, it runs SplashDataReadyTask. Each onStart schedules
 * a move to MainActivity after 500 ms, forwarding the push-style extras, and finishes this screen.
 * The start cost reported in onStart subtracts the create time stored in initData.
 */
package com.task.money.ui.activity

import android.content.Intent
import android.util.Log
import com.luckycoco.earncash.gift.R
import com.task.money.report.ReportTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.SplashViewModel
import com.task.money.utils.AppPrefs
import java.util.concurrent.TimeUnit
import lib.basic.LaunchTimer
import lib.basic.ext.runAsync
import lib.basic.ext.runDelayed
import lib.basic.ui.arch.DataBindingConfig
import lib.basic.utils.AppUtils
import lib.basic.utils.SharedData

class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by lazy { obtainViewModel(SplashViewModel::class.java) }
    private val delayMillis: Long = 500
    private var hasStarted = false

    // Stores the installed version code and reports when it is newer than the stored one
    private fun checkVersion() {
        // An empty stored value counts as a first run: the code stores the current version code
        // and sends no upgrade report.
        if (AppPrefs.savedVersionCode() == "") {
            AppPrefs.saveVersionCode()
        } else {
            // Compares numerically, for example stored "12" against current 13, which reports an
            // upgrade and stores 13; an equal or lower current version does nothing.
            if (AppPrefs.savedVersionCode()!!.toLong() < AppUtils.versionCode()) {
                ReportTracker.reportAppUpgrade()
                AppPrefs.saveVersionCode()
            }
        }
        Log.d("test-appVsersionCode", AppPrefs.savedVersionCode())
    }

    private fun initReport() {
        ReportTracker.reportLaunch()
        ReportTracker.reportActive()
    }

    override fun onStart() {
        super.onStart()
        // The flag limits the start-time measurement to the first onStart of this instance, so
        // returning from the background does not report it again.
        if (!hasStarted) {
            LaunchTimer.setSplashStartTime(System.currentTimeMillis())
            ReportTracker.reportSplashStartCost((LaunchTimer.getSplashStartTime() - LaunchTimer.getSplashCreateTime()).toString())
            hasStarted = true
        }
        // The delay is scheduled on every onStart. Navigation is skipped if the activity is
        // already finishing, but finish is called either way.
        runDelayed(delayMillis, TimeUnit.MILLISECONDS) {
            if (!isFinishing) {
                navigateToMain()
            }
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_splash,
            6,
            viewModel
        )
    }

    override fun initData() {
        LaunchTimer.setSplashCreateTime(System.currentTimeMillis())
        ReportTracker.reportSplashCreateCost((LaunchTimer.getSplashCreateTime() - LaunchTimer.getAppStartTime()).toString())
        initReport()
        ReportTracker.reportSplashShow()
        checkVersion()
        runAsync(SplashInitTask)
    }

    override fun initListener() {
        SharedData.stringData().observeValue(this) {
            // Null or empty emissions are ignored, while every non-empty emission starts
            // SplashDataReadyTask again.
            if (!SharedData.stringData().value.isNullOrEmpty()) {
                runAsync(SplashDataReadyTask(this))
            }
        }
    }

    fun navigateToMain() {
        val intentDeepLink = intent?.getStringExtra("deeplink")
        val intentType = intent?.getStringExtra("type")
        val intentContent = intent?.getStringExtra("content")
        val intentTitle = intent?.getStringExtra("title")
        Log.d("mlq", "onNewIntent type:$intentType content:$intentContent stringExtra:$intentDeepLink ")
        startActivity(Intent(this, MainActivity::class.java).apply {
            // The deeplink extra is forwarded under the key "authority". Missing extras are not
            // put at all, so MainActivity sees absent keys rather than null values.
            intentDeepLink?.let { putExtra("authority", it) }
            intentType?.let { putExtra("type", it) }
            intentContent?.let { putExtra("content", it) }
            intentTitle?.let { putExtra("title", it) }
        })
    }
}
