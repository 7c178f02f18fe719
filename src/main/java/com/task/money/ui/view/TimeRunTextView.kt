package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.task.money.utils.TimeFormatter

/**
 * A text that counts down once a second, shown as [FORMAT] (hours, minutes, seconds).
 */
class TimeRunTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Told when a countdown reaches zero. */
    interface TimeListener {
        fun onFinish()
    }

    private var listener: TimeListener? = null
    private var left = 0L
    private var format = FORMAT
    private val tick = Runnable { onTick() }

    /** Counts down from [time] seconds, showing the time left in [format]. */
    fun startCountDown(time: Long, format: String) {
        stop()
        this.format = format
        left = time
        onTick()
    }

    fun setTimeViewListener(l: TimeListener?) {
        listener = l
    }

    fun stop() {
        removeCallbacks(tick)
    }

    private fun onTick() {
        text = TimeFormatter.formatCountdown(left.coerceAtLeast(0), format)
        if (left <= 0) {
            listener?.onFinish()
        } else {
            left--
            postDelayed(tick, 1000)
        }
    }

    companion object {
        const val FORMAT = TimeFormatter.COUNTDOWN
    }
}
