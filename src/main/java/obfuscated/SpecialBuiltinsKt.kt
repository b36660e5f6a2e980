/*
 * Decides whether a callable corresponds to a special builtin member, and if so finds its special
 * signature or name. It also decides whether a class inherits such a member through a non-builtin
 * superclass. The descriptor lookups first require a name in a special short-name set, then search
 * overridden descriptors with a filter chosen by descriptor kind. overridesSpecialCallable walks a
 * class's superclass chain and runs a breadth-first supertype search for each class. When a search
 * reaches the member's container type, it substitutes type arguments back along the path that was
 * found.
 */
package obfuscated

import java.util.ArrayDeque

/**
 * Returns null unless the descriptor is builtin and has a special overridden descriptor. The
 * original of that overridden descriptor then decides which signature lookup applies.
 */
fun getSpecialSignature(descriptor: FunctionDescriptor): String? {
    val specialCallableDescriptor =
        if (BuiltIns.isBuiltIn(descriptor)) getBuiltinSpecialDescriptor(descriptor)
        else null

    // This elvis return covers two cases: a non-builtin descriptor, and a builtin one with no
    // special override.
    val originalForwardingDescriptor = specialCallableDescriptor?.original
        ?: return null

    // A Router gets its signature from PropertySignatures. A PropertyDescriptor maps its computed
    // signature to a special name through SpecialSignatures.namesBySignature. Any other kind
    // yields null.
    return if (originalForwardingDescriptor is Router) PropertySignatures.getSignature(
        originalForwardingDescriptor
    )
    else if (originalForwardingDescriptor is PropertyDescriptor) {
        val signature = SignatureUtils.signatureOf(originalForwardingDescriptor)
        // A null signature, or one absent from the map, leaves name null, so null is returned.
        val name = if (signature == null) null else SpecialSignatures.namesBySignature[signature]
        name?.asString()
    }
    else
        null
}

/**
 * Returns the first overridden descriptor accepted by the matching filter, or null when neither
 * the name nor the original's name is one of the special short names.
 */
fun getBuiltinSpecialDescriptor(descriptor: Request): Request? =
    if (descriptor.getName() in SpecialSignatures.shortNames ||
        descriptor.original.getName() in
        SpecialPropertyNames.shortNames
    ) {
        // Routers and accessors search overrides of Router type, and properties search
        // PropertyDescriptor overrides, each with its own filter. Any other descriptor kind gives
        // null even when the name matches.
        when (descriptor) {
            is Router, is AccessorDescriptor ->
                descriptor.findOverridden<Router>(BU7.a)

            is PropertyDescriptor ->
                descriptor.findOverridden<PropertyDescriptor>(CU7.a)

            else ->
                null
        }
    } else
        null

/**
 * Same as [getBuiltinSpecialDescriptor], falling back to the builtin special-name check.
 */
fun getSpecialDescriptorOrNull(descriptor: Request): Request? =
    getBuiltinSpecialDescriptor(descriptor)
        ?: if (BuiltinSpecialFilter.isBuiltinSpecialName(descriptor.getName()))
            /**
             * Reached only when the first lookup returns null. The descriptor's own name must then
             * pass isBuiltinSpecialName before its overrides are searched with a third filter.
             */
            descriptor.findOverridden<Request>(DU7.a)
        else
            null

/**
 * Walks the superclasses of thisClass, starting above it, for the first one whose supertype graph
 * reaches the class that declares specialCallableDescriptor. That first class decides the answer:
 * true if it is not builtin, false if it is. The result is also false when the chain ends without
 * such a class. The cast on the next line throws ClassCastException when the container is not a
 * ClassDescriptor.
 */
