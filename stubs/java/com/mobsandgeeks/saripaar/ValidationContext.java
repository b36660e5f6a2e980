// Stand-in: the app's fork of the Saripaar validation library (see Rule). Keeps which sources stand in
// which named validation groups.
package com.mobsandgeeks.saripaar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ValidationContext {
    private final Map<Object, Set<String>> groups = new HashMap<>();

    public void addSourceToValidationGroup(Object source, String group) {
        groups.computeIfAbsent(source, s -> new HashSet<>()).add(group);
    }

    public Set<String> getValidationGroupsContaining(Object source) {
        Set<String> found = groups.get(source);
        return found == null ? new HashSet<>() : new HashSet<>(found);
    }
}
