/*
 * Drives a four-box code entry screen. After the layout is inflated, listeners on the boxes move
 * focus forward as each one gets text, and the last box switches all four boxes between an error
 * look and a normal look. setError and setCorrect share no fields. Each looks its views up again
 * through requireView, which throws if there is no view, so they must only run while the
 * fragment's view exists.
 */
package com.obrarex.shopy.ui.view.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obrarex.shopy.R
import com.obrarex.shopy.ui.view.base.ScopedFragment
import org.jetbrains.anko.sdk27.coroutines.textChangedListener

class VerificationCodeSignUpFragment : ScopedFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_verification_code_sign_up, container, false)
    }

    /**
     * Each listener reads its own box again by id instead of using the callback's text arguments,
     * which are all ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //инициализация тулбара
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupActionbar(toolbar)

        // Focus only moves forward. When a box is emptied by a deletion the check fails and focus
        // stays put, so earlier boxes must be tapped to return to them. Example: typing "7" in box
        // 1 makes its text non-empty, and box 2 gets focus.
        requireView().findViewById<EditText>(R.id.et_confirmation_1).textChangedListener {
            onTextChanged { _, _, _, _ ->
                if (requireView().findViewById<EditText>(R.id.et_confirmation_1).text.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.et_confirmation_2).requestFocus()
                }
            }
        }

        requireView().findViewById<EditText>(R.id.et_confirmation_2).textChangedListener {
            onTextChanged { _, _, _, _ ->
                if (requireView().findViewById<EditText>(R.id.et_confirmation_2).text.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.et_confirmation_3).requestFocus()
                }
            }
        }

        requireView().findViewById<EditText>(R.id.et_confirmation_3).textChangedListener {
            onTextChanged { _, _, _, _ ->
                if (requireView().findViewById<EditText>(R.id.et_confirmation_3).text.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.et_confirmation_4).requestFocus()
                }
            }
        }

        // Only the last box changes the styling. Any text here calls setError, and clearing it
        // calls setCorrect. Boxes 1 to 3 never call either method.
        requireView().findViewById<EditText>(R.id.et_confirmation_4).textChangedListener {
            onTextChanged { _, _, _, _ ->
                if (requireView().findViewById<EditText>(R.id.et_confirmation_4).text.isNotEmpty()) {
                    setError()
                } else {
                    setCorrect()
                }
            }
        }
    }

    /// Функции для изменения в UI в зависимости от правильности кода
    fun setError() {
        // The null theme argument loads the drawable without resolving any theme attributes.
        requireView().findViewById<EditText>(R.id.et_confirmation_1)
            .background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        requireView().findViewById<EditText>(R.id.et_confirmation_2)
            .background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        requireView().findViewById<EditText>(R.id.et_confirmation_3)
            .background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        requireView().findViewById<EditText>(R.id.et_confirmation_4)
            .background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        requireView().findViewById<TextView>(R.id.tv_error_text).visibility = View.VISIBLE
    }

    /**
     * Restores the normal background on all four boxes. It hides the error text with GONE, which
     * also frees its layout space, unlike INVISIBLE.
     */
    fun setCorrect() {
        requireView().findViewById<EditText>(R.id.et_confirmation_1)
            .background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        requireView().findViewById<EditText>(R.id.et_confirmation_2)
            .background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        requireView().findViewById<EditText>(R.id.et_confirmation_3)
            .background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        requireView().findViewById<EditText>(R.id.et_confirmation_4)
            .background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        requireView().findViewById<TextView>(R.id.tv_error_text).visibility = View.GONE
    }
}
