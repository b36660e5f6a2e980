/*
 * Filter that matches a value only if it holds an array and the wrapped predicate accepts an
 * element of it. When index is set, only the element at that position is tested; when it is null,
 * any element may match. toJson writes the predicate under "array_contains" and the index under
 * "index". equals and hashCode both use the index and the predicate, so two conditions that differ
 * only in index are unequal.
 */
package obfuscated;

import java.util.Iterator;

@ModelType
public class ArrayContainsCondition extends EntityFilter {
    public final Integer index;
    public final ValuePredicate predicate;

    public ArrayContainsCondition(ValuePredicate predicate, Integer index) {
        this.predicate = predicate;
        this.index = index;
    }

    @Override
    public final boolean matches(DataValue value, boolean flag) {
        if (!(value.content instanceof DataArray)) {
            return false;
        }
        DataArray array = value.asArray();
        ValuePredicate predicate = this.predicate;
        Integer num = this.index;
        // With an index, an out-of-range position fails without calling the predicate; e.g. index
        // 3 on a 3-item array returns false.
        if (num != null) {
            return num.intValue() >= 0 && num.intValue() < array.items.size() && predicate.apply(array.get(num.intValue()));
        }
        // Without an index, the scan stops at the first element the predicate accepts; an empty
        // array returns false.
        Iterator iterator = array.items.iterator();
        while (iterator.hasNext()) {
            if (predicate.apply((DataValue) iterator.next())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final DataValue toJson() {
        DataObject.Builder builder = DataObject.builder();
        builder.put(this.predicate, "array_contains");
        builder.put(this.index, "index");
        return DataValue.of(builder.build());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ArrayContainsCondition arrayContainsCondition = (ArrayContainsCondition) obj;
        Integer num = this.index;
        if (num != null) {
            if (!num.equals(arrayContainsCondition.index)) {
                return false;
            }
        } else if (arrayContainsCondition.index != null) {
            return false;
        }
        return this.predicate.equals(arrayContainsCondition.predicate);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Integer num = this.index;
        if (num != null) {
            i = num.hashCode();
        }
        // A null index counts as hash 0, so the result is then just the predicate's hash.
        return ((i * 31) + this.predicate.hashCode());
    }
}
