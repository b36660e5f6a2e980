/*
 * Gathers every descriptor a LazyMemberScope offers, using the default kind filter and an
 * accept-all name filter: it lists classifier, function and variable names, looks up what each
 * name contributes, and returns the union as a list in first-seen order.
 */
package obfuscated;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

class DescriptorCollector implements Function0 {

    /**
     * Scope asked both for names and for the descriptors contributed under each name.
     */
    public final LazyMemberScope scope;

    public DescriptorCollector(LazyMemberScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty[] properties = LazyMemberScope.delegatedProperties;
        LazyMemberScope memberScope = this.scope;
        KindFilter kindFilter = KindFilter.DEFAULT;
        ScopeDefaults.COMPANION.getClass();
        Function1 function1 = ScopeDefaults.Companion.acceptAll;
        LookupReason reason = LookupReason.WHEN_GET_ALL_DESCRIPTORS;
        // A LinkedHashSet keeps discovery order and drops duplicates, so a descriptor reachable
        // under several names appears once.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        KindFilter.COMPANION.getClass();
        if (kindFilter.accepts(KindFilter.CLASSIFIERS)) {
            Set<SymbolName> classifierNames = (Set<SymbolName>) memberScope.classifierNames(kindFilter, function1);
            for (SymbolName name : classifierNames) {
                function1.invoke(name);
                // contributedClassifier may give null, which addIfNotNull leaves out of the set.
                CollectionHelpers.addIfNotNull(linkedHashSet, memberScope.contributedClassifier(name, reason));
            }
        }
        KindFilter.COMPANION.getClass();
        boolean a = kindFilter.accepts(KindFilter.FUNCTIONS);
        List list = kindFilter.excludes;
        // Functions, and later variables, are collected only if the filter accepts the kind and
        // its excludes list lacks the KindExclude.Marker entry.
        if (a && !list.contains(KindExclude.Marker.INSTANCE)) {
            Set<SymbolName> i = (Set<SymbolName>) memberScope.functionNames(kindFilter, function1);
            if (!i.isEmpty()) {
                for (SymbolName name2 : i) {
                    function1.invoke(name2);
                    linkedHashSet.addAll(memberScope.contributedFunctions(name2, reason));
                }
            }
        }
        KindFilter.COMPANION.getClass();
        if (kindFilter.accepts(KindFilter.VARIABLES) && !list.contains(KindExclude.Marker.INSTANCE)) {
            // Unlike the other two name queries, variableNames receives only the kind filter.
            Set<SymbolName> o = (Set<SymbolName>) memberScope.variableNames(kindFilter);
            if (!o.isEmpty()) {
                for (SymbolName name3 : o) {
                    function1.invoke(name3);
                    linkedHashSet.addAll(memberScope.contributedVariables(name3, reason));
                }
            }
        }
        return (Collection) CollectionUtils.toList(linkedHashSet);
    }
}
