/*
 * Base for values that carry a Name; Factory.create picks the wrapper subclass from the value's
 * runtime class, checking enums, annotations, object arrays and classes in that order and
 * otherwise using ObjectValue.
 */
package obfuscated;

import java.lang.annotation.Annotation;
import java.util.List;

public abstract class ValueWrapper implements Named {
    public static final Factory FACTORY = new Factory(0);
    public final Name name;

    public ValueWrapper(Name name) {
        this.name = name;
    }

    @Override // obfuscated.Named
    public final Name getName() {
        return this.name;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(int ignored) {
            this();
        }

        public static ValueWrapper create(Object obj, Name name) {
            // obj must be non-null, since its class is read first. Primitive arrays such as int[]
            // are not Object[], so they become ObjectValue, while a String[] becomes ArrayValue.
            Class cls = obj.getClass();
            List knownClasses = ReflectClasses.knownClasses;
            if (Enum.class.isAssignableFrom(cls)) {
                return new EnumValue(name, (Enum) obj);
            }
            if (obj instanceof Annotation) {
                return new AnnotationValue(name, (Annotation) obj);
            }
            if (obj instanceof Object[]) {
                return new ArrayValue(name, (Object[]) obj);
            }
            if (obj instanceof Class) {
                return new KClassValue(name, (Class) obj);
            }
            return new ObjectValue(obj, name);
        }
    }
}
