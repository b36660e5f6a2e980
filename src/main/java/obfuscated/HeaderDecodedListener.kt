/*
 * Supplies an ImageDecoder header callback; the decoder, image info and source it receives are not
 * read.
 */
package obfuscated

import android.graphics.ImageDecoder

class HeaderDecodedListener : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        throw NullPointerException()
    }
}
