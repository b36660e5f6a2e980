/*
 * Names the cached copy after the URI's last path segment and returns it as a file URI.
 */
package obfuscated

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.MalformedURLException
import java.net.URL

/** Simple implementation of [UriDownloader] that downloads to a cache directory. */
@AnnotationD
public class UriCacheDownloader(context: Context) : UriDownloader {
    public val cacheDir: File = context.cacheDir

    @Throws(MalformedURLException::class)
    override fun download(uri: Uri): Uri? {
        val name = uri.lastPathSegment ?: return null
        val file = File(cacheDir, name)
        // The canonical paths must share a parent. A segment of ".." resolves to the parent of
        // cacheDir, whose own parent differs, so null is returned.
        if (file.canonicalFile.parentFile != cacheDir.canonicalFile) return null
        // The URL constructor throws MalformedURLException for a URI with an unknown scheme, as
        // the Throws annotation declares.
        val url = URL(uri.toString())
        UrlFiles.copy(url, file)
        return Uri.fromFile(file)
    }
}
