package com.task.money.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import lib.basic.BaseApp

/**
 * Colours, drawables and dp sizes from resources, by default through the application context.
 */
object DimenUtils {

    fun getColor(res: Int, ctx: Context): Int = ContextCompat.getColor(ctx, res)

    fun getColorRes(res: Int): Int = getColor(res, BaseApp.app())

    fun getDrawable(res: Int, ctx: Context): Drawable? = ContextCompat.getDrawable(ctx, res)

    fun getDrawable(res: Int): Drawable? = getDrawable(res, BaseApp.app())

    /** dp to pixels, rounded. */
    fun dp(value: Int): Int = (value * BaseApp.app().resources.displayMetrics.density + 0.5f).toInt()
}

fun dpToPx(dp: Int): Int = DimenUtils.dp(dp)

/** The colour of this colour resource. */
@JvmName("colorOf")
fun Int.getColor(): Int = DimenUtils.getColorRes(this)

fun getColor(res: Int): Int = DimenUtils.getColorRes(res)

/** The drawable of this drawable or mipmap resource. */
@JvmName("drawableOf")
fun Int.getDrawable(): Drawable? = DimenUtils.getDrawable(this)

fun getDrawable(res: Int): Drawable? = DimenUtils.getDrawable(res)
