/*
 * Shows a message in two styled runs, leadingText then highlightText, with secondaryText below.
 * The dialog is stretched to full width, centred and shown over a heavily dimmed background. It
 * cannot be cancelled by back press or outside touch, so only the confirm and close views dismiss
 * it. Each time the view is created, a shown event is reported to ReportTracker, followed by an
 * event carrying highlightText.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.DialogHighlightTipBinding
import com.task.money.report.ReportTracker
import com.task.money.utils.dpToPx

class HighlightTipDialog(
    private val leadingText: String = "",
    private val highlightText: String = "",
    private val secondaryText: String = "",
) : AppCompatDialogFragment() {

    private var binding: DialogHighlightTipBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHighlightTipBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                (ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                ))
            )
        )
        // With cancelling disabled, the confirm and close listeners below are the only way out.
        dialog?.setCancelable(false)

        // Center the dialog at full width with a dimmed background
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The window behind is dimmed to 0.9 on the 0 to 1 scale.
        attributes?.dimAmount = 0.9f
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // The edited attributes take effect only once they are set back on the window.
        dialog?.window?.setAttributes(attributes)

        try {
            // The two spans split the text at leadingText.length. For example, "You got " (8
            // characters) plus "5000" gives colour and 20 dp size on 0..8, and the second colour
            // and 28 dp size on 8..12.
            val fullText = leadingText + highlightText
            val spannableString = SpannableString(fullText)
            val start = 0
            val end = leadingText.length
            val startColor = android.graphics.Color.parseColor("#ffffffed")
            val foregroundColorSpan = ForegroundColorSpan(startColor)
            spannableString.setSpan(
                foregroundColorSpan,
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // AbsoluteSizeSpan takes pixels here, so the dp value is converted first.
            val sizeSpan = AbsoluteSizeSpan(dpToPx(20))
            spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


            val endStart = leadingText.length
            val endEnd = spannableString.length
            val endColor = android.graphics.Color.parseColor("#fffffb00")
            val foregroundColorSpanEnd = ForegroundColorSpan(endColor)
            spannableString.setSpan(
                foregroundColorSpanEnd,
                endStart,
                endEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val sizeSpanEnd = AbsoluteSizeSpan(dpToPx(28))
            spannableString.setSpan(sizeSpanEnd, endStart, endEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // A single view receives both runs, with their styling.
            binding?.leadingView?.text = spannableString

            // Inside the try, so this is also skipped when building the spans throws.
            binding?.secondaryView?.text = secondaryText
        }catch (e : Exception){
            // A failure only logs, leaving both text views without the new text while the dialog
            // still shows.
            e.printStackTrace()
        }

        binding?.confirmView?.setOnClickListener {
            dismiss()
        }
        binding?.closeView?.setOnClickListener {
            dismiss()
        }
        // Runs after the listeners are set, whether or not the styling succeeded.
        ReportTracker.trackTipShown()
        ReportTracker.trackTipHighlight(highlightText)
    }
}
