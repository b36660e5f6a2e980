/*
 * Converts a set of Long dynamic range profile values into an unmodifiable set of DynamicRangeInfo
 * objects, using the PROFILE_TO_RANGE lookup table.
 */
package obfuscated;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SingletonAnnotation
class DynamicRangeUtils implements DynamicRangeSupport.Source {
    @Override // obfuscated.DynamicRangeSupport.Source
    public final Set getDynamicRanges() {
        throw null;
    }

    public static Set toDynamicRanges(Set set) {
        if (set.isEmpty()) {
            // An empty input returns the shared empty set without building anything.
            return Collections.EMPTY_SET;
        }
        HashSet hashSet = new HashSet(set.size());
        for (Long profile : (Set<Long>) set) {
            long longValue = profile;
            DynamicRangeInfo range = (DynamicRangeInfo) DynamicRangeConversions.PROFILE_TO_RANGE.get(profile);
            // A profile missing from the table fails the whole conversion through checkNotNull,
            // and the profile number appears in the message.
            Checks.checkNotNull(range, "Dynamic range profile cannot be converted to a DynamicRange object: " + longValue);
            hashSet.add(range);
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
