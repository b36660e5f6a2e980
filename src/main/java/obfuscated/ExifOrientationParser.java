/*
 * Glide image header parser that only reports orientation. Both type queries return UNKNOWN. The
 * ByteBuffer orientation path turns the buffer into a stream and reuses the stream path, which
 * reads the Orientation tag through ExifReader.
 */
package obfuscated;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@SingletonAnnotation
public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, BufferPool pool) throws IOException {
        return getOrientation(BufferStreams.toStream(byteBuffer), pool);
    }

    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, BufferPool pool) throws IOException {
        int e = new ExifReader(inputStream).readIntTag(1, "Orientation");
        // A tag value of zero becomes -1, Glide's unknown-orientation value; any other value, such
        // as 6, is returned unchanged.
        return e == 0 ? -1 : e;
    }
}
