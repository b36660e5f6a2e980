/*
 * Fixed output configuration whose size is null and whose image format and max image count are
 * both zero. equals and hashCode read through these getters, so any two instances compare equal
 * and share one hash.
 */
package obfuscated;

import android.util.Size;

import java.util.Objects;

final class ImageReaderOutputConfig extends SizeInfo {
    ImageReaderOutputConfig() {
    }

    @Override // obfuscated.SizeInfo
    public final int getImageFormat() {
        return 0;
    }

    @Override // obfuscated.SizeInfo
    public final int getMaxImages() {
        return 0;
    }

    @Override // obfuscated.SizeInfo
    public final Size getSize() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImageReaderOutputConfig) {
            ImageReaderOutputConfig that = (ImageReaderOutputConfig) obj;
            // Objects.equals accepts the null size, so this comparison does not throw.
            return Objects.equals(getSize(), that.getSize()) && getImageFormat() == that.getImageFormat()
                    && getMaxImages() == that.getMaxImages();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts the null size and hashes it as zero, so every instance gets the
        // same value.
        return Objects.hash(getSize(), getImageFormat(), getMaxImages());
    }

    @Override
    public final String toString() {
        // Every field in the text is zero or null. HashCombiner.appendAndBuild receives the value
        // 0, the closing brace and the builder to finish it.
        return HashCombiner.appendAndBuild(0, "}",
                new StringBuilder("ImageReaderOutputConfig{id=").append(0).append(", surfaceGroupId=").append(0)
                .append(", physicalCameraId=").append((String) null).append(", surfaceSharingOutputConfigs=")
                .append((Object) null).append(", size=").append((Object) null).append(", imageFormat=").append(0)
                .append(", maxImages="));
    }
}
