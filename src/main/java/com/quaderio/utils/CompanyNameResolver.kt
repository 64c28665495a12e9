package com.quaderio.utils

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View

object CompanyNameResolver {

    interface LinkClickListener {
        fun onLinkClick(url: String)
    }

    /**
     * Makes the text marked <annotation link="target"> in the string resource a link that hands
     * link to the listener; the rest of the text stays as it is.
     */
    fun buildLinkText(
        target: String,
        text: SpannedString,
        context: Context,
        link: String,
        listener: LinkClickListener
    ): CharSequence {
        val result = SpannableString(text)
        text.getSpans(0, text.length, Annotation::class.java)
            .filter { it.value == target }
            .forEach {
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.onLinkClick(link)
                }, text.getSpanStart(it), text.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        return result
    }

    /** The typed company name in the form the registry looks up: trimmed, single spaces. */
    fun resolve(name: String): String = name.trim().replace(Regex("\\s+"), " ")
}
