package com.task.money.utils.appUsageUtils

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import com.task.money.data.bean.UsageTimeBean

/**
 * Reads how long other apps were used, through Android's usage stats (needs the user to grant
 * usage access).
 */
object UsageStatsHelper {

    private const val DAY_MS = 24 * 3600 * 1000L

    /** Whether the user granted this app usage access. */
    @Suppress("DEPRECATION")
    fun hasUsagePermission(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /**
     * Foreground time of [packageName] over the last 24 hours (ms); the task is complete when it
     * reaches [retentionDuration] minutes. Null without a package name.
     */
    fun queryUsage(context: Context, packageName: String?, retentionDuration: Long?): UsageTimeBean? {
        packageName ?: return null
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val usage = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - DAY_MS, now)
            .filter { it.packageName == packageName }
            .sumOf { it.totalTimeInForeground }
        return UsageTimeBean(usage >= (retentionDuration ?: 0L) * 60_000, usage)
    }
}
