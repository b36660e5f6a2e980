/*
 * SurfaceSizeDefinition whose analysis size getter returns null and whose toString reports every
 * size and size map as null.
 */
package obfuscated;

import android.util.Size;

final class NullSurfaceSizeDefinition extends SurfaceSizeDefinition {
    NullSurfaceSizeDefinition() {
    }


    @Override
    public final Size getAnalysisSize() {
        return null;
    }

    /**
     * Returns true for the same instance, and false for null or for any object that is not a
     * SurfaceSizeDefinition.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceSizeDefinition) {
            SurfaceSizeDefinition other = (SurfaceSizeDefinition) obj;
            // The own analysis size is null, so the comparison cannot complete.
            other.getAnalysisSize();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "SurfaceSizeDefinition{analysisSize=null, s720pSizeMap=null, previewSize=null, s1440pSizeMap=null, recordSize=null, maximumSizeMap=null, ultraMaximumSizeMap=null}";
    }
}
