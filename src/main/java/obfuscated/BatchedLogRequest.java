/*
 * Value type that wraps an ArrayList of log requests as a LogBatch. It gives the batch list-based
 * equality, hashing and a readable toString.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;

final class BatchedLogRequest extends LogBatch {

    /**
     * getLogRequests returns this same list object, so callers see and can change it.
     */
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final List getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any LogBatch whose getLogRequests list equals this one, not only
        // against another BatchedLogRequest.
        if (obj instanceof LogBatch) {
            return this.logRequests.equals(((LogBatch) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
