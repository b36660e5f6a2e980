/*
 * Parcelable subtype that adds the NULL string constant and eight nested annotation types, none of
 * which declare any elements.
 */
package obfuscated;

import android.os.Parcelable;

public interface ClassKeep extends Parcelable {
    /**
     * A fixed sentinel text, exposed through ExposedApi for use outside this interface.
     */
    @ExposedApi
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";

    public @interface ParcelClassMarker {
    }

    public @interface ParcelConstructorMarker {
    }

    public @interface ParcelCreatorMarker {
    }

    public @interface ParcelFieldMarker {
    }

    public @interface ParcelMethodMarker {
    }

    public @interface ParcelParamMarker {
    }

    public @interface ParcelResultMarker {
    }

    public @interface ParcelExtraMarker {
    }
}
