/*
 * Deferred computation that, when invoked, merges extra annotations into the context's default
 * type qualifiers.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class CopyDefaultsLambda implements Function0 {
   public final DeclarationContext context;
   public final AnnotationSet annotations;

   public CopyDefaultsLambda(DeclarationContext context, AnnotationSet annotations) {
      this.context = context;
      this.annotations = annotations;
   }

   @Override
   public final Object invoke() {
      DeclarationContext context = this.context;
      Intrinsics.checkNotNullParameter(context, "$this_copyWithNewDefaultTypeQualifiers");
      AnnotationSet annotations = this.annotations;
      Intrinsics.checkNotNullParameter(annotations, "$additionalAnnotations");
      ResolverComponents components = context.components;
      // The qualifiers are read through the context's lazy holder only when invoke runs, so
      // constructing this lambda never touches them.
      TypeQualifiers qualifiers = (TypeQualifiers)((LazyValue)context.lazyQualifiers).getValue();
      return components.qualifierResolver.withAdditionalAnnotations(qualifiers, annotations);
   }
}
