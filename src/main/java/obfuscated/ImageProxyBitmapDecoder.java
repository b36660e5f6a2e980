package obfuscated;

import android.graphics.Bitmap;

/**
 * Transcodes camera image packets into bitmaps; no members are declared here.
 */
public class ImageProxyBitmapDecoder implements ResourceTranscoder<DataPacket<androidx.camera.core.o>, Bitmap> {
}
