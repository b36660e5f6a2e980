package obfuscated

import android.os.Build
import android.view.View

/**
 * Entry points that launch the media picker.
 */
object MediaPickerUtils {

    // MIME type filters: any, images, videos
    val mimeTypes = arrayOf("*/*", "image/*", "video/*")

    /**
     * Launches the media picker with the given [source]; does not return normally.
     */
    suspend fun pickMedia(
        viewBinder: ViewBinder,
        launcher: PickerLauncher,
        config: PickerConfig,
        pickerResult: PickerResult,
        options: PickerOptions,
        callback: (Any?) -> Unit,
        scope: PickerScope,
        source: PickerSource,
        target: PickerTarget,
        fontFamilyResolver: FontFamilyResolver
    ): Nothing {
        // Target is passed first, ahead of launcher; the trailing null is the continuation slot,
        // filled when the coroutine is resumed.
        val block =
            TextInputSessionCoroutine(target, launcher, config, source, viewBinder, pickerResult, options, callback, scope, fontFamilyResolver, null)
        // Runs the block in the current thread without dispatching; the declared Nothing return
        // means callers never continue past this call.
        CoroutineScopes.runUndispatched(block)
    }

    /**
     * Launches the media picker with a source created for the bound view,
     * choosing the picker implementation by SDK level.
     */
    suspend fun pickMediaFromView(
        viewBinder: ViewBinder,
        launcher: PickerLauncher,
        config: PickerConfig,
        pickerResult: PickerResult,
        options: PickerOptions,
        callback: (Any?) -> Unit,
        scope: PickerScope,
        target: PickerTarget,
        fontFamilyResolver: FontFamilyResolver
    ): Nothing {
        val view: View = viewBinder.getView()
        // From SDK 34 the PhotoPicker source is used; every lower level, including unknown older
        // devices, gets LegacyPicker.
        val source: PickerSource = if (Build.VERSION.SDK_INT >= 34) {
            PhotoPicker(view)
        } else {
            LegacyPicker(view)
        }
        // Only the source differs from a direct pickMedia call; all other arguments pass through
        // in the same order.
        pickMedia(viewBinder, launcher, config, pickerResult, options, callback, scope, source, target, fontFamilyResolver)
    }
}
