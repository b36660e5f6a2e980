/*
 * Indexes the members of a class-like source by name after filtering them. The constructor walks
 * the source's functions, properties and fields once, keeps those the filters accept, and stores
 * them in insertion-ordered maps: a list per name for functions, one entry per name for properties
 * and fields. Lookups read these maps. The function and property name sets are instead recomputed
 * from the source on each call.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

@GeneratedMarker
public class ClassMemberScope implements MemberIndex {
    public final Function1 functionFilter;
    public final LinkedHashMap propertiesByName;
    public final LinkedHashMap functionsByName;

    public ClassMemberScope(VisibilityFlags jClass, Function1 memberFilter) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(memberFilter, "memberFilter");
        this.jClass = jClass;
        this.memberFilter = memberFilter;
        // Must be assigned before the function sequence below is filtered, because that sequence
        // uses it; it is given this scope, whose jClass and memberFilter are already set by this
        // point.
        this.functionFilter = new FunctionFilter(this);

        FilteredSequence functions =
                SequenceUtils.filter(CollectionUtils.asSequence((Iterable) jClass.getFunctions()), this.functionFilter);
        LinkedHashMap map = new LinkedHashMap<>();
        FilteredSequenceIterator functionIterator = new FilteredSequenceIterator(functions);
        while (functionIterator.hasNext()) {
            Object item = functionIterator.next();
            MemberName name = ((FunctionMember) item).getName();
            // Several functions may share a name, so each name maps to a list in encounter order;
            // e.g. functions f(a), f(b) and g give {f=[f(a), f(b)], g=[g]}.
            Object list2 = map.get(name);
            if (list2 == null) {
                list2 = new ArrayList<>();
                map.put(name, list2);
            }
            ((List) list2).add(item);
        }
        this.functionsByName = map;


        FilteredSequence properties =
                SequenceUtils.filter(CollectionUtils.asSequence((Iterable) this.jClass.getProperties()), this.memberFilter);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        FilteredSequenceIterator propertyIterator = new FilteredSequenceIterator(properties);
        while (propertyIterator.hasNext()) {
            Object item = propertyIterator.next();
            // A later property with the same name replaces the earlier one, so only the last of a
            // name survives.
            linkedHashMap.put(((PropertyMember) item).getName(), item);
        }
        this.propertiesByName = linkedHashMap;


        // Fields are filtered eagerly into a list first so that its size can set the map's initial
        // capacity.
        ArrayList matching = new ArrayList<>();
        for (Object element : this.jClass.getFields()) {
            if ((Boolean) this.memberFilter.invoke(element)) {
                matching.add(element);
            }
        }
        int n = CollectionsKtHelper.mapCapacity(CollectionUtils.collectionSizeOrDefault(matching, 10));

        // The capacity never goes below 16, so three matching fields still get a map of initial
        // capacity 16; as with properties, a later field with a repeated name overwrites the
        // earlier one.
        if (n < 16) n = 16;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(n);
        for (Object element : matching) {
            linkedHashMap2.put(((FieldMember) element).getName(), element);
        }
        this.fieldsByName = linkedHashMap2;
    }

    public final VisibilityFlags jClass;
    public final Function1 memberFilter;
    public final LinkedHashMap fieldsByName;

    /**
     * Returns the shared empty list rather than null for a name with no surviving functions, so
     * callers can iterate without a null check.
     */
    @Override
    public final Collection getFunctions(MemberName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List list = (List) this.functionsByName.get(name);
        if (list != null) {
            return (Collection) list;
        }
        return EmptyList.INSTANCE;
    }


    /**
     * Unlike getFunctions, this yields null when no field of that name passed the filter.
     */
    @Override
    public final FieldMember getField(MemberName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (FieldMember) this.fieldsByName.get(name);
    }


    /**
     * Refilters jClass on every call instead of reading the functionsByName keys, so the set
     * follows what jClass.getFunctions returns now, in first-seen order with duplicates collapsed.
     */
    @Override
    public final Set getFunctionNames() {
        FilteredSequence functions =
                SequenceUtils.filter(CollectionUtils.asSequence((Iterable) this.jClass.getFunctions()), this.functionFilter);
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        FilteredSequenceIterator iterator = new FilteredSequenceIterator(functions);
        while (iterator.hasNext()) {
            linkedHashSet.add(((FunctionMember) iterator.next()).getName());
        }
        return linkedHashSet;
    }

    /**
     * Returns the key view of the map built in the constructor, not a copy.
     */
    @Override
    public final Set getFieldNames() {
        return this.fieldsByName.keySet();
    }


    /**
     * Yields null when no property of that name passed the filter.
     */
    @Override
    public final PropertyMember getProperty(MemberName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (PropertyMember) this.propertiesByName.get(name);
    }


    /**
     * Like getFunctionNames, this is rebuilt from the source on each call, and repeated names
     * collapse into one entry.
     */
    @Override
    public final Set getPropertyNames() {
        FilteredSequence properties =
                SequenceUtils.filter(CollectionUtils.asSequence((Iterable) this.jClass.getProperties()), this.memberFilter);
        LinkedHashSet set2 = new LinkedHashSet<>();
        FilteredSequenceIterator iterator = new FilteredSequenceIterator(properties);
        while (iterator.hasNext()) {
            set2.add(((PropertyMember) iterator.next()).getName());
        }
        return set2;
    }
}
