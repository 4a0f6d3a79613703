/*
 * Pairs a CountryCodePicker from the hbb20 library with a phone EditText and exposes the selected
 * country code and the entered number in several forms. The edit text is registered with the
 * picker so that the picker can build the full number. The picker's country dialog takes its
 * title, search hint and no-result text from the app's string resources. Callers read values
 * through the getters and can subscribe to country changes.
 */
package com.obrarex.shopy.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.obrarex.shopy.R
import com.hbb20.CountryCodePicker

class PhoneNumberPickerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {

    init {
        inflate(context, R.layout.phone_number_view, this)

        // Registering the carrier field lets fullNumberWithPlus combine the selected code with the
        // typed digits.
        findViewById<CountryCodePicker>(R.id.ccp)?.registerCarrierNumberEditText(findViewById(R.id.et_phone))

        findViewById<CountryCodePicker>(R.id.ccp)?.setCustomDialogTextProvider(
            object : CountryCodePicker.CustomDialogTextProvider {
                override fun getCCPDialogSearchHintText(
                    language: CountryCodePicker.Language?,
                    defaultSearchHintText: String?
                ): String {

                    return context.getString(R.string.search_hint)
                }

                override fun getCCPDialogTitle(
                    language: CountryCodePicker.Language?,
                    defaultTitle: String?
                ): String {
                    return context.getString(R.string.select_country)

                }

                override fun getCCPDialogNoResultACK(
                    language: CountryCodePicker.Language?,
                    defaultNoResultACK: String?
                ): String {
                    return context.getString(R.string.no_result_found)
                }
            })
    }

    fun setCountryCode(code: Int) = findViewById<CountryCodePicker>(R.id.ccp)
        ?.setCountryForPhoneCode(code)

    fun setPhoneNumber(number: String) = findViewById<EditText>(R.id.et_phone)?.setText(number)

    fun getCountryCode(): Int? = findViewById<CountryCodePicker>(R.id.ccp)?.selectedCountryCodeAsInt
    fun getCountryCodeWithPlus(): String? = findViewById<CountryCodePicker>(R.id.ccp)?.selectedCountryCodeWithPlus

    /**
     * Removes every occurrence of the picker's default code from the full number, not only a
     * leading one.
     */
    fun getPhoneNumber(): String? =
        findViewById<CountryCodePicker>(R.id.ccp)?.fullNumberWithPlus?.replace(
            findViewById<CountryCodePicker>(R.id.ccp).defaultCountryCodeWithPlus, ""
        )


    /**
     * Example: with full number +441234, default code +1 and selected code +44, getPhoneNumber
     * gives +441234, and this then gives 1234.
     */
    fun getPhoneWithoutCode(): String? =
        getPhoneNumber()?.replace(
            getCountryCodeWithPlus() ?: "", ""
        )


    override fun onClick(v: View?) {

    }

    /**
     * The callback receives the newly selected code with a leading plus each time the country
     * changes.
     */
    fun onCountryChanged(onCountryChanged: (String?) -> Unit) =
        findViewById<CountryCodePicker>(R.id.ccp).setOnCountryChangeListener {

            onCountryChanged(findViewById<CountryCodePicker>(R.id.ccp)?.selectedCountryCodeWithPlus)

        }
}
