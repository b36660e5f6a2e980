/*
 * Scales a bitmap to cover an avatarSize square and saves it as the contract's avatar. It then
 * records the image in a history folder, which grows to three images and after that overwrites its
 * oldest file. Finally it reloads the cache.
 */
package obfuscated

import android.graphics.Bitmap
import java.io.File

public suspend fun saveContractImageCoroutine(avatarSize: Int, image: Bitmap, contractId: String, cache: AvatarRepository) {
    // Takes the larger ratio so both sides reach at least avatarSize: size 100 with a 400x200
    // image gives 0.5, which scales the image to 200x100.
    val scale = maxOf(avatarSize.toFloat() / image.width, avatarSize.toFloat() / image.height)
    val scaledWidth = (image.width * scale).toInt()
    val scaledHeight = (image.height * scale).toInt()
    val scaledBitmap = Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, true)

    AvatarRepository.saveBitmap(cache.directoryProvider.avatarDirectory(), scaledBitmap, contractId)

    val historyDir = File(cache.directoryProvider.avatarDirectory(), "history/")
    if (!historyDir.exists()) {
        historyDir.mkdirs()
    }

    // A null listing counts as empty; while there are fewer than three files, new files are named
    // 1, 2 and 3.
    val files: Array<String> = historyDir.list() ?: arrayOf<String>()
    if (files.size < 3) {
        AvatarRepository.saveBitmap(historyDir, scaledBitmap, (files.size + 1).toString())
    } else {
        var oldestFile: File? = null
        val fileList: MutableList<File> = ArrayList<File>(files.size)

        var i: Int = 0
        while (i < files.size) {
            val file: String = files[i]
            fileList.add(File(historyDir, file))
            i += 1
        }

        // Picks the existing file with the smallest lastModified; if none exists, requireNotNull
        // throws.
        var recentTime = Long.MAX_VALUE
        var j: Int = 0
        while (j < fileList.size) {
            val file: File = fileList[j]
            if (file.exists()) {
                val modifiedTime = file.lastModified()
                if (oldestFile == null || modifiedTime < recentTime) {
                    recentTime = modifiedTime
                    oldestFile = file
                }
            }
            j++
        }

        val oldestFileName = oldestFile?.name?.let { T58.M(it, it) }

        AvatarRepository.saveBitmap(historyDir, scaledBitmap, requireNotNull(oldestFileName))
    }

    cache.reloadCache()
}
