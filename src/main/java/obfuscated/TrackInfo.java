/*
 * Declares accessors for a track's media format, clock source and MIME type.
 */
package obfuscated;

import android.media.MediaFormat;

public interface TrackInfo {
    MediaFormat getFormat();

    ClockType getSource();

    String getMime();
}