fun overridesSpecialCallable(thisClass: ClassDescriptor, specialCallableDescriptor: Request): Boolean {
    val classDescriptor = specialCallableDescriptor.getContainingDeclaration() as ClassDescriptor
    val superClassType = classDescriptor.defaultType
    var currentClass: ClassDescriptor? = DescriptorUtils.superClassOf(thisClass)
    while (currentClass != null) {
        // Foreign class descriptors are stepped over without a supertype search.
        if (currentClass is ForeignClassDescriptor) {
            currentClass = DescriptorUtils.superClassOf(currentClass)
            continue
        }

        val defaultType = currentClass.defaultType
        if (defaultType == null) {
            // report of the null supertype search argument
            val args = arrayOfNulls<Any>(3)
            // The selector is the constant 0, which matches no listed case in either when. The
            // message therefore names parameter subtype of
            // TypeCheckingProcedure.findCorrespondingSupertype.
            args[0] = when (0) {
                1, 3, 18, 20 -> "supertype"
                4 -> "typeCheckingProcedureCallbacks"
                5, 8, 23 -> "parameter"
                6, 9 -> "argument"
                7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11 -> "type1"
                12 -> "type2"
                13 -> "typeParameter"
                14 -> "typeArgument"
                15 -> "typeParameterVariance"
                16 -> "typeArgumentVariance"
                21 -> "subtypeArgumentProjection"
                22 -> "supertypeArgumentProjection"
                else -> "subtype"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
            when (0) {
                5, 6 -> args[2] = "getOutType"
                7, 10 -> {}
                8, 9 -> args[2] = "getInType"
                11, 12 -> args[2] = "equalTypes"
                13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
                17, 18 -> args[2] = "isSubtypeOf"
                19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
                21, 22, 23 -> args[2] = "capture"
                else -> args[2] = "findCorrespondingSupertype"
            }
            throw IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            )
        }

        // breadth-first search for the supertype with the container's type constructor
        var substitutedSuperType: ResolvedType? = null
        // Each node keeps its parent, so the path from the class's own type to the matching
        // supertype can be replayed for substitution.
        val callbacks = TypeCheckCallbacks()
        val queue = ArrayDeque<SupertypeNode>()
        queue.add(SupertypeNode(defaultType, null))
        val superConstructor = superClassType.typeConstructor()
        while (!queue.isEmpty()) {
            val node = queue.poll()
            var type = node.type
            val constructor = type.typeConstructor()
            // A type with a different constructor enqueues all of its direct supertypes. The first
            // dequeued type whose constructor matches ends the search, so the nearest match in
            // breadth order is used.
            if (!callbacks.sameConstructors(constructor, superConstructor)) {
                for (supertype in constructor.supertypes()) {
                    queue.add(SupertypeNode(supertype, node))
                }
                continue
            }

            // Walks from the match up to the root, substituting each ancestor's type arguments
            // into the type. Nullability accumulates along the way: if any type on the path is
            // nullable, the result is nullable.
            var nullable = type.isNullable()
            var parent = node.parent
            while (parent != null) {
                val parentType = parent.type
                // If an ancestor has any non-invariant argument, substitution goes through
                // capturing, and the type becomes the upper bound of its captured-type
                // approximation. Otherwise plain substitution with the ancestor's arguments is
                // used.
                type = if (parentType.arguments().any { it.projectionKind() != Variance.INVARIANT }) {
                    CapturedTypeApproximation.approximate(
                        TypeSubstitutor.create(
                            CapturingSubstitutions.withCapturing(
                                TypeConstructorSubstitution.create(parentType.typeConstructor(), parentType.arguments())
                            )
                        ).substitute(type, Variance.INVARIANT)
                    ).upper as TypeRef
                } else {
                    TypeSubstitutor.create(
                        TypeConstructorSubstitution.create(parentType.typeConstructor(), parentType.arguments())
                    ).substitute(type, Variance.INVARIANT)
                }
                nullable = nullable || parentType.isNullable()
                parent = parent.parent
            }

            val substTypeConstructor = type.typeConstructor()
            // Substitution must keep the container's constructor; a mismatch throws AssertionError
            // describing both constructors and their equals result.
            if (!callbacks.sameConstructors(substTypeConstructor, superConstructor)) {
                throw AssertionError(
                    "Type constructors should be equals!\n" +
                            "substitutedSuperType: " + TypeDebug.describe(substTypeConstructor) + ", \n\n" +
                            "supertype: " + TypeDebug.describe(superConstructor) + " \n" +
                            substTypeConstructor.equals(superConstructor)
                )
            }
            substitutedSuperType = TypeNullability.withNullability(type, nullable)
            break
        }

        // The first class whose supertypes reach the container decides the result, so a builtin
        // class at this point ends the walk with false rather than moving on.
        if (substitutedSuperType != null) {
            return !BuiltIns.isBuiltIn(currentClass)
        }
        // No supertype of this class matched, so the walk moves on to its superclass.
        currentClass = DescriptorUtils.superClassOf(currentClass)
    }
    return false
}
