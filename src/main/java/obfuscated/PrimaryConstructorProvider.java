/*
 * Lazily supplies the primary constructor descriptor for a ProtoBackedClass. Singleton kinds get a
 * synthesized default constructor with no parameters and no annotations; other classes use the
 * first constructor in the class proto whose flags do not mark it secondary, loaded through the
 * class context's member deserializer. The result is null when no such constructor exists.
 */
package obfuscated;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

class PrimaryConstructorProvider implements Function0 {
    public final ProtoBackedClass outer;

    public PrimaryConstructorProvider(ProtoBackedClass outer) {
        this.outer = outer;
    }

    @Override
    public final Object invoke() {
        // Stays null and is returned when the constructor list is empty or every entry is
        // secondary.
        ClassConstructor result = null;
        int i = ProtoBackedClass.initMarker;
        ProtoBackedClass classEntry = this.outer;
        fW3.g(classEntry, "this$0");
        if (classEntry.kind.isSingleton()) {
            SourceRef source = SourceRef.NONE;
            if (classEntry == null) {
                ConstructorFactory.reportNull(20);
                throw null;
            } else if (source == null) {
                ConstructorFactory.reportNull(21);
                throw null;
            } else {
                AnnotationSet.companion.getClass();
                AnnotationSet annotations = AnnotationSet.Defaults.EMPTY;
                Ax0.a kind = Ax0.a.DECLARATION;
                // The constructor is built with empty annotations, DECLARATION kind and the NONE
                // source, then gets an empty parameter list, a visibility and the class's default
                // type as return type.
                ConstructorFactory.DefaultConstructor constructor = new ConstructorFactory.DefaultConstructor(classEntry, null, annotations, true, kind, source);
                List list = Collections.EMPTY_LIST;
                int marker = DescriptorChecks.initMarker;
                ClassKindType classKind = classEntry.getKind();
                Visibility visibility;
                // Enum classes and singleton kinds get a private constructor; otherwise sealed
                // classes are private, anonymous objects get default visibility, and all others
                // are public.
                if (classKind != ClassKindType.ENUM_CLASS && !classKind.isSingleton()) {
                    if (DescriptorChecks.isSealedClass(classEntry)) {
                        visibility = Visibilities.PRIVATE;
                        if (visibility == null) {
                            DescriptorChecks.reportNull(51);
                            throw null;
                        }
                    } else if (DescriptorChecks.isAnonymousObject(classEntry)) {
                        visibility = Visibilities.DEFAULT;
                        if (visibility == null) {
                            DescriptorChecks.reportNull(52);
                            throw null;
                        }
                    } else {
                        visibility = Visibilities.PUBLIC;
                        if (visibility == null) {
                            DescriptorChecks.reportNull(53);
                            throw null;
                        }
                    }
                } else {
                    visibility = Visibilities.PRIVATE;
                    if (visibility == null) {
                        DescriptorChecks.reportNull(49);
                        throw null;
                    }
                }
                constructor.initialize(list, visibility);
                constructor.setReturnType(classEntry.getDefaultType());
                return constructor;
            }
        }
        List list = classEntry.classProto.getConstructorList();
        fW3.f(list, "getConstructorList(...)");
        Iterator iterator = ((Iterable) list).iterator();
        Object o;
        ClassProtos.Constructor candidate;
        // The primary constructor is the first one not flagged as secondary.
        do {
            // Walks constructors in list order and stops at the first non-secondary one; e.g.
            // [secondary, primary, secondary] picks the second.
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
            candidate = (ClassProtos.Constructor) o;
        } while (ProtoFlags.IS_SECONDARY.get(candidate.getFlags()));
        ClassProtos.Constructor primary = (ClassProtos.Constructor) o;
        // Only the first non-secondary entry is loaded; later constructors are ignored here.
        return primary != null ? classEntry.context.memberDeserializer.loadConstructor(primary, true) : result;
    }
}
