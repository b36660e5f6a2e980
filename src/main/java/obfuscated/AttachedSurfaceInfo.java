/*
 * Fixed implementation of AttachedSurfaceInfoBase whose accessors each return null, or 0 for the
 * image format. toString gathers every accessor's result into one labelled string, so its output
 * reflects whatever those accessors return.
 */
package obfuscated;

import android.util.Range;
import android.util.Size;

import java.util.List;

final class AttachedSurfaceInfo extends AttachedSurfaceInfoBase {
    @Override
    public final List getCaptureTypes() {
        return null;
    }

    @Override
    public final ImplementationOptions getImplementationOptions() {
        return null;
    }

    @Override
    public final int getImageFormat() {
        return 0;
    }

    @Override
    public final SurfaceConfig getSurfaceConfig() {
        return null;
    }

    @Override
    public final Size getSize() {
        return null;
    }

    /**
     * A reference to this same object is equal; any object that is not an AttachedSurfaceInfoBase,
     * null included, is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AttachedSurfaceInfoBase) {
            ((AttachedSurfaceInfoBase) o).getDynamicRange();
            throw null;
        }
        return false;
    }

    @Override
    public final DynamicRange getDynamicRange() {
        return null;
    }

    @Override
    public final Range getTargetFrameRate() {
        return null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    /**
     * Fields appear in the order the accessors are called. With these accessors it prints, for
     * example, surfaceConfig=null and imageFormat=0, and null for the rest, since
     * StringBuilder.append writes a null reference as the word null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AttachedSurfaceInfo{surfaceConfig=");
        sb.append(getSurfaceConfig());
        sb.append(", imageFormat=");
        sb.append(getImageFormat());
        sb.append(", size=");
        sb.append(getSize());
        sb.append(", dynamicRange=");
        sb.append(getDynamicRange());
        sb.append(", captureTypes=");
        sb.append(getCaptureTypes());
        sb.append(", implementationOptions=");
        sb.append(getImplementationOptions());
        sb.append(", targetFrameRate=");
        sb.append(getTargetFrameRate());
        sb.append("}");
        return sb.toString();
    }
}
