/*
 * Shows the contract selection as a full screen and connects its two view models to the platform.
 * The full-screen view model publishes a next-view action that onCreate starts collecting. Camera
 * and gallery actions become launches of two result launchers registered under the keys "camera"
 * and "gallery", and their results go back to the content view model. Each handled action is set
 * back to Done. Back navigation is handled here and either closes the app's task or navigates up,
 * depending on a flag in the content view model.
 */
package de.talvovio.meincongstar.features.contractselection.overviewFullScreen

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.contractselection.overviewFullScreen.ContractSelectionFullScreenViewModel.NextViewAction
import de.talvovio.meincongstar.features.contractselection.shared.ContractSelectionContentViewModel
import javax.inject.Inject
import obfuscated.BackStackEntry
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.Logger
import obfuscated.PermissionHelper
import obfuscated.PermissionLauncher
import obfuscated.ResultContract
import obfuscated.ScreenLifecycleOwner

class ContractSelectionFullScreen(
    arguments: Bundle,
) : AbstractScreen(arguments) {

    /**
     * Back is reported as not allowed, so back presses are expected to go through handleBack
     * instead.
     */
    override val isBackAllowed: Boolean
        get() = false

    override fun handleBack() {
        // Override default back to add option of closing the app on back navigation
        if (contentViewModel.closeAppOnBackNavigation) {
            // finishAffinity finishes this activity and every activity below it in the task with
            // the same affinity, so the app closes instead of returning to an earlier screen.
            activity.finishAffinity()
        } else {
            navController.navigateUp()
        }
    }

    val fullScreenViewModel by createViewModel<ContractSelectionFullScreenViewModel>()
    val contentViewModel by createViewModel<ContractSelectionContentViewModel>()

    @Inject
    lateinit var permissionHelper: PermissionHelper

    lateinit var cameraPermissionLauncher: PermissionLauncher
    lateinit var galleryPermissionLauncher: PermissionLauncher

    override fun onCreate(
        activity: ComponentActivity,
        owner: ScreenLifecycleOwner,
        backStackEntry: BackStackEntry?,
    ) {
        super.onCreate(activity, owner, backStackEntry)

        fullScreenViewModel.nextViewAction.collectWithLifecycle(owner, ::handleNextViewAction)

        cameraPermissionLauncher = registerLauncher(ResultContract(), "camera") { result ->
            contentViewModel.onCameraResult(result)
        }

        galleryPermissionLauncher = registerLauncher(ResultContract(), "gallery") { result ->
            contentViewModel.onGalleryResult(result)
        }

        // This one-shot flag is cleared right after the retry, so a later onCreate does not retry
        // the saved avatar URI again.
        if (fullScreenViewModel.tryRetrySavedUri) {
            contentViewModel.retrySavedAvatarUri()
            fullScreenViewModel.tryRetrySavedUri = false
        }
    }

    private fun handleNextViewAction(action: NextViewAction) {
        when (action) {
            is NextViewAction.Camera -> {
                val uri = action.imageUri
                // A Camera action without a URI is ignored, but it is still reset to Done below.
                if (uri != null) {
                    val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
                    // The CAMERA permission is requested with the launch passed as the callback,
                    // so the capture target URI from the action is handed over only through
                    // permissionHelper.
                    permissionHelper.requestPermissions(activity, { cameraPermissionLauncher.launch(uri) }, requiredPermissions)
                }
            }

            is NextViewAction.Gallery -> {
                // A Gallery action with open set to false does nothing apart from the reset to
                // Done.
                if (action.open) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                    // If no app can handle the get-content intent, launching can throw, so the
                    // error is logged and the screen stays as it is.
                    try {
                        galleryPermissionLauncher.launch(intent)
                    } catch (e: Exception) {
                        Logger.e(e, "Could not open gallery!")
                    }
                }
            }
            NextViewAction.Done -> Unit
        }

        // The action has been handled; reset to [NextViewAction.Done]
        fullScreenViewModel.nextViewAction.value = NextViewAction.Done
    }

    /**
     * The title and the body both delegate to the composables in
     * ContractSelectionFullScreenView.kt.
     */
    @Composable
    override fun Title() {
        ContractsTitle()
    }

    @Composable
    override fun Screen() {
        ContractSelectionFullScreenView()
    }
}
