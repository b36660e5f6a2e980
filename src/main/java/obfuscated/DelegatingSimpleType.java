/*
 * Wraps a simple type so that it reports itself as a type parameter that is not marked nullable.
 * Attribute changes are forwarded to the delegate and the result is wrapped again. substitute
 * unwraps a replacement and makes it non-null, keeping this wrapper only around type-parameter
 * types. A bounded replacement has each bound handled that way on its own.
 */
package obfuscated;

public final class DelegatingSimpleType extends DelegatingTypeBase implements TypeParameterLike {
   public final Unit2 delegate;

   public DelegatingSimpleType(Unit2 delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public Unit2 getDelegateType() {
      return this.delegate;
   }

   @Override
   public DelegatingTypeBase replaceDelegate(Unit2 delegate) {
      return new DelegatingSimpleType(delegate);
   }

   @Override
   public ResolvedType withAttributes(AttributeSet2 newAttributes) {
      return new DelegatingSimpleType(this.delegate.withSimpleAttributes(newAttributes));
   }

   @Override
   public boolean isMarkedNullable() {
      return false;
   }

   /**
    * withNullability(true) returns the delegate made nullable, which drops the wrapper.
    * withNullability(false) returns this instance unchanged, since the wrapper already reports
    * itself as not nullable.
    */
   @Override
   public Unit2 withNullability(boolean nullable) {
      return (Unit2)(nullable ? this.delegate.withNullability(true) : this);
   }

   @Override
   public boolean isTypeParameter() {
      return true;
   }

   @Override
   public Unit2 withSimpleAttributes(AttributeSet2 newAttributes) {
      return new DelegatingSimpleType(this.delegate.withSimpleAttributes(newAttributes));
   }

   // Makes the replacement non-null and keeps type parameters wrapped in this type.
   @Override
   public ResolvedType substitute(TypeDescriptor replacement) {
      ResolvedType unwrapped = replacement.getDelegate();
      boolean typeParameter = TypeChecks.isTypeParameterType(unwrapped);
      boolean wrap = true;
      ResolvedType result;
      // A replacement that is neither a type parameter nor nullable is returned as it is, with no
      // wrapper.
      if (!typeParameter && !TypeChecks.isNullableType(unwrapped)) {
         result = unwrapped;
      } else if (unwrapped instanceof Unit2) {
         Unit2 simple = (Unit2)unwrapped;
         Unit2 notNull = simple.withNullability(false);
         // For example, a nullable simple type that is not a type parameter comes back as its
         // non-null form and unwrapped. A type-parameter simple type comes back non-null and
         // inside a new wrapper.
         if (!TypeChecks.isTypeParameterType(simple)) {
            wrap = false;
         }

         result = notNull;
         if (wrap) {
            result = new DelegatingSimpleType(notNull);
         }
      } else {
         // Only simple and bounded types are handled. Any other kind raises IllegalStateException,
         // and the message names the type.
         if (!(unwrapped instanceof BoundedType)) {
            StringBuilder message = new StringBuilder();
            message.append("Incorrect type: ");
            message.append(unwrapped);
            throw new IllegalStateException(message.toString().toString());
         }

         BoundedType bounded = (BoundedType)unwrapped;
         Unit2 lower = bounded.lowerBound;
         Unit2 lowerNotNull = lower.withNullability(false);
         if (TypeChecks.isTypeParameterType(lower)) {
            lower = new DelegatingSimpleType(lowerNotNull);
         } else {
            lower = lowerNotNull;
         }

         Unit2 upper = bounded.upperBound;
         Unit2 upperNotNull = upper.withNullability(false);
         if (TypeChecks.isTypeParameterType(upper)) {
            upper = new DelegatingSimpleType(upperNotNull);
         } else {
            upper = upperNotNull;
         }

         // The two adjusted bounds are combined into a new bounded type. The enhancement attached
         // to the original replacement is carried over onto it.
         result = TypeEnhancements.wrap(BoundedTypes.create(lower, upper), TypeEnhancements.enhancementOf(unwrapped));
      }

      return result;
   }
}
