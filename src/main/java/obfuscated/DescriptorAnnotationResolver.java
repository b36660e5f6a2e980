/*
 * Adapts type descriptors to the AbstractTypeParts contract for AnnotationEntry, keeping the
 * container, two flags and the resolver context given at construction. Each overriding method
 * either casts the abstract marker it receives to TypeDescriptor or tests it against
 * JavaTypeParameter, then answers from that descriptor. Other methods answer from the context
 * instead: default qualifiers come from its lazy value and the qualifier resolver from its
 * components. getAnnotationOwner and getContainerModule return that same resolver.
 */
package obfuscated;

@GeneratedMarker
final class DescriptorAnnotationResolver extends AbstractTypeParts<AnnotationEntry> {
    public final TypeContainer container;
    public final boolean fromJava;
    public final ResolverContext containerContext;
    public final ApplicabilityType moduleLazy;
    public final boolean isIncludeAnnotation;

    public DescriptorAnnotationResolver(TypeContainer container, boolean fromJava, ResolverContext containerContext, ApplicabilityType moduleLazy, boolean isIncludeAnnotation) {
        super();
        // The null check runs first, so a null context fails before any state is set.
        NullChecks.checkNotNullParameter(containerContext, "containerContext");
        this.container = container;
        this.fromJava = fromJava;
        this.containerContext = containerContext;
        this.moduleLazy = moduleLazy;
        this.isIncludeAnnotation = isIncludeAnnotation;
    }

    @Override
    public final DefaultQualifiers getContainerValue() {
        // The lazy value is read on every call; the casts require the field to hold a LazyValue
        // whose value is a DefaultQualifiers, else ClassCastException.
        return (DefaultQualifiers)((LazyValue)this.containerContext.defaultQualifiers).getValue();
    }

    @Override
    public final QualifierResolver getAnnotationOwner() {
        return this.getContainerModule();
    }

    @Override
    public final AnnotationSet getAnnotationsOf(TypeMarker annotated) {
        NullChecks.checkNotNullParameter(annotated, "<this>");
        // Any marker that is not a TypeDescriptor fails the cast with ClassCastException.
        return ((TypeDescriptor)annotated).getAnnotations();
    }

    @Override
    public final boolean isAnnotationIncluded() {
        return this.isIncludeAnnotation;
    }

    @Override
    public final boolean isClassifierType(TypeParameterMarker type) {
        NullChecks.checkNotNullParameter(type, "<this>");
        // True only for Java type parameters; every other marker implementation yields false.
        return type instanceof JavaTypeParameter;
    }

    public final QualifierResolver getContainerModule() {
        return this.containerContext.components.qualifierResolver;
    }

    @Override
    public final TypeSystemContext getAnnotationKind() {
        return TypeSystemContext.INSTANCE;
    }

    /**
     * Returns the fully qualified name of the type's classifier when that classifier is a
     * ClassDescriptor, and null for any other classifier or none.
     */
    public final QualifiedName getClassDescriptor(MarkerType descriptor) {
        ClassDescriptor resolveClass;
        NullChecks.checkNotNullParameter(descriptor, "<this>");
        TypeDescriptor type = (TypeDescriptor)descriptor;
        TypeConstant typeConstant = TypeConstants.DEFAULT;
        ClassifierDescriptor classifier = type.getTypeConstructor().getDeclarationDescriptor();
        QualifiedName resolveClass2 = null;
        if(classifier instanceof ClassDescriptor) {
            resolveClass = (ClassDescriptor)classifier;
        }
        else {
            resolveClass = null;
        }
        if(resolveClass != null) {
            resolveClass2 = DescriptorNames.fqNameOf(resolveClass);
        }
        return resolveClass2;
    }

    @Override
    public final TypeDescriptor toAnnotationDescriptor(TypeMarker annotated) {
        NullChecks.checkNotNullParameter(annotated, "<this>");
        // Casts the marker to TypeDescriptor and returns whatever EnhancementUtils reports as its
        // enhancement.
        return EnhancementUtils.enhancementOf(((TypeDescriptor)annotated));
    }
}
