/*
 * Creates image readers through an injectable class so that callers get them from the factory.
 */
package de.talvovio.meincongstar.shared.ui.customviews.camera

import android.media.ImageReader
import de.talvovio.meincongstar.shared.util.Open
import javax.inject.Inject

/**
 * A factory for [ImageReader].
 */
@Open
class ImageReaderFactory @Inject constructor(){

    /**
     * A maximum of one image means each acquired image must be closed before the next can be
     * acquired.
     */
    fun createImageReader(width: Int, height: Int, format: Int): ImageReader {
        return ImageReader.newInstance(width, height, format, 1)
    }

}
