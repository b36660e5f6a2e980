/*
 * Wraps the requirement list of an audience requirement set. Factory.fromProto returns the shared
 * EMPTY instance, built on NoElements.INSTANCE, when the set has zero requirements, so all empty
 * sets map to one object. Otherwise it wraps the proto's own list in a new Requirements.
 */
package obfuscated;

import java.util.List;

public final class Requirements {

    public static final Factory FACTORY = new Factory(0);

    public static final Requirements EMPTY = new Requirements(NoElements.INSTANCE);

    public final List requirements;

    public Requirements(List list) {
        this.requirements = list;
    }

    public static final class Factory {
        public Factory(int i) {
            this();
        }

        public static Requirements fromProto(AudienceProto.RequirementSet requirementSet) {
            if (requirementSet.getRequirementCount() == 0) {
                return Requirements.EMPTY;
            }
            List listN = requirementSet.getRequirementList();
            Checks.checkExpression(listN, "getRequirementList(...)");
            return new Requirements(listN);
        }

        private Factory() {
        }
    }
}
