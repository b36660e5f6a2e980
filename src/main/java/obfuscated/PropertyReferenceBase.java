/*
 * Base for property references: the reflected form comes from the reflection factory, and the
 * getter is taken from that reflected property.
 */
package obfuscated;

public abstract class PropertyReferenceBase extends ReflectedReference implements ReflectiveProperty {
   public PropertyReferenceBase() {
   }

   @Override
   public final ReflectedCallable computeReflected() {
      return ReflectionSupport.factory.property(this);
   }

   @Override
   public final Object invoke() {
      // Calling the reference as a function returns the property's value through get.
      return this.get();
   }

   @Override
   public final ReflectiveProperty.Getter getGetter() {
      return ((ReflectiveProperty)this.getReflected()).getGetter();
   }

   public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
