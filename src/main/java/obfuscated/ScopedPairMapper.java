/*
 * Function object that expands a type entry into one entry per type argument, each holding that
 * argument's type, the merged qualifiers and the type parameter at the same position. It returns
 * null when the entry has no type, when no type constructor is found, or when the owner skips raw
 * arguments and the type is raw.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

// Maps a type entry to one entry per type argument, paired with the matching constructor parameter.
class ScopedPairMapper implements Function1 {
    public final SignatureParts owner;
    public final TypeSystemContext typeSystem;

    public ScopedPairMapper(SignatureParts owner, TypeSystemContext typeSystem) {
        this.owner = owner;
        this.typeSystem = typeSystem;
    }

    @Override
    public final Object invoke(Object o) {
        SignatureParts.TypeEntry it = (SignatureParts.TypeEntry) o;
        NullChecks.checkParameter(this.owner, "this$0");
        NullChecks.checkParameter(this.typeSystem, "$this_with");
        NullChecks.checkParameter(it, "it");
        // A raw type is expanded only if the owner does not skip raw arguments; a null type always
        // leads to null.
        if ((!this.owner.skipRawArguments() || it.type == null || !this.typeSystem.isRawType(it.type)) && it.type != null) {
            TypeConstructorRef constructor = this.typeSystem.typeConstructor(it.type);
            if (constructor != null) {
                Iterable parameters = (Iterable) this.typeSystem.parameters(constructor);
                Iterable arguments = (Iterable) this.typeSystem.arguments(it.type);
                Iterator parameterIterator = parameters.iterator();
                Iterator argumentIterator = arguments.iterator();
                // Initial capacity is the smaller of the two sizes, with 10 used wherever
                // sizeOrDefault falls back to its default.
                ArrayList arrayList = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(parameters, 10), CollectionUtils.sizeOrDefault(arguments, 10)));
                // Pairing stops at the shorter sequence, so extra parameters or arguments are
                // dropped; e.g. 2 parameters and 3 arguments give 2 entries.
                while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                    TypeParameterRef parameter = (TypeParameterRef) parameterIterator.next();
                    TypeArgumentRef argument = (TypeArgumentRef) argumentIterator.next();
                    // A star projection carries no argument type, so its entry gets a null type
                    // and keeps the outer qualifiers unchanged.
                    if (this.typeSystem.isStarProjection(argument)) {
                        DefaultQualifiers qualifiers = it.qualifiers;
                        arrayList.add(new SignatureParts.TypeEntry(null, qualifiers, parameter));
                    } else {
                        ResolvedType argumentType = this.typeSystem.argumentType(argument);

                        // Otherwise the outer qualifiers are merged with those taken from the
                        // argument type's annotations.
                        arrayList.add(new SignatureParts.TypeEntry(argumentType, this.owner.qualifierMerger().merge(it.qualifiers, this.owner.extractAnnotations(argumentType)), parameter));
                    }
                }
                return arrayList;
            }
        }
        return null;
    }
}
