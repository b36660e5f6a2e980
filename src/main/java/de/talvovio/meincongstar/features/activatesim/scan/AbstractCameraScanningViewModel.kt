/*
 * Feeds CameraX analysis frames into ML Kit barcode and text recognizers, and lets subclasses
 * decide from the results when a scan is done. analyze turns each frame into an InputImage,
 * converting frames of format -100 to NV21 bytes with toNv21. It then runs barcode recognition,
 * followed by text recognition, and hands the results to the abstract callbacks. Two atomic flags
 * gate the flow: only one frame is processed at a time, and once isScanComplete reports true,
 * frames are dropped until restartScanning. initScanners creates the recognizers and must run
 * before the first frame is analyzed.
 */
package de.talvovio.meincongstar.features.activatesim.scan

import android.media.Image
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import de.talvovio.meincongstar.shared.util.RxTasks
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

abstract class AbstractCameraScanningViewModel : ViewModel(), ImageAnalysis.Analyzer {

    /**
     * Set only in initScanners, so that method must run before analyze sees a frame.
     */
    private lateinit var textRecognizer: TextRecognizer
    private lateinit var barcodeScanner: BarcodeScanner

    /**
     * Set from isScanComplete after each processed frame; while it is true, every incoming frame
     * is closed unprocessed until restartScanning clears it.
     */
    private val scanningComplete = AtomicBoolean(false)

    /**
     * Claimed in analyze and released in resetFrameState, so at most one frame is inside ML Kit at
     * a time; frames arriving meanwhile are dropped.
     */
    private val processingInProgress = AtomicBoolean(false)

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val inputImage =
                if (mediaImage.format == -100) {
                    val nv21 = mediaImage.toNv21()
                    InputImage.fromByteArray(
                        nv21,
                        imageProxy.width,
                        imageProxy.height,
                        imageProxy.imageInfo.rotationDegrees,
                        InputImage.IMAGE_FORMAT_NV21
                    )
                } else {
                    InputImage.fromMediaImage(
                        mediaImage,
                        imageProxy.imageInfo.rotationDegrees
                    )
                }

            when {
                scanningComplete.get() -> {
                    Timber.d("Skipping frame: scanning complete")
                    imageProxy.close()
                    return
                }
                // getAndSet tests and claims the flag in one atomic step, so two frames on
                // different threads cannot both see false and both proceed.
                processingInProgress.getAndSet(true) -> {
                    Timber.d("Skipping frame: image processing has not finished yet")
                    imageProxy.close()
                    return
                }
            }

            Timber.d("Processing frame")

