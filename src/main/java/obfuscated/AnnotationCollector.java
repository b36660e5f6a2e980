/*
 * Gathers the named arguments of one annotation as they are visited, then a() turns them into an
 * entry appended to the shared collected list. h stores single values and g stores arrays in the
 * arguments map, keyed by name, so a() must come last because it reads the finished map.
 * Annotations that owner.q reports true for are not added themselves; for those, g copies the
 * nested values of their "value" array straight into collected.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@WR7
public final class AnnotationCollector extends p90.a {
    public final p90 owner;
    public final XR0 resolver;
    public final fS0 annotationClass;
    public final List collected;
    public final XR7 source;
    /**
     * Argument values keyed by name; a later put under the same name replaces the earlier value.
     */
    public final HashMap arguments = new HashMap();

    public AnnotationCollector(p90 owner, XR0 resolver, fS0 annotationClass, List collected, XR7 source) {
        owner.super();
        this.owner = owner;
        this.resolver = resolver;
        this.annotationClass = annotationClass;
        this.collected = collected;
        this.source = source;
    }

    @Override
    public final void a() {
        HashMap argumentMap = this.arguments;
        d0 ownerLoader = this.owner;
        ownerLoader.getClass();
        fS0 annotationClass = this.annotationClass;
        fW3.g(argumentMap, "arguments");
        HU7.a_4.getClass();
        boolean skip = false;
        // For the annotation class equal to HU7.c, the class named by its "value" argument is also
        // checked with owner.q, and a match suppresses this annotation; any other value type
        // leaves skip false.
        if (annotationClass.equals(HU7.c)) {
            v44.b.b_2 classValue = null;
            Object valueArgument = argumentMap.get(je5.f("value"));
            Eh1 eh = valueArgument instanceof v44 ? (v44) valueArgument : null;
            if (eh != null) {
                Object value = eh.a_4;
                if (value instanceof v44.b.b_2) {
                    classValue = (v44.b.b_2) value;
                }
                if (classValue != null) {
                    skip = ownerLoader.q(classValue.a.a);
                }
            }
        }
        // Either check being true ends the method here, so nothing is added for this annotation.
        if (skip || ownerLoader.q(annotationClass)) {
            return;
        }
        // The resolver's t() result, the whole argument map and the source are combined into one
        // entry and appended.
        yu annotation = new yu(this.resolver.t(), argumentMap, this.source);
        this.collected.add(annotation);
    }

    @Override
    public final void h(je5 name, Eh1 value) {
        this.arguments.put(name, value);
    }

    /**
     * If LZ1.b finds a parameter for name on the resolver, the elements become a list via GX0.b
     * and are stored with the parameter's type, replacing any earlier value under name.
     */
    @Override
    public final void g(ArrayList elements, je5 name) {
        fW3.g(elements, "elements");
        s79 parameter = LZ1.b(name, this.resolver);
        if (parameter != null) {
            HashMap hashMap = this.arguments;
            Gh1 constantFactory = Gh1.a;
            List values = GX0.b(elements);
            Eb4 type = parameter.getType();
            fW3.f(type, "getType(...)");
            constantFactory.getClass();
            fW3.g(values, "value");
            hashMap.put(name, new XX8(values, type));
            return;
        }
        fS0 classId = this.annotationClass;
        // With no such parameter, the array is kept only for an annotation class that owner.q
        // accepts, and only under the name "value"; otherwise it is dropped.
        if (this.owner.q(classId)) {
            if (!fW3.c(name.b(), "value")) {
                return;
            }
            // Only the nested annotations of the container's "value" array are collected.
            List list = this.collected;
            ArrayList arrayList = new ArrayList();
            for (Object next : elements) {
                if (next instanceof Lu) {
                    arrayList.add(next);
                }
            }
            // Each kept element's a_4 value is appended to collected directly; if owner.q still
            // reports true in a(), the container itself is left out.
            for (Object item : arrayList) {
                list.add((xu) ((Lu) item).a_4);
            }
        }
    }
}
