/*
 * Maps a type parameter to a TypeParameterRef using the resolver's index table, and returns null
 * for parameters the table lacks. For a known parameter it builds a child ClassContext, replaces
 * its annotations with those of the containing declaration, and shifts the index by
 * typeParameterOffset.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class TypeParameterLookup2 implements Function1 {
    public final LazyTypeParameterResolver resolver;

    public TypeParameterLookup2(LazyTypeParameterResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object obj) {
        TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) obj;
        LazyTypeParameterResolver lazyTypeParameterResolver = this.resolver;
        Intrinsics.checkNotNullParameter(lazyTypeParameterResolver, "this$0");
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Integer num = (Integer) lazyTypeParameterResolver.typeParameterIndices.get(typeParameter);
        if (num == null) {
            return null;
        }
        int iIntValue = num.intValue();
        ClassContext context = lazyTypeParameterResolver.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A new child context is built on each call; it shares the parent's components and
        // qualifiers holder and takes the resolver as its second argument.
        ClassContext childContext = new ClassContext(context.components, lazyTypeParameterResolver, (ValueHolder5) context.qualifiersHolder);
        DeclarationDescriptor containingDeclaration = lazyTypeParameterResolver.containingDeclaration;
        ClassContext annotatedContext = InnerClassesKt.replaceAnnotations(childContext, containingDeclaration.getAnnotations());
        // The table index is relative and typeParameterOffset makes it absolute, so offset 2 with
        // table index 1 gives 3.
        int index = lazyTypeParameterResolver.typeParameterOffset + iIntValue;
        return new TypeParameterRef(annotatedContext, typeParameter, index, containingDeclaration);
    }
}
