/*
 * Reads a typed Parcelable extra from an Intent: API 34 and later use the typed platform lookup in
 * TypedExtraImpl, while earlier versions read untyped and drop values of the wrong class.
 */
package obfuscated;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

public final class IntentExtras {
    private IntentExtras() {
    }

    public static Object getParcelableExtraCompat(Intent intent, String name, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return TypedExtraImpl.getTypedExtra(intent, name, cls);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra(name);
        // A missing extra is null, and isInstance(null) is false, so both cases return null.
        if (cls.isInstance(parcelableExtra)) {
            return parcelableExtra;
        }
        return null;
    }

    @SingletonAnnotation
    public static class TypedExtraImpl {
        private TypedExtraImpl() {
        }

        public static Object getTypedExtra(Intent intent, String name, Class cls) {
            return intent.getParcelableExtra(name, cls);
        }
    }
}
