/*
 * Runs a camera scan of a prepaid activation card. onCreate inflates the layout, clears the
 * results left in the shared ScanSimCardViewModel, hands that view-model its text and barcode
 * recognizers, and attaches it as the analyzer of an ImageAnalysis use case. It then requests the
 * CameraX provider and, once the provider is ready, binds the back camera's preview and the
 * analysis to this screen's lifecycle. The view-model's scanFinished event navigates up, and a
 * camera start-up failure logs, shows an error toast and closes the screen.
 */
package de.talvovio.meincongstar.features.activatesim.scan

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.annotation.KeepName
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.observe
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.ImageAnalysisProvider
import javax.inject.Inject
import obfuscated.SavedScreenState
import obfuscated.ScanActivationCardBinding
import obfuscated.ScanSimCardViewModel
import obfuscated.ScreenLifecycleOwner
import timber.log.Timber

/**
 * Scans a prepaid activation card with the camera.
 */
@KeepName
class ScanPrepaidActivationCardScreen(arguments: Bundle) : AbstractScreen(arguments) {

    /**
     * The screen has no toolbar, title or up button; it shows only the camera layout.
     */
    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null

    override fun showsUpButton() = false

    /**
     * Shared view-model which analyses the camera frames
     */
    private val viewModel by lazyViewModel(ScanSimCardViewModel::class, "scan_sim_card") { null }

    /**
     * Builds the image analysis use case
     */
    @Inject
    private lateinit var imageAnalysisProvider: ImageAnalysisProvider
    lateinit var imageAnalysis: ImageAnalysis

    /**
     * Databinding
     */
    lateinit var binding: ScanActivationCardBinding

    /**
     * Toast messages
     */
    @Inject
    private lateinit var talvovioToast: TalvovioToast

    /**
     * Executor for image processing
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Configure data binding etc
     */
    override fun onCreate(activity: ComponentActivity, owner: ScreenLifecycleOwner, savedInstanceState: SavedScreenState?) {
        super.onCreate(activity, owner, savedInstanceState)

        Timber.d("onCreate")

        // databinding
        binding = DataBindingUtil.inflate(
            layoutInflater(),
            R.layout.scan_activation_card,
            null,
            false
        )
        // Binding observers follow the lifecycle owner passed to onCreate, not a fragment view
        // lifecycle.
        binding.lifecycleOwner = owner

        // cleanup previous scan results
        viewModel.apply {
            // The view-model is shared under the key "scan_sim_card", so status, numbers and
            // candidate lists from an earlier scan would otherwise carry over into this one.
            status.postValue(null)
            msisdn.value = null
            puk.value = null
            msisdnCandidates.clear()
            pukCandidates.clear()
        }

        // leave the screen once the scan has finished
        viewModel.scanFinished.observe(owner) {
            // Any scanFinished emission leaves the screen, whatever value it carries.
            navigateUp()
        }

        // prepare image analyser
        viewModel.isAnalyzing.set(false)
        // The recognizers are set before the view-model is attached as analyzer below, so they
        // exist before any frame reaches it.
        viewModel.textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        viewModel.barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().build())

        // build up image analyser
        imageAnalysis =
            imageAnalysisProvider.provide().apply {
                val imageAnalyser =
                    viewModel
                // Frames go to the view-model on cameraExecutor's single background thread, so
                // they are analysed one at a time, off the main thread.
                setAnalyzer(cameraExecutor, imageAnalyser)
            }

        require(::imageAnalysis.isInitialized) { "ImageAnalysis must be initialized!" }

        // Failures thrown while requesting the provider are caught here; errors inside the
        // listener are caught there.
        try {
            // getInstance returns a future; the listener runs after it completes, so get() inside
            // it returns the provider without blocking.
            ProcessCameraProvider.getInstance(requireContext()).apply {
                // The main executor runs the binding on the main thread.
                addListener({
                  try {
                    // camera provider is now available
                    val cameraProvider = get()

                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                    val preview = Preview.Builder().build().also {
                        // The preview draws into the layout's pvPreview view.
                        it.setSurfaceProvider(binding.pvPreview.surfaceProvider)
                    }

                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        this@ScanPrepaidActivationCardScreen,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                  } catch (e: Exception) {
                    cameraFailed(e)
                  }
                }, ContextCompat.getMainExecutor(requireContext()))
            }
        } catch (e: Exception) {
            cameraFailed(e)
        }
    }

    /**
     * Logs the exception, shows a long toast in the error colour and closes the screen, so a
     * camera that failed to start leaves no blank preview behind.
     */
    private fun cameraFailed(e: Exception) {
        Timber.e(e, "Could not start scanning the prepaid activation card")
        val context = requireContext()
        talvovioToast.show(
            context,
            getString(R.string.add_sim_card_starting_camera_failed),
            Toast.LENGTH_LONG,
            context.getColor(R.color.toast_error)
        )
        close()
    }

    @Composable
    override fun Content() {
        // Content shows the view inflated in onCreate, so it relies on onCreate having run first.
        addContent(binding.root)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