            // Both process calls start while this chain is built, but andThen makes text handling
            // wait until barcode handling completes, so onBarcodesDetected runs before
            // onTextRecognized for a frame. onErrorComplete turns a failure into completion, so
            // the proxy is closed and resetFrameState runs on the main thread.
            recognizeBarcodes(inputImage)
                .andThen(recognizeText(inputImage))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { imageProxy.close() }
                .subscribe { this@AbstractCameraScanningViewModel.resetFrameState() }
        }
    }

    /**
     * Runs on the main thread after each processed frame. It calls onScanComplete when the
     * subclass reports completion and records that, so later frames are skipped. The processing
     * slot is freed last.
     */
    fun resetFrameState() {
        val complete = isScanComplete()
        if (complete) {
            onScanComplete()
        }
        scanningComplete.set(complete)
        processingInProgress.set(false)
    }

    /**
     * Clears the completion flag and builds fresh recognizers so analysis resumes with the next
     * frame; processingInProgress is left unchanged.
     */
    fun restartScanning() {
        scanningComplete.set(false)
        initScanners()
    }

    private fun recognizeText(inputImage: InputImage): Completable =
        try {
            // Errors from the recognition task are logged and swallowed here, so the frame still
            // finishes. Only an exception thrown by process itself becomes Completable.error.
            RxTasks.toObservable(textRecognizer.process(inputImage))
                .map { onTextRecognized(it) }
                .toCompletable()
                .onErrorComplete { Timber.e(it); true }
        } catch (e: Exception) {
            Completable.error(e)
        }

    /**
     * Same pattern as recognizeText. If process throws here, the resulting error ends the chain
     * before text handling is subscribed.
     */
    private fun recognizeBarcodes(inputImage: InputImage): Completable =
        try {
            RxTasks.toObservable(barcodeScanner.process(inputImage))
                .map { onBarcodesDetected(it) }
                .toCompletable()
                .onErrorComplete { Timber.e(it); true }
        } catch (e: Exception) {
            Completable.error(e)
        }

    abstract fun onTextRecognized(text: Text)

    abstract fun onBarcodesDetected(barcodes: List<Barcode>)

    abstract fun isScanComplete(): Boolean

    abstract fun onScanComplete()

    protected open fun initScanners() {
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build())
    }

    /**
     * Requires the whole text to match, unlike findGroup, and returns the requested group, group 1
     * by default. Java regex also yields null when that group did not take part in the match.
     */
    protected fun Pattern.matchGroup(text: String, group: Int = 1): String? {
        val matcher = matcher(text)
        return if (matcher.matches()) {
            matcher.group(group)
        } else {
            null
        }
    }

    /**
     * Also a whole-text match, so a partial occurrence inside text gives false.
     */
    protected fun Pattern.matchesPattern(text: String) = matcher(text).matches()

    /**
     * The group of the first match of [pattern] anywhere in [text], or null when there is none.
     */
    protected fun findGroup(pattern: Pattern, text: String, group: Int): String? {
        val matcher = pattern.matcher(text)
        return if (matcher.find()) matcher.group(group) else null
    }

    /**
     * convert any image to NV21 (a very inefficient conversion which is a remnant of the MLKit API,
     * which needs the InputImage in a huge array... eek)
     */
    private fun Image.toNv21(): ByteArray {
        // Example: a 640×480 frame gives ySize 307200 and uvSize 76800, so the array holds 460800
        // bytes, one V and one U byte per 2×2 pixel block.
        val ySize = width * height
        val uvSize = width * height / 4

        val nv21 = ByteArray(ySize + uvSize * 2)

        val yBuffer = planes[0].buffer
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer

        var rowStride = planes[0].rowStride

        var pos = 0

        // Without row padding, the luma plane is one contiguous bulk copy.
        if (rowStride == width) { // likely
            yBuffer[nv21, 0, ySize]
            pos += ySize
        } else {
            // Starting one stride before zero puts the first row at offset 0. Each row copies
            // width bytes and skips the padding; for example, width 640 with stride 704 reads rows
            // from 0, 704 and 1408.
            var yBufferPos = -rowStride // not an actual position
            while (pos < ySize) {
                yBufferPos += rowStride
                yBuffer.position(yBufferPos)
                yBuffer[nv21, pos, width]
                pos += width
            }
        }

        // The chroma loop below reads U with V's row and pixel strides as well.
        rowStride = planes[2].rowStride
        val pixelStride = planes[2].pixelStride

        // Probes whether the planes share memory. If writing 0 and then 255 into vBuffer[1] shows
        // up in uBuffer[0] both times, the two buffers alias. The original byte is restored on
        // every path out of this block.
        if (pixelStride == 2 && rowStride == width && uBuffer[0] == vBuffer[1]) {
            // maybe V an U planes overlap as per NV21, which means vBuffer[1] is alias of uBuffer[0]
            val savePixel = vBuffer[1]
            vBuffer.put(1, 0.toByte())
            if (uBuffer[0].toInt() == 0) {
                vBuffer.put(1, 255.toByte())
                if (uBuffer[0] == 255.toByte()) {
                    vBuffer.put(1, savePixel)
                    // With aliased planes the first V byte is followed by the U buffer, which holds
                    // the remaining interleaved bytes in NV21 order, so two bulk copies fill the
                    // chroma half.
                    vBuffer[nv21, ySize, 1]
                    uBuffer[nv21, ySize + 1, uBuffer.remaining()]
                    return nv21
                }
            }

            // unfortunately, the check failed. We must save U and V pixel by pixel
            vBuffer.put(1, savePixel)
        }

        // other optimizations could check if (pixelStride == 1) or (pixelStride == 2),
        // but performance gain would be less significant

        for (row in 0..<height / 2) {
            for (col in 0..<width / 2) {
                // Absolute indexing ignores buffer positions; with pixelStride 2 and rowStride
                // 640, row 1, col 3 reads offset 646. V is written before U, matching NV21's VU
                // order, and pos continues right after the luma bytes.
                val vuPos = col * pixelStride + row * rowStride
                nv21[pos++] = vBuffer[vuPos]
                nv21[pos++] = uBuffer[vuPos]
            }
        }

        return nv21
    }
}
