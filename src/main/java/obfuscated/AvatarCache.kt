package obfuscated

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.graphics.scale
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the avatars of the contracts and the preset avatars.
 */
@ClassMarker
@ScopeMarker
class AvatarCache @Inject constructor(
    @ParameterMarker private val context: Context,
    @ParameterMarker private val avatarDirectoryProvider: AvatarDirectoryProvider,
    @ParameterMarker config: ClientConfig
) : AvatarSource {

    /**
     * All avatar files found in the avatar folder.
     */
    private val historyFlow = MutableStateFlow<List<AvatarEntry>>(emptyList())


    /**
     * The bitmaps of the history folder followed by the preset avatars.
     */
    private val presetsFlow = MutableStateFlow<List<Bitmap?>>(emptyList())


    init {
        // Runs on construction, so file and asset reads happen on whichever thread creates the
        // cache.
        reloadCache()
    }

    override fun loadBitmap(contractId: String, fallbackId: String?): Bitmap? {
        // The folder is read twice, once per lookup; file names without extension serve as ids.
        val avatar: AvatarEntry? = listHistoryFiles().firstOrNull {
            it.contractId == contractId
        }
        val fallback: AvatarEntry? = listHistoryFiles().firstOrNull {
            it.contractId == fallbackId
        }


        if (avatar != null) {
            val bmp = BitmapFactory.decodeFile(avatar.path)
            if (bmp != null) {
                return bmp
            }
        }

        // The fallback is used when no own avatar exists or its file fails to decode; a failed
        // fallback decode yields null.
        if (fallback != null) {
            val bmp = BitmapFactory.decodeFile(fallback.path)
            return bmp
        }

        return null
    }

    /**
     * Reloads the cached avatars in the background.
     */
    suspend fun refreshAsync(contractId: String?) {
        // coroutineScope waits for the launched reload, so this suspends until the cache is
        // reloaded; the id is not used.
        coroutineScope {
            launch {
                reloadCache()
            }
        }
    }

    /**
     * Reads the avatar folder and gives all avatar files it can find.
     */
    fun listHistoryFiles(): List<AvatarEntry> {
        val historyFolder = avatarDirectoryProvider.directory()

        // A missing or unreadable folder yields null from list(), which becomes an empty list.
        return historyFolder.list()
            ?.asSequence()
            ?.map { fileName -> File(historyFolder, fileName) }
            ?.filter { it.exists() }
            ?.map { AvatarEntry(it.nameWithoutExtension, it.absolutePath) }
            ?.toList() ?: emptyList()
    }

    /**
     * Builds thumbnails for the stored avatars of the given contracts.
     */
    suspend fun buildThumbnails(customers: List<ContractItem>, contracts: ArrayList<Contract?>) {
        // Null contracts give null ids, which match only avatars or customers whose id is also
        // null.
        val ids = contracts.map {
            it?.fullNumber()
        }

        ids.forEach { id ->
            val avatar = historyFlow.value.firstOrNull {
                it.contractId == id
            }

            val companion = customers.firstOrNull { it.contract?.fullNumber() == id }

            if (avatar != null) {
                val bmp = BitmapFactory.decodeFile(avatar.path)

                if (bmp != null) {
                    // A missing customer gives a null id, so the file is named with the literal
                    // "null" prefix.
                    saveThumbnail(bmp, size = 64, companion?.id)
                }
            }

            // The refresh runs for every id, also when no avatar is stored for it.
            refreshAsync(avatar?.contractId)
        }
    }


    /**
     * Reads the avatar files and the history folder and emits the history bitmaps
     * followed by the preset avatars.
     */
    fun reloadCache() {
        historyFlow.value = listHistoryFiles()

        // The history folder lies inside the avatar folder, so its name also appears in the avatar
        // file list.
        val history = File(avatarDirectoryProvider.directory(), "history/")
        if (!history.exists()) {
            history.mkdirs()
        }

        // Oldest files come first; files that fail to decode stay in the list as null entries.
        val files = history.list()?.map {
            File(history, it)
        }?.filter { it.exists() }?.sortedBy { it.lastModified() }
            ?.map { BitmapFactory.decodeFile(it.absolutePath) } ?: emptyList()

        // Undecodable presets are dropped, unlike history entries.
        val presets = context.assets.list("avatar_presets")
            ?.asSequence()
            ?.mapNotNull { fileName -> context.assets.open("avatar_presets/$fileName") }
            ?.mapNotNull { stream -> stream.use { BitmapFactory.decodeStream(it) } }
            ?.toList() ?: emptyList()

        val availableAvatars = files + presets

        presetsFlow.value = availableAvatars
    }

    suspend fun saveThumbnail(bmp: Bitmap, size: Int, contractId: String?) {
        coroutineScope {
            launch {
                // Any failure while scaling or writing is swallowed; the caller is not told.
                runCatching {
                    val bitmap: Bitmap = bmp.scale(size, size, false)
                    // The file name joins id and size, for example "123_64", so each size gets its
                    // own file.
                    saveBitmap(avatarDirectoryProvider.directory(), bitmap, "${contractId}_$size")
                }
            }
        }
    }

    /**
     * Save the given image as an Avatar for the [contractId]
     */
    @Throws(IOException::class)
    suspend fun importAvatar(imageUri: Uri, size: Int, contractId: String) {


        // The stream is opened twice because decoding consumes it before the EXIF read.
        val src: Bitmap? = context.contentResolver.openInputStream(imageUri)?.use { input ->
            BitmapFactory.decodeStream(input)
        }


        // Read EXIF data to correctly rotate the image
        var rotation = 0
        context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
            val exif = ExifReader(inputStream)
            val orientation = exif.attributeInt(1, "Orientation")
            rotation = when (orientation) {
                // Mirrored orientations are mapped only to their rotation; the mirroring is not
                // applied.
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
        }

        if (src != null) {
            // Apply rotation if EXIF data suggests it
            val matrix = Matrix().apply {
                if (rotation != 0) {
                    setRotate(rotation.toFloat())
                }
            }
            // With rotation 0 the identity matrix is passed, so the bitmap is not turned.
            val rotated = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)

            coroutineScope {
                launch {
                    saveThumbnail(rotated, size, contractId)
                }
            }
        }
    }

    companion object {
        val CACHE_VERSION = 0

        /**
         * Save a given [image] as [filename] in the [directory].
         */
        private fun saveBitmap(directory: File, image: Bitmap, filename: String) {
            val saveFile = File(directory, "$filename.png")
            // An existing file is overwritten by the output stream below.
            if (!saveFile.exists()) {
                saveFile.createNewFile()
            }
            FileOutputStream(saveFile).use { fileOutputStream ->

                // PNG ignores the quality value; 100 has no effect on the output.
                image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                // The stream is closed even if compress throws; the caller's runCatching only hides
                // the error.
            }
        }
    }
}
