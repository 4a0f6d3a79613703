package com.obrarex.shopy.ui.view.cards

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a card expiry field as MM/YY: only the first four digits are kept, and the slash appears
 * once a third digit is typed, so "1225" reads "12/25" and deleting back past it drops the slash.
 */
class CardExpirationDateTextWatcher : TextWatcher {

    /**
     * Set while the text is rewritten, because the rewrite calls afterTextChanged again.
     */
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || formatting) return
        // Non-digits, including a slash the user types, are dropped and anything past four digits
        // is cut, so "12/345" becomes "1234".
        val digits = s.filter { it.isDigit() }.take(4)
        // "123" becomes "12/3", while "12" stays "12" with no slash yet.
        val formatted = if (digits.length > 2) "${digits.substring(0, 2)}/${digits.substring(2)}" else digits.toString()
        // Rewriting only on a difference lets the nested call, which sees the formatted text, end
        // without another replace.
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
