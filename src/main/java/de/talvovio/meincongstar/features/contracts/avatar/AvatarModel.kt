/*
 * Stores one avatar picture per phone number as a PNG and publishes the current set of stored
 * avatars to observers. Saving or importing scales the bitmap, writes it to the avatar directory,
 * re-reads that directory into a BehaviorSubject, and then records the picture in a history
 * directory of up to three entries. Pickers get history pictures followed by bundled asset
 * presets. Saving and importing run as Completables on the IO scheduler, and their work starts
 * only on subscription.
 */
package de.talvovio.meincongstar.features.contracts.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.domain.MSISDN
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

@ApplicationScope
@Singleton
class AvatarModel @Inject constructor(
    private val context: Context,
    private val avatarDirectoryProvider: AvatarDirectoryProvider
) {

    /**
     * Holds the latest directory listing and replays it to each new subscriber, so observeAvatar
     * always starts from the current state.
     */
    private val avatarsSubject = BehaviorSubject.create<List<AvatarResult>>()

    init {
        // Fills the subject at construction, so observers never wait for a first save.
        refreshAvatars()
    }

    fun getAllAvatarImages(): List<Bitmap> {
        // History pictures, newest first, come before the asset presets in the returned list.
        return getAvatarPresetsFromHistory() + getAvatarPresetsFromAssets()
    }

    private fun saveBitmapToFile(directory: File, image: Bitmap, name: String) {
        val file = File(directory, "$name.png")
        if (!file.exists()) file.createNewFile()
        val ostream = FileOutputStream(file)
        // PNG is lossless, so the quality value has no effect here.
        image.compress(Bitmap.CompressFormat.PNG, 100, ostream)
        ostream.flush()
        ostream.close()
    }

    // Keeps up to three history entries; once full, the oldest one is overwritten.
    private fun storeAvatar(image: Bitmap) {
        val directory = avatarDirectoryProvider.getHistoryDirectory()
        val files = directory.list() ?: emptyArray<String>()

        if (files.size < 3) {
            // With fewer than three files, the name is the next count; for example, two existing
            // files give "3.png".
            saveBitmapToFile(directory, image, (files.size + 1).toString())
        } else {
            // Picks the least recently modified file and reuses its name, so saveBitmapToFile
            // overwrites it.
            val oldestName = files
                .map { File(directory, it) }
                .filter { it.exists() }
                .minByOrNull { it.lastModified() }
                ?.nameWithoutExtension
            // Throws if none of the listed entries still exists.
            saveBitmapToFile(directory, image, requireNotNull(oldestName))
        }
    }

    private fun getAvailableAvatars(): List<AvatarResult> {
        val avatarDir = avatarDirectoryProvider.getAvatarDirectory()
        // A null listing from an unreadable or missing directory yields an empty list.
        return avatarDir.list()
            ?.asSequence()
            ?.map { File(avatarDir, it) }
            ?.filter { it.exists() }
            ?.map {
                AvatarResult(
                    name = it.nameWithoutExtension,
                    uri = it.absolutePath,
                    lastModified = it.lastModified()
                )
            }
            ?.toList()
            ?: emptyList()
    }

    private fun getAvatarPresetsFromAssets(): List<Bitmap> {
        return context.assets.list("avatar_presets")
            ?.asSequence()
            ?.mapNotNull {
                // Presets that cannot be opened or decoded are dropped rather than failing the
                // whole list.
                try {
                    context.assets.open("avatar_presets/$it")
                } catch (e: IOException) {
                    null
                }
            }
            ?.mapNotNull { stream -> stream.use { BitmapFactory.decodeStream(it) } }
            ?.toList()
            ?: emptyList()
    }

    private fun getAvatarPresetsFromHistory(): List<Bitmap> {
        val avatarHistoryDir = avatarDirectoryProvider.getHistoryDirectory()
        return avatarHistoryDir
            .list()
            ?.asSequence()
            ?.map { File(avatarHistoryDir, it) }
            ?.filter { it.exists() }
            ?.sortedByDescending { it.lastModified() }
            ?.mapNotNull { BitmapFactory.decodeFile(it.absolutePath) }
            ?.toList()
            ?: emptyList()
    }

    private fun refreshAvatars() {
        avatarsSubject.onNext(getAvailableAvatars())
    }

    fun getAvatarUri(msisdn: MSISDN): Uri {
        // The path is built whether or not the file exists.
        val fileUri =
            avatarDirectoryProvider.getAvatarDirectory().absolutePath + File.separator + msisdn.toUnformattedPhoneNumberString() + ".png"
        val file = File(fileUri)
        // From Android N on, a content URI from the FileProvider authority is returned; older
        // versions get a plain file URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "de.talvovio.meincongstar.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    fun observeAvatar(msisdn: MSISDN): Observable<AvatarResult?> {
        return avatarsSubject
            .map { avatars ->
                avatars.find { it.name == msisdn.toUnformattedPhoneNumberString() }
            }
            .distinctUntilChanged()
    }


    private fun scaleAndSaveAvatar(avatarSize: Int, image: Bitmap, msisdn: MSISDN) {
        // Taking the larger ratio makes the shorter side equal avatarSize; for example, a 200x100
        // image with size 100 gives max(0.5, 1.0) = 1.0, so it stays 200x100.
        val ratio = max(avatarSize / image.width.toFloat(), avatarSize / image.height.toFloat())
        val scaledAvatar = Bitmap.createScaledBitmap(
            image,
            (image.width * ratio).toInt(),
            (image.height * ratio).toInt(),
            true
        )
        saveBitmapToFile(
            avatarDirectoryProvider.getAvatarDirectory(),
            scaledAvatar,
            msisdn.toUnformattedPhoneNumberString()
        )
        // The refresh runs before the history write, so observers see the new avatar even if
        // storing history then throws.
        refreshAvatars()
        storeAvatar(scaledAvatar)
    }

    fun saveAvatarAsync(image: Bitmap, avatarSize: Int, msisdn: MSISDN): Completable {
        return Completable.fromAction {
            scaleAndSaveAvatar(avatarSize, image, msisdn)
        }.subscribeOn(Schedulers.io())
    }

    private fun saveRotatedUriAvatar(uri: Uri, avatarSize: Int, msisdn: MSISDN) {
        val image =
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(
                    it
                )
            }
        val orientation = context.contentResolver.openInputStream(uri)?.use {
            val exif = ExifInterface(it)
            exif.rotationDegrees
        } ?: 0

        // If decoding failed, nothing is saved and the Completable still completes normally.
        image?.let {
            val matrix = Matrix()

            // A rotation of 0 leaves the identity matrix, so createBitmap copies the image
            // unchanged.
            if (orientation != 0)
                matrix.setRotate(orientation.toFloat())

            val rotatedImage = Bitmap.createBitmap(
                image,
                0,
                0,
                image.width,
                image.height,
                matrix,
                true
            )
            scaleAndSaveAvatar(avatarSize, rotatedImage, msisdn)
        }
    }

    fun importAvatarAsync(uri: Uri, avatarSize: Int, msisdn: MSISDN): Completable {
        return Completable.fromAction {
            saveRotatedUriAvatar(uri, avatarSize, msisdn)
        }.subscribeOn(Schedulers.io())
    }

    private companion object
}
