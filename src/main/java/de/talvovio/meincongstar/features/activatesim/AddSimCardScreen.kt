package de.talvovio.meincongstar.features.activatesim

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import obfuscated.AddSimCardBinding
import obfuscated.ContractDetails
import javax.inject.Inject

/**
 * A screen for adding a SIM card
 */
class AddSimCardScreen(arguments: Bundle) : BaseScreen(arguments) {

    companion object {
        /**
         * The contract data every SIM activation event carries: the scenario, prepaid or postpaid
         * by the selected contract (a new customer without one counts as postpaid).
         */
        fun trackingParameters(contract: ContractDetails?, tracking: Tracking): Map<String, Any> =
            mapOf("szenario" to if (contract?.product?.type == ProductType.PRE_PAID) "Prepaid" else "Postpaid")

        fun buildTrackingData(contract: ContractDetails?, tracking: Tracking) = trackingParameters(contract, tracking)

        /** The same event data from the older contract model's contract (MyDataViewModel). */
        fun createArgs(contract: de.talvovio.meincongstar.shared.domain.Contract?, tracking: Tracking): Map<String, Any> =
            mapOf("szenario" to if (contract?.type == de.talvovio.meincongstar.features.contracts.mars.ContractType.PRE_PAID) "Prepaid" else "Postpaid")
    }

    /**
     * ViewModel for this screen.
     */
    val viewModel: AddSimCardViewModel by viewModels()

    /**
     * XML-Databinding
     */
    lateinit var dataBinding: AddSimCardBinding

    @Inject
    lateinit var session: AuthRepository

    /**
     * Handle up navigation
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            navigateBack()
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
    override fun onCreateView(savedInstanceState: Bundle?): View {
        // setup binding
        val inflater = getInflater()
        dataBinding = AddSimCardBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // setup view-model
        dataBinding.viewModel = viewModel

        viewModel.getNextAction().observe(viewLifecycleOwner, ::handleNextAction)

        // delay by the transition duration, scaled by the system animator setting
        if (viewModel.msisdnFieldValue.value.isEmpty()) {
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

        // The camera scan of the activation card (ScanSimCardViewModel, CameraResultContract, the
        // camera permission) is not in the build: the number and PUK are typed in.
        /*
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
        */
        return dataBinding.root
    }

    private fun handleNextAction(action: AddSimCardViewModel.NextAction) {
        when (action) {
            /* The dialogs and the camera permission wait for their parts (not in the build yet).
            AddSimCardViewModel.NextAction.OPEN_POST_IDENT -> {
                // The dialog gets a snapshot of the current error state, not a live link to it.
                val dialogState = mutableStateOf(viewModel.errorState.value)
                setComposeView(dataBinding.composeErrorView) { PostIdentDialog(dialogState, this) }
            }
            */
            AddSimCardViewModel.NextAction.PROCEED_TO_ADD_POS_SIM_CARD -> {
                // Copies the incoming arguments so the next screen also gets them along with the
                // entered values.
                val bundle: Bundle = Bundle(arguments)
                bundle.putString(
                    "EXTRA_ADD_POS_MSISDN",
                    viewModel.msisdnFieldValue.value
                )
                bundle.putString(
                    "EXTRA_ADD_POS_PUK",
                    viewModel.puk.value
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
                navController.navigate("activate_pos_sim_card", bundle)
            }
            /*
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
            */
            AddSimCardViewModel.NextAction.NONE -> {
                // nothing to do!
            }
            else -> {}
        }

        // Resetting to NONE after every action keeps a re-delivered value from repeating
        // navigation, dialogs or permission requests.
        viewModel.getNextAction().value = AddSimCardViewModel.NextAction.NONE
    }

    /**
     * Tracks this screen
     */
    override fun onShow() {
        // The second tag depends on login state at tracking time.
        tracking.trackViewEvent(
            listOf(
                "sim-aktivierung",
                "prepaid-legitimation-karten-daten-" +
                        if (session.isLoggedIn()) "eingeloggt" else "nicht-eingeloggt"
            )
        )
    }
}
