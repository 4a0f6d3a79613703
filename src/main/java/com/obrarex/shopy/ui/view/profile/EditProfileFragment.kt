/*
 * A profile editing screen. It fills five text fields and the avatar from the observed user, sends
 * edited fields as a UserBody, and uploads a new photo as a multipart part. Every request shows
 * the shared progress dialog first, and whichever success or error event arrives dismisses it.
 * Events are read through getContentIfNotHandled, so a value delivered again to a new observer
 * does not toast twice. The camera target file is saved in the instance state, so a recreated
 * fragment can still find it when the capture result arrives.
 */
package com.obrarex.shopy.ui.view.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

// Request codes for picking a profile image
const val PICK_IMAGE: Int = 34
const val TAKE_PHOTO_REQUEST: Int = 33
/**
 * Bundle key for the absolute path of the pending camera target file.
 */
private const val KEY_PHOTO_FILE = "photo_file"

/**
 * Edits the user's data (ProfileViewModel.updateUser) and photo (camera or gallery, updatePhoto),
 * and leads to the change-password screen.
 */
class EditProfileFragment : ScopedFragment() {

    private val profileViewModel: ProfileViewModel by viewModel()
    private val navController by lazy { findNavController() }
    /**
     * Created the first time it is used, then shared by the save flow and the photo upload flow.
     */
    private val dialog by lazy { requireContext().customProgressBarDialog(getString(R.string.text_saving)) }
    /**
     * Set by takePhoto and read when the TAKE_PHOTO_REQUEST result arrives. A cancelled capture
     * leaves it in place.
     */
    private var photoFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString(KEY_PHOTO_FILE, it.absolutePath) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the camera target path that onSaveInstanceState wrote, if a capture was
        // pending.
        savedInstanceState?.getString(KEY_PHOTO_FILE)?.let { photoFile = File(it) }
        setupActionbar(view.findViewById<Toolbar>(R.id.toolbar))
        // A null user is ignored, so the fields keep whatever they already show.
        profileViewModel.user.observe(viewLifecycleOwner) { it?.let { user -> loadData(user) } }
        profileViewModel.success.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                dialog.dismiss()
                requireActivity().toast(getString(R.string.text_profile_updated))
            }
        }
        profileViewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                dialog.dismiss()
                requireActivity().toast(it)
            }
        }
        view.findViewById<View>(R.id.bt_save).setOnClickListener { saveData() }
        view.findViewById<View>(R.id.tv_change_photo).setOnClickListener { choosePhotoSource() }
        view.findViewById<View>(R.id.tv_change_password).setOnClickListener {
            navController.navigateSafe(
                EditProfileFragmentDirections.actionEditProfileFragmentToFChangePassword(),
                R.id.editProfileFragment
            )
        }
    }

    /**
     * Looks fields up through requireView, so it throws if it is called while no view exists.
     */
    private fun field(id: Int) = requireView().findViewById<EditText>(id)

    private fun loadData(user: UserEntity) {
        field(R.id.et_name).setText(user.name)
        field(R.id.et_lastnames).setText(user.lastnames)
        field(R.id.et_email).setText(user.email)
        field(R.id.et_phone).setText(user.phone)
        // A missing identity number gives setText(null), which leaves the field empty.
        field(R.id.et_identity).setText(user.identityNumber?.toString())
        Glide.with(this).load(user.photo).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.circle_name).into(requireView().findViewById<ImageView>(R.id.iv_profile))
    }

    /**
     * The photo is left null here because photos are sent separately through updatePhoto. The
     * identity field goes through toLongOrNull, so blank or non-numeric text such as "12a" is sent
     * as null.
     */
    private fun saveData() = launch {
        dialog.show()
        profileViewModel.updateUser(
            UserBody(
                photo = null,
                lastnames = field(R.id.et_lastnames).text.toString(),
                phone = field(R.id.et_phone).text.toString(),
                email = field(R.id.et_email).text.toString(),
                identityNumber = field(R.id.et_identity).text.toString().toLongOrNull(),
                name = field(R.id.et_name).text.toString()
            )
        )
    }

    private fun choosePhotoSource() {
        val items = arrayOf(getString(R.string.text_take_photo), getString(R.string.text_pick_gallery))
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.text_change_photo))
            .setItems(items) { _, which -> if (which == 0) takePhoto() else pickImage() }
            .show()
    }

    private fun takePhoto() {
        // The photo is written where the GenericFileProvider shares files (provider_paths).
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "perfil.jpg")
        // Creates the Downloads directory if it is missing; the result is not checked. Every
        // capture reuses the same file name, so it overwrites the previous photo.
        file.parentFile?.mkdirs()
        photoFile = file
        // This authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(requireContext(), "com.obrarex.shopy.provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, TAKE_PHOTO_REQUEST)
    }

    private fun pickImage() =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a cancelled or failed pick or capture, nothing is uploaded and the progress dialog is
        // not shown.
        if (resultCode != Activity.RESULT_OK) return
        val uri = when (requestCode) {
            PICK_IMAGE -> data?.data
            // The captured file is read back by its own path, because the content URI was only
            // created for the camera app.
            TAKE_PHOTO_REQUEST -> photoFile?.let { Uri.fromFile(it) }
            else -> null
        } ?: return
        // Reads the whole image into memory. If the stream cannot be opened, the method returns
        // before the dialog is shown.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        dialog.show()
        // The upload always uses the form field "image", the file name "perfil.jpg" and the type
        // image/jpeg, whatever format the gallery file actually has.
        profileViewModel.updatePhoto(
            MultipartBody.Part.createFormData("image", "perfil.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        )
    }
}
