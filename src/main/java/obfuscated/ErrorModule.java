/*
 * Implements a singleton module node with no content. Most of its queries return an empty result,
 * null, false or the module itself. Its builtins are the one real value, created lazily on the
 * first getBuiltIns call. getPackage is the only method that always throws.
 */
package obfuscated;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ErrorModule implements ModuleNode {
   public static final ErrorModule INSTANCE = new ErrorModule();
   public static final DeclName ERROR_NAME = DeclName.special(SpecialName.ERROR_MODULE.asString());
   public static final EmptyItemList subPackages = EmptyItemList.INSTANCE;
   public static final LazyValue builtInsLazy;

   static {
      UpdateReason reason = UpdateReason.INSTANCE;
      // The builtins provider runs only when the lazy value is first read.
      builtInsLazy = LazyFactory.create(BuiltInsProvider.INSTANCE);
   }

   private ErrorModule() {
   }

   @Override
   public final boolean isFriend(ModuleNode targetModule) {
      // The argument is null-checked before the fixed false answer, so a null target still throws.
      NullChecks.checkParameter(targetModule, "targetModule");
      return false;
   }

   @Override
   public final Object accept(NodeVisitor visitor, Object data) {
      return null;
   }

   @Override
   public final PackageNode getPackage(QualifiedName fqName) {
      NullChecks.checkParameter(fqName, "fqName");
      // Callers must not ask this module for a package, because every call fails right after the
      // name check.
      throw new IllegalStateException("Should not be called!");
   }

   @Override
   public final DeclarationNode getContainingDeclaration() {
      // The module reports itself as its containing declaration, while getOwner reports null.
      return this;
   }

   @Override
   public final DeclarationNode getOwner() {
      return null;
   }

   @Override
   public final Object getCapability(ModuleCapability capability) {
      NullChecks.checkParameter(capability, "capability");
      return null;
   }

   @Override
   public final AnnotationSet getAnnotations() {
      AnnotationSet.COMPANION.getClass();
      return AnnotationSet.Companion.EMPTY;
   }

   @Override
   public final DeclName getName() {
      return ERROR_NAME;
   }

   @Override
   public final BuiltIns getBuiltIns() {
      // The first call creates the builtins, and later calls return that same value.
      return (BuiltIns) builtInsLazy.getValue();
   }

   @Override
   public final List getSubPackages() {
      return subPackages;
   }

   @Override
   public final Collection getMembers(QualifiedName fqName, Function1 nameFilter) {
      NullChecks.checkParameter(fqName, "fqName");
      NullChecks.checkParameter(nameFilter, "nameFilter");
      // Both arguments are null-checked even though the result is always the shared empty list.
      return EmptyItemList.INSTANCE;
   }
}
