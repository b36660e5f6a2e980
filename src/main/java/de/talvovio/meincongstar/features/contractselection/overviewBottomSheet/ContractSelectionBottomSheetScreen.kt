/*
 * Bottom-sheet screen that turns one-shot actions from its view model into camera or gallery
 * launches and hands the chosen image back to the content view model as the new avatar. onCreate
 * subscribes to nextViewActionState, then registers two activity-result launchers whose callbacks
 * forward the returned URI. handleNextViewAction handles each action and then resets the state to
 * Idle so it is not handled again. Both launchers are lateinit, are assigned in onCreate and are
 * used only by handleNextViewAction.
 */
package de.talvovio.meincongstar.features.contractselection.overviewBottomSheet

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.features.contractselection.overviewBottomSheet.ContractSelectionBottomSheetViewModel.NextViewAction
import de.talvovio.meincongstar.features.contractselection.shared.ContractSelectionContentViewModel
import javax.inject.Inject
import obfuscated.BackStackEntry
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.Logger
import obfuscated.PermissionManager

class ContractSelectionBottomSheetScreen(arguments: Bundle) :
    AbstractScreen(
        data = arguments,
        fixLightStatusBar = true,
    ) {

    private val bottomSheetViewModel by viewModel<ContractSelectionBottomSheetViewModel>()

    private val contentViewModel by viewModel<ContractSelectionContentViewModel>()

    @Inject
    lateinit var permissionHelper: PermissionManager

    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(
        activity: ComponentActivity,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry
    ) {
        super.onCreate(activity, lifecycleOwner, backStackEntry)
        // Each value emitted while lifecycleOwner is collecting is routed to handleNextViewAction.
        bottomSheetViewModel.nextViewActionState.collectIn(lifecycleOwner, ::handleNextViewAction)
        cameraPermissionLauncher = registerLauncher(
            ActivityResultContracts.StartActivityForResult(),
            "camera"
        ) {
            // it.data?.data is null when the result has no intent or no URI, and that null is
            // passed on unchanged.
            contentViewModel.onAvatarUpdated(it.data?.data)
        }

        galleryPermissionLauncher = registerLauncher(
            ActivityResultContracts.StartActivityForResult(),
            "gallery"
        ) {
            contentViewModel.onAvatarUpdated(it.data?.data)
        }

        // Retry the pending avatar upload once, then clear the flag
        if (bottomSheetViewModel.avatarRetryPending) {
            contentViewModel.retrySavedAvatarUri()
            bottomSheetViewModel.avatarRetryPending = false
        }
    }

    private fun handleNextViewAction(nextViewAction: NextViewAction) {
        when (nextViewAction) {
            is NextViewAction.Idle -> {
                // Nothing to do here
            }

            is NextViewAction.OpenCamera -> {
                // An OpenCamera action with a null uri launches nothing, but the state is still
                // reset to Idle below.
                nextViewAction.uri?.let { uri ->
                    permissionHelper.checkMultiplePermission(
                        getActivityContext(),
                        {
                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // EXTRA_OUTPUT asks the camera app to write the photo to this uri
                            // instead of returning a thumbnail.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            cameraPermissionLauncher.launch(cameraIntent)
                        },
                        Manifest.permission.CAMERA
                    )
                }
            }

            is NextViewAction.OpenGallery -> {
                // A disabled gallery action is dropped without launching anything.
                if (nextViewAction.enabled) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                    // launch can throw when no app handles ACTION_GET_CONTENT, so the error is
                    // logged instead of crashing the screen.
                    try {
                        galleryPermissionLauncher.launch(intent)
                    } catch (e: Exception) {
                        Logger.e(e, "Could not open gallery!")
                    }
                }
            }
        }
        // Runs after every branch, including Idle, so a repeated action is only handled once it is
        // emitted again.
        bottomSheetViewModel.nextViewActionState.value = NextViewAction.Idle
    }

    @Composable
    override fun Content() {
        ContractSelectionBottomSheetView()
    }

    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null
}
