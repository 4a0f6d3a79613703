/*
 * Home section holding a mutable balance string for adapter display.
 */
package com.obrarex.shopy.ui.adapter.model

import com.obrarex.shopy.data.network.api.model.response.success.HomeBaseSection

class BalanceSection(
	var balance: String
) : HomeBaseSection
