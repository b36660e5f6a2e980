package de.talvovio.meincongstar.features.activatesim

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.RequestCodes
import de.talvovio.meincongstar.core.tracking.ScreenTracker
import de.talvovio.meincongstar.core.util.observe
import obfuscated.AddSimCardBinding
import obfuscated.BaseScreen
import obfuscated.CameraResultContract
import obfuscated.DialogHost
import obfuscated.ErrorDialogs
import obfuscated.Injected
import obfuscated.PermissionHelper
import obfuscated.ResultLauncher
import obfuscated.SavedScreenState
import obfuscated.ScanSimCardViewModel
import obfuscated.ScreenHelper
import obfuscated.ScreenLifecycleOwner
import obfuscated.SelectionActionModeCallback

/**
 * A screen for adding a SIM card
 */
class AddSimCardScreen(arguments: Bundle) : BaseScreen(arguments) {

    /**
     * Launcher for the camera
     */
    lateinit var cameraLauncher: ResultLauncher

    lateinit var screenHelper: ScreenHelper

    /**
     * ViewModel for this screen.
     */
    val viewModel: AddSimCardViewModel by lazyViewModel(AddSimCardViewModel::class, null) { null }

    /**
     * XML-Databinding
     */
    lateinit var dataBinding: AddSimCardBinding

    /**
     * For requesting camera permission
     */
    @Injected
    private lateinit var permissionHelper: PermissionHelper

    /**
     * No up button is shown
     */
    override fun showsUpButton() = false

    /**
     * Handle up navigation
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            navigateUp()
            true
        }
        else -> false
    }

    /**
     * Provide a toolbar title
     */
    override fun getTitle(): String = getString(R.string.add_sim_card_title)

    /**
     * Propagate the required toolbar
     */
    override fun getToolbar(): Toolbar = dataBinding.addSimToolbar

    /**
     * Setup binding and bind view-model to lifecycle
     */
    override fun onCreate(activity: ComponentActivity, owner: ScreenLifecycleOwner, savedState: SavedScreenState?) {
        super.onCreate(activity, owner, savedState)

        // setup binding
        val inflater = layoutInflater()
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.add_sim_card, null, false)
        dataBinding.lifecycleOwner = owner

        // setup view-model
        dataBinding.viewModel = viewModel
        // The owner is cast to DialogHost; an owner that is not one throws ClassCastException
        // here.
        ErrorDialogs.observe(activity, viewModel.errors, owner as DialogHost)

        viewModel.nextAction.observe(owner, ::handleNextAction)

        // delay by the transition duration, scaled by the system animator setting
        if (viewModel.shouldFocusInput(activity) && !viewModel.inputState.isFilled.value) {
            // With a duration scale of 0 (animations off) the delay is 0; with 2 it is 1000 ms.
            val duration = (500 * Settings.Global.getFloat(
                activity.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f
            )).toLong()

            // The post is not tied to the owner, so it may run after the screen is gone.
            Handler(Looper.getMainLooper()).postDelayed({
                dataBinding.addSimMsisdn.requestFocus()
            }, duration)
        }

        // observe scan results
        val barcodeViewModel =
            lazyViewModel(ScanSimCardViewModel::class, "scan_sim_card") { null }.value

        barcodeViewModel.msisdn.observe(owner) {
            viewModel.onMsisdnScanned(it)
        }

        barcodeViewModel.puk.observe(owner) {
            viewModel.onPukScanned(it)
        }

        // Registered in onCreate so the result callback is in place before the camera result comes
        // back.
        cameraLauncher =
            registerForActivityResult(
                CameraResultContract(),
                "camera"
            ) {
                viewModel.onCameraResult(it)
            }

        // custom text selection action mode for both inputs
        dataBinding.addSimMsisdn.customSelectionActionModeCallback = SelectionActionModeCallback()
        dataBinding.addSimPuk.customSelectionActionModeCallback = SelectionActionModeCallback()
    }

    private fun handleNextAction(action: AddSimCardViewModel.NextAction) {
        when (action) {
            AddSimCardViewModel.NextAction.OPEN_POST_IDENT -> {
                // The dialog gets a snapshot of the current error state, not a live link to it.
                val dialogState = mutableStateOf(viewModel.errorState.value)
                setComposeView(dataBinding.composeErrorView) { PostIdentDialog(dialogState, this) }
            }
            AddSimCardViewModel.NextAction.PREPAID_ACTIVATION -> {
                // Copies the incoming arguments so the next screen also gets them along with the
                // entered values.
                val bundle: Bundle = Bundle(arguments)
                bundle.putString(
                    "EXTRA_ADD_POS_MSISDN",
                    viewModel.msisdnInput.text.value
                )
                bundle.putString(
                    "EXTRA_ADD_POS_PUK",
                    viewModel.pukInput.text.value
                )
                bundle.putString(
                    "EXTRA_ADD_POS_PRODUCT_ID",
                    viewModel.productId
                )
                bundle.putString(
                    "EXTRA_ADD_POS_FORWARD_TO_WEB_WITH_MNP_URL",
                    viewModel.forwardToWebWithMnpUrl
                )
                bundle.putString(
                    "EXTRA_ADD_POS_FORWARD_TO_WEB_URL",
                    viewModel.forwardToWebUrl
                )
                navigationHost().navigate("activate_pos_sim_card", bundle)
            }
            // Camera permission is requested here; the empty middle lambda means that outcome does
            // nothing.
            AddSimCardViewModel.NextAction.PERMISSIONING -> {
                permissionHelper.request(
                    arrayOf(Manifest.permission.CAMERA),
                    RequestCodes.CAMERA_PERMISSION.ordinal, requireContext(),
                    { viewModel.onCameraPermissionGranted() },
                    {}, { viewModel.onCameraPermissionDenied() }
                )
            }
            AddSimCardViewModel.NextAction.IMAGE_GUIDE -> {
                val dialogState = mutableStateOf(viewModel.errorState.value)
                setComposeView(dataBinding.composeErrorView) { ImageGuideDialog(dialogState, this) }
            }
            AddSimCardViewModel.NextAction.NONE -> {
                // nothing to do!
            }
        }

        // Resetting to NONE after every action keeps a re-delivered value from repeating
        // navigation, dialogs or permission requests.
        viewModel.nextAction.value = AddSimCardViewModel.NextAction.NONE
    }

    /**
     * Tracks this screen
     */
    override fun trackScreen() {
        // The second tag depends on login state at tracking time.
        ScreenTracker.track(
            screenName(), listOf(
                "sim-aktivierung",
                "prepaid-legitimation-karten-daten-" +
                        if (session().user.isLoggedIn()) "eingeloggt" else "nicht-eingeloggt"
            )
        )
    }

    @Composable
    override fun Content() {
        addContent(dataBinding.root)
    }
}
