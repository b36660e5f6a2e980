/*
 * Stores a module list together with the module sets whose internals are visible and the direct
 * expected-by modules. The constructor rejects null for its three set arguments before it stores
 * anything.
 */
package obfuscated;

import java.util.List;

public final class ModuleDependencies implements ModuleDependencyInfo {
   public final List modules;
   public final UpdateReason internalsVisibleModules;
   public final ModuleList directExpectedByModules;

   public ModuleDependencies(List modules, UpdateReason modulesWhoseInternalsAreVisible, ModuleList directExpectedByDependencies, UpdateReason allExpectedByDependencies) {
      // All three checks run before any field is assigned, so a null set argument fails the
      // constructor without storing anything.
      Checks.checkParameter(modulesWhoseInternalsAreVisible, "modulesWhoseInternalsAreVisible");
      Checks.checkParameter(directExpectedByDependencies, "directExpectedByDependencies");
      Checks.checkParameter(allExpectedByDependencies, "allExpectedByDependencies");
      // The module list is stored without a null check.
      this.modules = modules;
      this.internalsVisibleModules = modulesWhoseInternalsAreVisible;
      this.directExpectedByModules = directExpectedByDependencies;
   }
}
