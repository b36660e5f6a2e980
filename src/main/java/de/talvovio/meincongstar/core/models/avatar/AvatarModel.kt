/*
 * Manages avatar images stored on disk. The avatar directory is listed into a BehaviorSubject of
 * AvatarFile entries, which observers filter by contract number and receive on the Android main
 * thread. The list changes only at construction and on each refreshAvailableAvatars call, so that
 * call must follow any change to the files. getAvatarPresets joins bundled asset images with saved
 * images from the history subdirectory, and saveBitmap writes a PNG file.
 */
package de.talvovio.meincongstar.core.models.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import de.talvovio.meincongstar.features.contracts.avatar.AvatarDirectoryProvider
import obfuscated.AvatarConfig
import obfuscated.AvatarFile
import rx.android.schedulers.AndroidSchedulers
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import obfuscated.Msisdn
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject

@Singleton
@ApplicationScope
class AvatarModel @Inject constructor(
    private val context: Context,
    private val avatarDirectoryProvider: AvatarDirectoryProvider,
    private val config: AvatarConfig,
) {

    /**
     * Replays the latest listing to each new subscriber, so observers get a value at once.
     */
    private val availableAvatars: BehaviorSubject<List<AvatarFile>> = BehaviorSubject.create()

    init {
        refreshAvailableAvatars()
    }

    fun getAvatarPresets(): List<Bitmap> {
        val historyDir = File(avatarDirectoryProvider.getAvatarDirectory(), "history/")
        if (!historyDir.exists()) historyDir.mkdirs()

        // decodeFile can return null for unreadable files; those files are skipped.
        val avatarsFromHistory = historyDir.list()
            ?.map { File(historyDir, it) }
            ?.filter { it.exists() }
            ?.sortedByDescending { it.lastModified() }
            ?.mapNotNull { BitmapFactory.decodeFile(it.absolutePath) }
            ?: emptyList()

        // Asset presets come first, then history images newest first; an asset that fails to open
        // is skipped instead of failing the whole list.
        return (context.assets.list("avatar_presets")?.asSequence()
            ?.mapNotNull {
                try {
                    context.assets.open("avatar_presets/$it")
                } catch (e: IOException) {
                    null
                }
            }
            ?.mapNotNull { stream -> stream.use { BitmapFactory.decodeStream(it) } }
            ?.toList() ?: emptyList<Bitmap>()) + avatarsFromHistory
    }

    fun observeAvatarForContract(msisdn: Msisdn): Observable<AvatarFile?> {
        return availableAvatars.map {
            // No matching file name yields null rather than an error.
            it.firstOrNull { file -> file.name == msisdn.fullNumber() }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun refreshAvailableAvatars() {
        val avatarDirectory = avatarDirectoryProvider.getAvatarDirectory()
        // A missing directory makes list() return null, which publishes an empty list.
        availableAvatars.onNext(
            avatarDirectory.list()
                ?.asSequence()
                ?.map {
                    File(avatarDirectory, it)
                }
                ?.filter { it.exists() }
                ?.map {
                    AvatarFile(
                        it.lastModified(),
                        it.name.substringBeforeLast('.', it.name),
                        it.absolutePath
                    )
                }
                ?.toList() ?: emptyList()
        )
    }

    companion object {
        fun saveBitmap(directory: File, bitmap: Bitmap, name: String) {
            // An existing file with this name is overwritten; PNG is lossless, so the quality
            // value of 100 has no effect.
            val saveFile = File(directory, "$name.png")
            if (!saveFile.exists()) saveFile.createNewFile()
            val outputStream = FileOutputStream(saveFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        }
    }
}
