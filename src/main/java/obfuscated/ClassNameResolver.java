/*
 * Computes a reflected class's simple name. Anonymous classes yield null. For local classes, the
 * part of the Java simple name up to the enclosing method or constructor name plus '$' is cut off,
 * or the part up to a dollar when there is no enclosing member. All other classes take the
 * descriptor's short name.
 */
package obfuscated;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

class ClassNameResolver implements Function0 {
    public final ReflectedClass owner;
    public final ReflectedClass.Data data;

    public ClassNameResolver(ReflectedClass.Data data, ReflectedClass owner) {
        this.owner = owner;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PropertyReference[] delegatedProperties = ReflectedClass.Data.delegatedProperties;
        ReflectedClass owner = this.owner;
        Class cls = owner.javaClass;
        if (cls.isAnonymousClass()) {
            return null;
        }
        TypeDescriptor2 descriptor = owner.getDescriptor();
        if (descriptor.isLocal) {
            // Local classes: strip the enclosing member's name from the simple name.
            String simpleName = cls.getSimpleName();
            // The enclosing method is checked before the enclosing constructor. For example, a
            // simple name "run$Helper" with enclosing method "run" gives "Helper".
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringOps.substringAfter(simpleName, enclosingMethod.getName() + '$');
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringOps.substringAfter(simpleName, enclosingConstructor.getName() + '$');
            }
            // Used when a local class has neither an enclosing method nor an enclosing
            // constructor.
            return StringOps.substringAfterDollar(simpleName);
        }
        String name = descriptor.shortName().asString();
        return name;
    }
}
