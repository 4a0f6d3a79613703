// NFC foreground dispatch (IsoDep tags) for the card reader activity, and NFC availability checks.
package com.valrivex.sdk.nfc.reader

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build

class NFCUtils(private val activity: Activity) {

    /**
     * Null on devices without NFC, and then enableDispatch and disableDispatch do nothing.
     */
    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    // Mutable: the system adds the tag extras to this intent when it delivers it.
    private val pendingIntent: PendingIntent = PendingIntent.getActivity(
        activity,
        0,
        Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
    )

    private val intentFilters = arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED))
    /**
     * Only tags offering IsoDep match, so other NFC tags do not reach the activity.
     */
    private val techLists = arrayOf(arrayOf(IsoDep::class.java.name))

    /** Call from onResume: tags seen while the activity is in front come to its onNewIntent. */
    fun enableDispatch() {
        nfcAdapter?.enableForegroundDispatch(activity, pendingIntent, intentFilters, techLists)
    }

    /** Call from onPause. */
    fun disableDispatch() {
        nfcAdapter?.disableForegroundDispatch(activity)
    }

    companion object {
        fun isNfcAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null

        /**
         * False both when NFC is switched off and when the device has no adapter.
         */
        fun isNfcEnabled(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
    }
}
