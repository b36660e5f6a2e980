/*
 * Creates an empty EnumMap keyed by the first type argument of a parameterized map type. For
 * EnumMap<Color, String> that argument is Color.class, so get returns new EnumMap(Color.class). A
 * raw class, or a first argument that is not a Class (such as a wildcard), throws
 * InvalidTypeException.
 */
package obfuscated;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

class EnumMapFactory implements Supplier<Object> {

    public final Type type;


    public EnumMapFactory(Type type) {

        this.type = type;
    }


    @Override
    public final Object get() {

        Type type = this.type;

        if (type instanceof ParameterizedType) {

            Type value = ((ParameterizedType) type).getActualTypeArguments()[0];

            if (value instanceof Class) {

                return new EnumMap((Class) value);

            } else {

                throw new InvalidTypeException("Invalid EnumMap type: " + type.toString());
            }

        } else {

            throw new InvalidTypeException("Invalid EnumMap type: " + type.toString());
        }
    }
}
