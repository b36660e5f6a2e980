/*
 * Runs a camera scan for a prepaid activation card and returns what it finds to the caller.
 * onCreate binds the layout to a view model, observes its scanResult and takes the scanning
 * callback from it. onResume attaches that callback and starts the camera, and onPause detaches it
 * and stops the camera. When an observed result holds both values, the activity vibrates briefly
 * and finishes with RESULT_OK, passing the two values as the MSISDN and PUK intent extras.
 */
package de.talvovio.meincongstar.features.activatesim.scan

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.annotation.KeepName
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.ui.customviews.camera.CameraView
import databinding.ScanActivationCardBinding
import timber.log.Timber
import java.util.UUID

@KeepName
class ScanPrepaidActivationCardActivity : BaseActivity() {

    override fun requiresLogin(): Boolean {
        return false
    }

    private lateinit var viewModel: ScanPrepaidActivationCardViewModel
    private lateinit var scanningCallback: CameraView.ScanningCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")

        val dataBinding = DataBindingUtil.setContentView<ScanActivationCardBinding>(this,
                R.layout.scan_activation_card)

        val id = UUID.randomUUID().toString()
        // A new random key on each onCreate makes the provider create a new view model instance
        // instead of reusing one stored under the class's default key.
        viewModel = ViewModelProvider(this).get(id, ScanPrepaidActivationCardViewModel::class.java)

        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this

        viewModel.scanResult.observe(this) {
            handleScanResult(it)
        }

        // Set here so that the lateinit field is filled before onResume first attaches it to the
        // camera view.
        scanningCallback = viewModel.getScanningCallback()
    }

    private fun handleScanResult(result: Pair<String?, String?>) {
        val msisdn = result.first
        val puk = result.second

        // A pair with either value null is ignored, so the camera keeps scanning until both values
        // arrive together.
        if (msisdn != null && puk != null) {
            finishWithResult(msisdn, puk)
        }
    }

    private fun finishWithResult(msisdn: String, puk: String) {
        // Success!
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // VibrationEffect exists only from API 26. Older devices use the plain vibrate overload
        // with the same 100 ms duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }

        val intent = Intent().apply {
            putExtra("MSISDN", msisdn)
            putExtra("PUK", puk)
        }

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback here matches the addCallback in startScanning, which runs again on
        // every resume.
        findViewById<CameraView>(ViewIds.cameraView).removeCallback(scanningCallback)
        findViewById<CameraView>(ViewIds.cameraView).stop()
    }

    override fun onResume() {
        super.onResume()
        startScanning()
    }

    private fun startScanning() {
        findViewById<CameraView>(ViewIds.cameraView).addCallback(scanningCallback)
        findViewById<CameraView>(ViewIds.cameraView).autoFocus = true
        findViewById<CameraView>(ViewIds.cameraView).focusDepth = 0.0f
        findViewById<CameraView>(ViewIds.cameraView).scanning = true
        findViewById<CameraView>(ViewIds.cameraView).start()
    }

    companion object
}
