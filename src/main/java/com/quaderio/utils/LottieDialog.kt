/*
 * Builds an AlertDialog around an inflated Lottie layout through chained setters. Content setters
 * look up views by id in the current layout and do nothing if the id is absent, so they can run
 * before or after create(). setBottomDialog and setCancelable act on the dialog itself and have no
 * effect until create() has run. setLayout swaps the layout, so it must come before create() and
 * before any content setter.
 */
package com.quaderio.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.lottie.LottieAnimationView
import com.mobapps.driver.rubbex.R

class LottieDialog(context: Context, private val inflater: LayoutInflater) {
    private var builder: AlertDialog.Builder?
    private var dialog: AlertDialog? = null
    private var layout: View

    init {
        layout = inflater.inflate(R.layout.lottie_alert_dialog, null)
        builder = AlertDialog.Builder(context)
    }

    /**
     * Attaches the current layout and builds the dialog, with a transparent window background so
     * only the layout's own drawing shows. Each call builds a new dialog and replaces the
     * reference that dismiss() uses.
     */
    fun create(): AlertDialog? {
        builder?.setView(layout)
        dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun getMessageTextView(): TextView {
        return layout.findViewById(R.id.description)
    }

    fun setBodyClickListener(click: View.OnClickListener): LottieDialog {
        layout.findViewById<View>(R.id.dialogBody)?.setOnClickListener(click)
        return this
    }

    /**
     * Changes gravity on the existing window attributes, and before create() the dialog is null so
     * this call does nothing.
     */
    fun setBottomDialog(): LottieDialog {

        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        return this
    }

    /**
     * Text button variant, which setNegativeButton(String, ...) mirrors for the secondary text
     * view. A null listener clears the click handler.
     */
    fun setPositiveButton(messageButton: String, listener: View.OnClickListener?): LottieDialog {
        layout.findViewById<TextView>(R.id.btnTextPrimary)?.apply {
            visible()
            text = messageButton
            setOnClickListener(listener)
        }
        return this
    }

    fun setNegativeButton(messageButton: String, listener: View.OnClickListener?): LottieDialog {
        layout.findViewById<TextView>(R.id.btnTextSecondary)?.apply {
            visible()
            text = messageButton
            setOnClickListener(listener)
        }
        return this
    }

    fun setCancelable(cancelable: Boolean): LottieDialog {
        dialog?.setCancelable(cancelable)
         return this
    }

    /**
     * Replaces the layout used by every later setter and by create(), and views set up on the
     * previous layout are dropped. It returns the view rather than this, so it ends a chain.
     */
    fun setLayout(@LayoutRes view: Int): View {
        layout = inflater.inflate(view, null)
        return layout
    }

    fun setLottieAnimation(@RawRes animRawRes: Int): LottieDialog {
        layout.findViewById<LottieAnimationView?>(R.id.lottieAnimation)?.setAnimation(animRawRes)
        return this
    }

    /**
     * Truncates the message with an ellipsis at the end once it runs past maxLine lines.
     */
    fun setMaxLinesMessage(maxLine: Int): LottieDialog {
        layout.findViewById<TextView>(R.id.description)?.apply {
            maxLines = maxLine
            ellipsize = TextUtils.TruncateAt.END
        }
        return this
    }

    fun setMessageRes(@StringRes resId: Int): LottieDialog {
        layout.findViewById<TextView>(R.id.description)?.setText(resId)
        return this
    }

    fun setMessage(message: String): LottieDialog {
        layout.findViewById<TextView>(R.id.description)?.text = message
        return this
    }

    /**
     * Icon button variants without text, using image views separate from the text buttons.
     */
    fun setNegativeButton(listener: View.OnClickListener?): LottieDialog {
        layout.findViewById<AppCompatImageView>(R.id.btnNegative)?.apply {
            visible()
            setOnClickListener(listener)
        }
        return this
    }

    fun setPositiveButton(listener: View.OnClickListener?): LottieDialog {
        layout.findViewById<AppCompatImageView>(R.id.btnPositive)?.apply {
            visible()
            setOnClickListener(listener)
        }
        return this
    }

    fun setTitle(@StringRes resId: Int): LottieDialog {
        layout.findViewById<TextView>(R.id.dialog_title)?.setText(resId)
        return this
    }
}
