/*
 * Builds one spannable text piece by piece. append opens a segment, and each style call spans from
 * that segment's start to the current end. create puts the result into the TextView. A flag set by
 * setClickSpan tells create to install link movement so that click spans respond.
 */
package com.dreamlin.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/** Builds styled text for a TextView; each style applies to the segment appended last. */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    /**
     * Start offset of the segment appended last; styles set before any append cover the empty
     * range 0 to 0.
     */
    private var segmentStart = 0
    private var clickable = false

    fun append(text: CharSequence): SpanUtils {
        // Recorded before appending, so after append("ab") and append("cd"), a setBold covers
        // offsets 2 to 4 only.
        segmentStart = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    fun setClickSpan(color: Int, underline: Boolean, onClick: (View) -> Unit): SpanUtils {
        clickable = true
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)

            // Replaces the default link look with the given color and underline choice.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    /** Writes the text into the TextView and makes its click spans work. */
    fun create(): SpannableStringBuilder {
        textView.text = builder
        // Without a link movement method, the TextView passes no taps to click spans.
        if (clickable) textView.movementMethod = LinkMovementMethod.getInstance()
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // Exclusive on both ends, so text appended later does not take on this style.
        builder.setSpan(what, segmentStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        fun with(textView: TextView) = SpanUtils(textView)
    }
}
