package com.obrarex.shopy.data.network.api

import android.content.Context

import com.obrarex.shopy.data.PreferencesUtils
import com.valrivex.sdk.ValriVex
import com.valrivex.sdk.config.ValriVexConfig

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Hands out the ValriVex SDK singleton, initialised with the merchant settings stored in
 * preferences. The app ships none, so until they are stored the SDK stays unconfigured and its
 * configuration check fails.
 */
class ValriVexProvider : KoinComponent {

    /**
     * Resolved from Koin lazily on first use, so Koin must be started before getValriVexInstance
     * is called.
     */
    private val preferencesUtils: PreferencesUtils by inject()

    /**
     * Re-initialises the SDK on every call, so settings stored meanwhile take effect; isDevelop
     * selects the sandbox.
     */
    fun getValriVexInstance(context: Context, isDevelop: Boolean): ValriVex =
        ValriVex.getInstance().apply {
            // Runs on the shared singleton, so the latest call's settings and isDevelop apply to
            // every holder of the instance.
            initValriVexSDK(
                context,
                ValriVexConfig(
                    preferencesUtils.getValriVexSecret(),
                    preferencesUtils.getValriVexMerchantId(),
                    preferencesUtils.getValriVexTerminal(),
                    preferencesUtils.getValriVexPublicKey()
                ),
                isDevelop
            )
        }
}
