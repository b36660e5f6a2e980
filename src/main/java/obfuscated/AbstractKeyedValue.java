/*
 * Gives keyed responses value-based equality and hashing, computed over the fields returned by
 * getFieldMappings and counting only fields that are set. It also reports that no value object is
 * present and returns zero as its parcel content flags.
 */
package obfuscated;

import java.util.Collection;
import java.util.Iterator;

@InternalApi
@ApiMarker
public abstract class AbstractKeyedValue extends KeyedResponse implements Parcelable
{
    @InternalApi
    public AbstractKeyedValue() {
    }

    @Override
    public Object getValueObject() {
        return null;
    }

    @Override
    public boolean isValueObjectSet() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Accepts o when it is an instance of this object's runtime class or of one of its
        // subclasses.
        if (!this.getClass().isInstance(o)) {
            return false;
        }
        final KeyedResponse other = (KeyedResponse)o;
        // A field set on one side but not on the other makes the two objects unequal. A field
        // unset on both sides is skipped.
        for (final KeyedResponse.Field field : (Collection<KeyedResponse.Field>) this.getFieldMappings().values()) {
            if (this.isFieldSet(field)) {
                if (!other.isFieldSet(field) || !ObjectHelper.equal(this.getFieldValue(field), other.getFieldValue(field))) {
                    return false;
                }
                continue;
            }
            if (other.isFieldSet(field)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        final Iterator iterator = this.getFieldMappings().values().iterator();
        while (iterator.hasNext()) {
            final KeyedResponse.Field field = (KeyedResponse.Field)iterator.next();
            if (this.isFieldSet(field)) {
                final Object value = this.getFieldValue(field);
                // Set fields must hold non-null values. With values hashing to 2 and then 3, the
                // fold gives (0*31+2)*31+3 = 65, and the order follows the iteration of the
                // mapping's values.
                Preconditions3.checkNotNull(value);
                hash = hash * 31 + value.hashCode();
            }
        }
        return hash;
    }
}
