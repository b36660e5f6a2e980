/*
 * Maps a name to the members that a scope collects for it, after asking the scope's tracker to
 * look the name up in non-tracked mode.
 */
package obfuscated;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

class MemberCollector implements Function1<DeclName, Collection<? extends Router>> {
   public final ClassResolverUtil.Scope scope;

   public MemberCollector(ClassResolverUtil.Scope scope) {
      this.scope = scope;
   }

   @Override
   public final Collection<? extends Router> invoke(DeclName name) {
      ClassResolverUtil.Scope scope = this.scope;
      // A null name is reported through the scope with code 4, and then the call throws.
      if (name == null) {
         scope.getClass();
         ClassResolverUtil.Scope.reportNull(4);
         throw null;
      }
      return scope.collect(name, scope.getTracker().lookup(name, LookupMode.FOR_NON_TRACKED_SCOPE));
   }
}
