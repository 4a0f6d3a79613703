/*
 * Provides a hidden settings screen where the API host used by ChangeableBaseUrlInterceptor is
 * picked from a spinner or typed in. When the view is created, the spinner is filled from a
 * string-array resource and preselected from the stored develop flag, and the host field then
 * shows the interceptor's current host. Tapping save runs one coroutine that signs the user out of
 * the backend, Google and Facebook, then applies the typed host and stores whether spinner
 * position 0 was chosen.
 */
package com.obrarex.shopy.ui.view.secret

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class SecretSettingsFragment : ScopedFragment(), KoinComponent, View.OnClickListener {
	private lateinit var googleSignInClient: GoogleSignInClient

	private val changeableBaseUrlInterceptor: ChangeableBaseUrlInterceptor by inject()

	private val preferencesUtils: PreferencesUtils by inject()

	private val authRepo: AuthenticationRepository by inject()

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_secret_settings, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<MaterialButton>(R.id.bt_save).setOnClickListener(this)

		initEnvironments()

		// Called after initEnvironments and writes the interceptor's current host into the same
		// field that the spinner listener writes to.
		getCurrentHost()
	}

	private fun initEnvironments(){
		ArrayAdapter.createFromResource(requireContext(), R.array.environments_array, android.R.layout.simple_spinner_item).also { adapter ->
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			requireView().findViewById<AppCompatSpinner>(R.id.spinner_environment).adapter = adapter
		}

		// Positions 0 and 1 overwrite the host field with a fixed preset URL. Any other position
		// leaves only a scheme prefix for the user to complete by hand.
		requireView().findViewById<AppCompatSpinner>(R.id.spinner_environment).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, idx: Long)
			{
				when(position){
					0 -> {
						requireView().findViewById<EditText>(R.id.et_host).setText("https://api-stage.store.example/api/")
					}

					1 -> {
						requireView().findViewById<EditText>(R.id.et_host).setText("https://api-dev.store.example/api/")
					}

					else -> {
						requireView().findViewById<EditText>(R.id.et_host).setText("http://")
					}
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}

		// Position 0 is the develop environment
		requireView().findViewById<AppCompatSpinner>(R.id.spinner_environment).setSelection(if(!preferencesUtils.getIsDevelop()) 1 else 0)
	}

	private fun getCurrentHost() {
		requireView().findViewById<EditText>(R.id.et_host).setText(changeableBaseUrlInterceptor.hostStr)
	}

	/**
	 * Built lazily on first use by the shared progress-dialog helper, so each save shows and
	 * dismisses the same dialog instance.
	 */
	private val dialog: AlertDialog? by lazy { customProgressBarDialog(requireContext(), getString(
									R.string.text_logging_out)) }

	override fun onClick(v: View?) {
		when(v?.id){
			R.id.bt_save -> {
				saveData()
			}
		}
	}

	private fun saveData(){
		logout()
	}

	/**
	 * Runs in the fragment's coroutine scope. The backend logout finishes before the dialog is
	 * dismissed, social sign-out follows, the new host is applied after that, and the develop flag
	 * is saved last.
	 */
	private fun logout(): Job = launch {
		dialog?.show()
		authRepo.logout()
		dialog?.dismiss()
		socialSignOut()
		// The field's text is passed to the interceptor as it stands, with no format check.
		requireView().findViewById<EditText>(R.id.et_host).text?.toString()?.let {
			changeableBaseUrlInterceptor.setHost(it)
			Toast.makeText(requireActivity(), "Host actualizado", Toast.LENGTH_SHORT).show()
		}

		// Position 0 stores develop as true and every other position stores false, which matches
		// the preselection rule in initEnvironments.
		if(requireView().findViewById<AppCompatSpinner>(R.id.spinner_environment)?.selectedItemPosition == 0){
			preferencesUtils.saveIsDevelop(true)
		} else {
			preferencesUtils.saveIsDevelop(false)
		}
	}

	/**
	 * Builds a fresh Google client on each call and stores it in the lateinit field. Its signOut
	 * task is not awaited before the Facebook logout.
	 */
	private fun socialSignOut(){
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.build()

		googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

		googleSignInClient.signOut()

		LoginManager.getInstance().logOut()
	}
}
