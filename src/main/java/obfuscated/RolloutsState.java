/*
 * Holds the rollout assignment list of a report session event, with value equality and a readable
 * string form. The Builder refuses to build without assignments.
 */
package obfuscated;

import java.util.List;

final class RolloutsState extends Report.Session.Event.Rollouts {
    public final List assignments;

    public RolloutsState(List list) {
        this.assignments = list;
    }

    @Override
    public final List getAssignments() {
        return this.assignments;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equality accepts any Rollouts implementation and compares only the assignment lists.
        if (!(other instanceof Report.Session.Event.Rollouts)) {
            return false;
        }
        return this.assignments.equals(((Report.Session.Event.Rollouts) other).getAssignments());
    }

    @Override
    public final int hashCode() {
        // Mixes the list hash with a fixed constant, so equal lists give equal hashes.
        return this.assignments.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.assignments + "}";
    }

    public static final class Builder extends Report.Session.Event.Rollouts.Builder {
        public List assignments;

        public Builder() {
        }

        @Override
        public final Report.Session.Event.Rollouts build() {
            List list = this.assignments;
            if (list == null) {
                // Thrown when build is called before any assignments were set.
                throw new IllegalStateException("Missing required properties: rolloutAssignments");
            }
            return new RolloutsState(list);
        }

        @Override
        public final Report.Session.Event.Rollouts.Builder setAssignments(List list) {
            if (list == null) {
                // A null list is caught here at set time rather than later at build.
                throw new NullPointerException("Null rolloutAssignments");
            }
            this.assignments = list;
            return this;
        }
    }
}
