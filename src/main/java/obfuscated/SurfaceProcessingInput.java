/*
 * Value object that pairs a surface edge with a list of output configs and rejects nulls in the
 * constructor. Equality works against any ProcessingInputBase through its getters, and hashCode
 * mixes both fields with the 1000003 multiplier.
 */
package obfuscated;

import java.util.List;

final class SurfaceProcessingInput extends ProcessingNode.ProcessingInputBase {
    public final ProcessingEdge surfaceEdge;
    public final List outConfigs;

    public SurfaceProcessingInput(ProcessingEdge processingEdge, List list) {
        // The arguments are checked one at a time, so a null edge is reported even when the list
        // is also null.
        if (processingEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = processingEdge;
        if (list == null) {
            throw new NullPointerException("Null outConfigs");
        }
        this.outConfigs = list;
    }

    @Override // obfuscated.ProcessingNode.ProcessingInputBase
    public final List getOutConfigs() {
        return this.outConfigs;
    }

    @Override // obfuscated.ProcessingNode.ProcessingInputBase
    public final ProcessingEdge getSurfaceEdge() {
        return this.surfaceEdge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessingNode.ProcessingInputBase) {
            ProcessingNode.ProcessingInputBase processingInputBase = (ProcessingNode.ProcessingInputBase) obj;
            ProcessingEdge surfaceEdge = processingInputBase.getSurfaceEdge();
            // Compares content through the other object's getters, so it also matches other
            // ProcessingInputBase implementations that hold equal values.
            if (this.surfaceEdge.equals(surfaceEdge) && this.outConfigs.equals(processingInputBase.getOutConfigs())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For edge hash e and list hash l the result is l ^ ((e ^ 1000003) * 1000003), with int
        // overflow wrapping, so equal fields give equal hashes.
        return this.outConfigs.hashCode() ^ ((this.surfaceEdge.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "In{surfaceEdge=" + this.surfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
