/*
 * Lets the user set a contract's avatar from a bottom sheet, either by taking a photo with the
 * camera or by picking an image through the system chooser. The sheet mostly reacts to its view
 * model: a new avatarUri value starts the camera with that Uri as the output target, and loading
 * turning true opens the image chooser. Results come back through onActivityResult and are passed
 * to the view model, which starts the upload and emits finished, and finished dismisses the sheet.
 * Dependencies are injected in onCreate, before any permission request can need them.
 */
package de.talvovio.meincongstar.features.contracts.avatar

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.talvovio.meincongstar.databinding.DialogContractAvatarPickerBinding
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.RequestCodes
import de.talvovio.meincongstar.shared.domain.MSISDN
import obfuscated.PermissionHelper
import de.talvovio.meincongstar.shared.util.injectedViewModels
import javax.inject.Inject

class ContractAvatarPicker : BottomSheetDialogFragment() {

    private lateinit var binding: DialogContractAvatarPickerBinding

    @Inject
    lateinit var permissionHelper: PermissionHelper
    private val viewModel by injectedViewModels<ContractAvatarPickerViewModel>()

    private fun openCamera(fileUri: Uri) {

        // The camera permission is asked for first, and the capture intent is built only if it is
        // granted; a denial leaves the sheet open and does nothing else.
        permissionHelper.askPermissionsInFragment(
            permissions = arrayOf(Manifest.permission.CAMERA),
            requestCode = RequestCodes.CAMERA_PERMISSION_REQUEST_CODE.ordinal,
            fragment = this,
            onPermissionHelperListener = { granted: Boolean ->
                if (granted) {

                    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // Above API 23 the photo is written to the given Uri, below it comes back as a bitmap in the result extras
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    }

                    // The same request code is matched in onActivityResult to route the capture
                    // result.
                    launchIntentForResult(captureIntent, RequestCodes.CAPTURE_IMAGE_REQUEST_CODE.ordinal)
                }
            })
    }

    private fun openGallery() {

        // GET_CONTENT with the OPENABLE category and an image MIME type limits the choice to
        // images that can be opened as a stream; the chosen Uri comes back in the result intent's
        // data.
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        photoPickerIntent.type = "image/*"
        launchIntentForResult(photoPickerIntent, RequestCodes.PICK_IMAGE_REQUEST_CODE.ordinal)
    }

    private fun launchIntentForResult(intent: Intent, requestCode: Int) {
        // If no installed app handles the intent, a short toast is shown instead of letting the
        // exception end the fragment.
        try {
            startActivityForResult(intent, requestCode)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.action_not_available, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Request codes are ordinals of the RequestCodes enum, so each code is a distinct small
        // integer.
        if (requestCode == RequestCodes.CAPTURE_IMAGE_REQUEST_CODE.ordinal) {
            if (resultCode == RESULT_OK) {
                // This check has to match the one in openCamera. On newer versions the photo sits
                // at the Uri still held in avatarUri, so the view model reads it from there. On
                // older versions a bitmap is taken from the "data" extra. A result other than OK,
                // such as a cancel, is ignored.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    viewModel.submitCapturedUri()
                } else {
                    val photo = intent?.extras?.get("data") as Bitmap?
                    photo?.let { viewModel.uploadBitmap(it) }
                }
            }
        }
        else if (requestCode == RequestCodes.PICK_IMAGE_REQUEST_CODE.ordinal) {
            // A missing intent or a null data Uri is skipped, so nothing is uploaded and the sheet
            // stays open.
            if (resultCode == RESULT_OK && intent != null) {
                val imageUri = intent.data
                imageUri?.let {
                    viewModel.uploadUri(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before openCamera reads permissionHelper; the lateinit field would throw
        // if it were read first.
        Injector.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        arguments: Bundle?
    ): View? {
        super.onCreateView(inflater, container, arguments)
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_contract_avatar_picker, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // A lifecycle owner is needed so that LiveData expressions in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // finished is a LiveEvent, so each emission dismisses the sheet once and is not delivered
        // again after recreation.
        viewModel.finished.observe(viewLifecycleOwner) { dismiss() }
        // Each new avatarUri value launches the camera with that Uri as the output target, so the
        // capture result is later read back from the same Uri.
        // After recreation the value already held was handled before, so its redelivery is skipped.
        val recreated = savedInstanceState != null
        // Example: the sheet is rotated while the camera app is open. avatarUri still holds its
        // Uri and savedInstanceState is non-null, so the first delivery is skipped and the camera
        // is not started a second time.
        var skipUri = recreated && viewModel.avatarUri.value != null
        viewModel.avatarUri.observe(viewLifecycleOwner) {
            if (skipUri) {
                skipUri = false
                return@observe
            }
            openCamera(it)
        }
        // This does the same for the chooser: a loading value of true restored after recreation
        // would otherwise open the gallery again.
        var skipLoading = recreated && viewModel.loading.value == true
        viewModel.loading.observe(viewLifecycleOwner) {
            if (skipLoading) {
                skipLoading = false
                return@observe
            }
            if (it) openGallery()
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            msisdn: MSISDN?
        ) {
            // The tag lookup stops a second sheet from being stacked when show is called again
            // while one is present.
            if (fragmentManager.findFragmentByTag(CONTRACT_AVATAR_PICKER) == null) {
                newInstance(msisdn).show(fragmentManager, CONTRACT_AVATAR_PICKER)
            }
        }

        private fun newInstance(msisdn: MSISDN?): ContractAvatarPicker {
            return ContractAvatarPicker().apply {
                // The view model reads this key from its SavedStateHandle to find which contract
                // to save the avatar for.
                arguments = bundleOf(
                    KEY_CONTRACT_AVATAR_MSISDN to msisdn
                )
            }
        }

        const val KEY_CONTRACT_AVATAR_MSISDN = "KEY_CONTRACT_AVATAR_MSISDN"
        /**
         * The view model uses the same key for avatarUri, so the camera target Uri is kept in
         * saved state.
         */
        const val KEY_CONTRACT_AVATAR_URI = "KEY_CONTRACT_AVATAR_URI"
        private const val CONTRACT_AVATAR_PICKER = "ContractAvatarPicker"
        const val MAX_AVATAR_SIZE = 8
    }
}
