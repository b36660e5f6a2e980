/*
 * Stores each contract's avatar as a PNG named after the contract id, in a folder given by the
 * directory provider, plus a small history subfolder of recent avatars. Saving takes a bitmap or a
 * content URI, applies the EXIF rotation, scales the image, writes the contract file and a history
 * copy, then calls reloadAvatars. reloadAvatars refreshes two state flows: one with the
 * directory's files, which migrateAvatars reads, and one with decoded history images followed by
 * bundled presets. Lookups such as getAvatarBitmap scan the directory afresh on each call instead
 * of reading the flows.
 */
package de.talvovio.meincongstar.features.contractselection.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.AppConfig
import obfuscated.AvatarDirectoryProvider
import obfuscated.AvatarFile
import obfuscated.AvatarProvider
import obfuscated.Contract
import obfuscated.SuccessorRef
import kotlin.math.max

class AvatarRepository @Inject constructor(
    private val context: Context,
    private val avatarDirectoryProvider: AvatarDirectoryProvider,
    config: AppConfig,
) : AvatarProvider {
    /**
     * Snapshot of listAvatars, set only by reloadAvatars, so it goes stale until the next save,
     * delete or reload.
     */
    private val directoryAvatars = MutableStateFlow(emptyList<AvatarFile>())
    /**
     * History bitmaps ordered oldest to newest, then preset bitmaps; entries are null where
     * decoding failed.
     */
    private val avatars = MutableStateFlow<List<Bitmap?>>(emptyList())

    init {
        reloadAvatars()
    }

    override fun getAvatarBitmap(
        contractId: String,
        fallbackId: String?,
    ): Bitmap? {
        // The contract's own avatar wins; the fallback is used only when the contract has none or
        // its file fails to decode.
        val contractAvatar = listAvatars().find { it.id == contractId }
        val fallbackAvatar = listAvatars().find { it.id == fallbackId }
        return when {
            contractAvatar != null -> {
                BitmapFactory.decodeFile(contractAvatar.path)
                    ?: fallbackAvatar?.let { BitmapFactory.decodeFile(it.path) }
            }
            fallbackAvatar != null -> {
                BitmapFactory.decodeFile(fallbackAvatar.path)
            }
            else -> null
        }
    }

    /**
     * The file name is the id plus ".png", the same rule listAvatars reverses to get ids, and
     * reloading afterwards keeps both flows in step with the disk.
     */
    suspend fun deleteImageFromDirectory(contractId: String?) {
        coroutineScope {
            val file = File(avatarDirectoryProvider.directory, "$contractId.png")
            file.delete()
            reloadAvatars()
        }
    }

    fun listAvatars(): List<AvatarFile> {
        val dir = avatarDirectoryProvider.directory
        // The history folder is a directory, so the isFile filter leaves it out and only top-level
        // avatar files become AvatarFile entries.
        return dir.list()?.asSequence()
            ?.map { File(dir, it) }
            ?.filter { it.isFile }
            ?.map {
                AvatarFile(
                    id = it.name.removeSuffix(".png"),
                    path = it.path,
                )
            }?.toList().orEmpty()
    }

    suspend fun migrateAvatars(
        contracts: List<Contract>,
        successorReferences: ArrayList<SuccessorRef?>,
    ) {
        val relevantSuccessorIds = successorReferences.map { it?.id() }
        // Each successor's avatar is copied to the contract naming that successor, then the
        // successor file is deleted even if decoding failed.
        relevantSuccessorIds.forEach successorId@{ successorId ->
            val avatarForSuccessor = directoryAvatars.value.firstOrNull { it.id == successorId }
            val contractForSuccessor = contracts.firstOrNull { it.successor?.id() == successorId }
            if (avatarForSuccessor != null) {
                val avatarBm = BitmapFactory.decodeFile(avatarForSuccessor.path)
                if (avatarBm != null) {
                    saveImageForContract(avatarBm, AVATAR_SIZE, contractForSuccessor?.id)
                }
            }
            deleteImageFromDirectory(avatarForSuccessor?.id)
        }
    }

    fun reloadAvatars() {
        directoryAvatars.value = listAvatars()
        val historyDir = File(avatarDirectoryProvider.directory, HISTORY_DIR)
        if (!historyDir.exists()) {
            historyDir.mkdirs()
        }
        // Sorting by modification time puts the oldest history image first in the avatars list.
        val fileAvatars = historyDir.list()?.map { File(historyDir, it) }
            ?.filter { it.exists() }
            ?.sortedBy { it.lastModified() }
            ?.map { BitmapFactory.decodeFile(it.absolutePath) }.orEmpty()
        // Preset streams are closed by use right after decoding, and presets always follow history
        // images.
        val assetAvatars = context.assets.list("avatar_presets")?.asSequence()
            ?.map { context.assets.open("avatar_presets/$it") }
            ?.map { it.use { stream -> BitmapFactory.decodeStream(stream) } }
            ?.toList().orEmpty()
        avatars.value = fileAvatars + assetAvatars
    }

    suspend fun saveAvatarBySuccessorId(
        contract: Contract,
        avatarBySuccessorId: AvatarFile,
    ) {
        BitmapFactory.decodeFile(avatarBySuccessorId.path)?.let { avatarBitmap ->
            coroutineScope {
                // The image is stored under the contract id, and then the successor's file is
                // removed.
                saveImageForContract(avatarBitmap, AVATAR_SIZE, contract.id)
                deleteImageFromDirectory(avatarBySuccessorId.id)
            }
        }
    }

    suspend fun saveImageForContract(
        image: Bitmap,
        avatarSize: Int,
        contractId: String?,
    ) {
        coroutineScope {
            // The larger ratio makes the shorter side equal avatarSize: a 200x100 image with size
            // 64 gives scale 0.64 and becomes 128x64, and a 32x32 image is enlarged to 64x64.
            val scale = max(
                avatarSize.toFloat() / image.width.toFloat(),
                avatarSize.toFloat() / image.height.toFloat(),
            )
            val scaledImage = Bitmap.createScaledBitmap(
                image,
                (image.width * scale).toInt(),
                (image.height * scale).toInt(),
                true,
            )
            saveBitmapAsPng(avatarDirectoryProvider.directory, scaledImage, contractId)
            // determine previous history contents
            val historyDir = File(avatarDirectoryProvider.directory, HISTORY_DIR)
            if (!historyDir.exists()) {
                historyDir.mkdirs()
            }
            val historyFiles = historyDir.list() ?: emptyArray()
            // With MAX_AVATAR_HISTORY_SIZE 3 and two files present, the copy is saved as "3.png".
            // With three present, the least recently modified file is overwritten under its own
            // name, so the count stays at three.
            if (historyFiles.size < MAX_AVATAR_HISTORY_SIZE) {
                // add new avatar to history
                saveBitmapAsPng(historyDir, scaledImage, "${historyFiles.size + 1}")
            } else {
                // replace oldest avatar in history
                val firstFile = historyFiles.map { File(historyDir, it) }
                    .filter { it.exists() }
                    .minByOrNull { it.lastModified() }
                saveBitmapAsPng(historyDir, scaledImage, requireNotNull(firstFile?.nameWithoutExtension))
            }
            reloadAvatars()
        }
    }

    @Throws(IOException::class)
    suspend fun saveImageForContract(
        uri: Uri,
        avatarSize: Int,
        contractId: String?,
    ) {
        // The URI is opened twice because decoding consumes the first stream, and ExifInterface
        // needs its own stream to read the orientation.
        val image = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        val orientation = context.contentResolver.openInputStream(uri)?.use { stream ->
            ExifInterface(stream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
        }
        // EXIF orientation to rotation in degrees
        val degrees = when (orientation) {
            // Each EXIF value becomes an angle only: for example ROTATE_90 and TRANSVERSE both
            // give 90, and a missing or unknown orientation gives 0, leaving the image as decoded.
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_270 -> 270
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
            else -> 0
        }

        if (image != null) {
            val matrix = Matrix()
            if (degrees != 0) {
                matrix.setRotate(degrees.toFloat())
            }
            // With 90 or 270 degrees, width and height swap, so a 400x300 photo becomes 300x400
            // before scaling.
            val rotatedImage =
                Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
            coroutineScope {
                // A null contractId means nothing is written, although the image has already been
                // decoded and rotated.
                if (contractId != null) {
                    saveImageForContract(rotatedImage, avatarSize, contractId)
                }
            }
        }
    }

    companion object {
        const val UNSET = 0
        private const val AVATAR_SIZE = 64
        private const val HISTORY_DIR = "history/"
        private const val MAX_AVATAR_HISTORY_SIZE = 3

        private fun saveBitmapAsPng(
            dir: File,
            bitmap: Bitmap,
            fileName: String?,
        ) {
            val file = File(dir, "$fileName.png")
            // FileOutputStream truncates an existing file, so an existing avatar or history entry
            // is replaced in place.
            if (!file.exists()) {
                file.createNewFile()
            }
            val stream = FileOutputStream(file)
            // Quality 100 has no effect on lossless PNG.
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                // Flushing before use closes the stream makes sure the encoded PNG bytes reach the
                // file.
                stream.flush()
            }
        }
    }
}
