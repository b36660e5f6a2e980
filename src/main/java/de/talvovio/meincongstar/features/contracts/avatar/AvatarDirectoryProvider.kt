/*
 * Resolves the app-private folder for contract avatar images and its history subfolder, creating
 * each one when it is requested and does not yet exist.
 */
package de.talvovio.meincongstar.features.contracts.avatar

import android.content.Context
import de.talvovio.injection.ApplicationScope
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class AvatarDirectoryProvider @Inject constructor(
    private val context: Context
) {

    private fun ensureDirectory(directory: File) {
        if (!directory.exists()) {
            directory.mkdirs()
        }
    }

    fun getAvatarDirectory(): File {
        return File(context.filesDir, "images/contract_avatars/").apply {
            ensureDirectory(this)
        }
    }

    fun getHistoryDirectory(): File {
        // Going through getAvatarDirectory creates the parent folder first, so the history folder
        // always sits beneath it.
        return File(getAvatarDirectory(), "history/").apply {
            ensureDirectory(this)
        }
    }
}
