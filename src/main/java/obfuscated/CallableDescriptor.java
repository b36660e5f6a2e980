/*
 * Declares a callable descriptor that can be copied with a new owner, modality and visibility. It
 * exposes its original and its kind, and its overridden descriptors can be both read and replaced.
 */
package obfuscated;

import java.util.Collection;

public interface CallableDescriptor extends CallableDescriptor2, MemberLike {
   CallableDescriptor copy(XR0 owner, ModalityKind modality, VisibilityKind visibility);

   CallableDescriptor getOriginal();

   CallableDescriptor.Kind getKind();

   @Override
   Collection getOverriddenDescriptors();

   void setOverriddenDescriptors(Collection descriptors);

   public static enum Kind {
      DECLARATION,
      FAKE_OVERRIDE,
      DELEGATION,
      SYNTHESIZED;
   }
}
