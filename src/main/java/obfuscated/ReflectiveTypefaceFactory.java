/*
 * Creates typefaces by reflection. findCreateMethod looks up the declared Typeface method
 * createFromFamiliesWithDefault, whose first parameter is an array of the family class.
 * createFromFamilies wraps one family in such an array and calls that method through the fields
 * set up in the base class.
 */
package obfuscated;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SingletonAnnotation
@Keep2
public class ReflectiveTypefaceFactory extends TypefaceFactoryBase {
    @Override
    public final Typeface createFromFamilies(Object fontFamily) {
        try {
            // A one-element array of the family class matches the array parameter type used in
            // findCreateMethod.
            Object families = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(families, 0, fontFamily);
            // Static call, so the receiver is null; it passes a sans-serif fallback name and -1
            // for both int arguments.
            return (Typeface) this.createMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown as unchecked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance((Class<?>) familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // setAccessible lets invoke reach the method even when it is not public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
