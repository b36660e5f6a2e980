/*
 * Wraps another ProfileProvider and hides the video qualities that camera quirks mark as unusable.
 * isSupported first asks the delegate, then maps the quality number through qualityMap and checks
 * each VideoQualityQuirk against this camera. getProfiles returns the delegate's profiles only
 * when isSupported passes, and null otherwise.
 */
package obfuscated;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import androidx.camera.video.internal.compat.quirk.VideoQualityQuirk;

import java.util.HashMap;
import java.util.Iterator;

public class QualityQuirkFilter implements ProfileProvider {
    public static final HashMap qualityMap;
    public final ProfileProvider delegate;
    public final cA0 cameraInfo;
    public final Lu6 quirks;

    static {
        qualityMap = new HashMap<>();
        qualityMap.put(1, VideoQualityLevel.ONE);
        qualityMap.put(8, VideoQualityLevel.EIGHT);
        qualityMap.put(6, VideoQualityLevel.SIX);
        qualityMap.put(5, VideoQualityLevel.FIVE);
        qualityMap.put(4, VideoQualityLevel.FOUR);
        qualityMap.put(0, VideoQualityLevel.ZERO);
    }

    public QualityQuirkFilter(cA0 cameraInfo, ProfileProvider delegate, Lu6 quirks) {
        this.delegate = delegate;
        this.cameraInfo = cameraInfo;
        this.quirks = quirks;
    }

    @Override
    public final boolean isSupported(int quality) {
        if (!this.delegate.isSupported(quality)) {
            return false;
        }
        VideoQualityLevel level = (VideoQualityLevel) this.qualityMap.get(quality);
        // Quality numbers that are not keys of qualityMap, such as 2, 3 or 7, pass without any
        // quirk check once the delegate accepts them.
        if (level == null) {
            return true;
        }
        Iterator iterator = this.quirks.b(VideoQualityQuirk.class).iterator();
        while (iterator.hasNext()) {
            VideoQualityQuirk quirk = (VideoQualityQuirk) iterator.next();
            // A quirk rejects the level when it applies to this camera and level, unless it is
            // also a SurfaceProcessingQuirk whose a() returns true.
            if (quirk != null
                    && quirk.b(this.cameraInfo, level)
                    && (!(quirk instanceof SurfaceProcessingQuirk) || !((SurfaceProcessingQuirk) quirk).a())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final pu2 getProfiles(int quality) {
        if (!isSupported(quality)) {
            return null;
        }
        return this.delegate.getProfiles(quality);
    }
}
