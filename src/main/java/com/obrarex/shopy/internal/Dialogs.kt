/*
 * Builds the app's common dialogs: a non-cancelable loading dialog from the loading_dialog layout,
 * a web page dialog, and accept or accept/cancel confirmations. The loading builders return the
 * dialog for the caller to show and dismiss, while the Activity helpers show theirs at once.
 */
package com.obrarex.shopy.internal

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.obrarex.shopy.R
import com.obrarex.shopy.internal.extensions.makeHidden

/**
 * Sets the loading_msg text and uses the default dialog theme, unlike the one-argument version.
 */
fun customProgressBarDialog(context: Context, text: String) : AlertDialog{

    val builder = AlertDialog.Builder(context)
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val inflatedDialog = layoutInflater.inflate(R.layout.loading_dialog, null)
    val textView = inflatedDialog.findViewById<TextView>(R.id.loading_msg)
    textView.text = text
    builder.setView(inflatedDialog)
    // Back and outside taps cannot close it, so the caller must dismiss it.
    builder.setCancelable(false)

    return builder.create().apply {
        // Sizes the window to wrap the inflated layout rather than fill the default dialog width.
        window?.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }


}

/**
 * An extension's receiver becomes its first JVM parameter, so without the JvmName these would
 * clash with the top-level functions taking the same parameters.
 */
@JvmName("customProgressBarDialogExt")
fun Context.customProgressBarDialog(text: String) = customProgressBarDialog(this, text)

@JvmName("customProgressBarDialogExt")
fun Context.customProgressBarDialog() = customProgressBarDialog(this)

/**
 * Uses the CustomDialogFilters style and keeps the layout's message text as inflated.
 */
fun customProgressBarDialog(context: Context) : AlertDialog{

    val builder = AlertDialog.Builder(context, R.style.CustomDialogFilters)
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val inflatedDialog = layoutInflater.inflate(R.layout.loading_dialog, null)
    builder.setView(inflatedDialog)
    builder.setCancelable(false)

    return builder.create().apply {
        window?.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }


}

/**
 * Shows a loader above a JavaScript-enabled WebView. The loader is hidden once the page finishes
 * loading, and the accept button only dismisses.
 */
fun Activity.launchWebViewDialog(url : String, title : String) {
    val alertDialogBuilder = AlertDialog.Builder(this)
    alertDialogBuilder.setTitle(title)
    val layout = LinearLayout(this)
    layout.orientation = LinearLayout.VERTICAL
    val myLoader = ProgressBar(this)
    layout.addView(myLoader)

    val webView = WebView(this)
    webView.settings.javaScriptEnabled = true
    webView.loadUrl(url)
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view : WebView, url: String) {
            myLoader.makeHidden()
        }
    }
    layout.addView(webView)
    alertDialogBuilder.setView(layout)
    alertDialogBuilder.setPositiveButton(getString(R.string.text_accept)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
    alertDialogBuilder.show()

}

/**
 * onAccepted runs before the dialog closes. Cancel, back or an outside tap dismiss the dialog
 * without calling it.
 */
fun Activity.launchAcceptCancel(title : String, onAccepted : () -> Unit){

    val alertDialogBuilder = AlertDialog.Builder(this)
    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setPositiveButton(getString(R.string.text_accept)) { dialog: DialogInterface, _: Int ->
        onAccepted()
        dialog.dismiss()
    }
    alertDialogBuilder.setNegativeButton(getString(R.string.text_cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
    alertDialogBuilder.setCancelable(true)
    alertDialogBuilder.show()

}

/**
 * Same flow as launchAcceptCancel, but with a message and no cancel button. Dismissing by back or
 * an outside tap skips onAccepted.
 */
fun Activity.launchAcceptDialog(title : String, message : String, onAccepted : () -> Unit){

    val alertDialogBuilder = AlertDialog.Builder(this)
    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)
    alertDialogBuilder.setPositiveButton(getString(R.string.text_accept)) { dialog: DialogInterface, _: Int ->
        onAccepted()
        dialog.dismiss()
    }
    alertDialogBuilder.setCancelable(true)
    alertDialogBuilder.show()

}
