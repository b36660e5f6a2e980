/*
 * Chains two TypeMappings into one. A flag reports true when either part reports it. Annotation
 * filtering and top-level type preparation run through first, and first's result is then fed to
 * second. A lookup asks first and consults second only when first returns null. Because first's
 * output becomes second's input, swapping the two parts can change the results.
 */
package obfuscated;

public final class CompositeTypeEnhancement extends TypeMapping {
    public final TypeMapping first;
    public final TypeMapping second;
    /**
     * Companion keeps no state, and the int passed to its public constructor is ignored.
     */
    public static final CompositeTypeEnhancement.Companion EMPTY = new CompositeTypeEnhancement.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

    public CompositeTypeEnhancement(TypeMapping first, TypeMapping second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasCapturedApproximation() {
        // Short-circuits, so second is not asked when first already reports true.
        return this.first.hasCapturedApproximation() || this.second.hasCapturedApproximation();
    }

    @Override
    public final boolean hasContravariantApproximation() {
        return this.first.hasContravariantApproximation() || this.second.hasContravariantApproximation();
    }

    @Override
    public final AnnotationSet filterAnnotations(AnnotationSet annotations) {
        NullChecks.checkNotNullParameter(annotations, "annotations");
        AnnotationSet annotations2 = this.first.filterAnnotations(annotations);
        return this.second.filterAnnotations(annotations2);
    }

    @Override
    public final TypeProjectionEntry get(TypeDescriptor eb) {
        TypeProjectionEntry enhancementForCurrent = this.first.get(eb);
        // A non-null entry from first wins even if second also has one. If first returns entry A
        // and second entry B, the result is A. Null comes back only when both are null.
        return enhancementForCurrent == null ? this.second.get(eb) : enhancementForCurrent;
    }

    @Override
    public final TypeDescriptor prepareTopLevelType(TypeDescriptor topLevelType, VarianceKind position) {
        NullChecks.checkNotNullParameter(topLevelType, "topLevelType");
        NullChecks.checkNotNullParameter(position, "position");
        TypeDescriptor firstEnhancedType = this.first.prepareTopLevelType(topLevelType, position);
        return this.second.prepareTopLevelType(firstEnhancedType, position);
    }
}
