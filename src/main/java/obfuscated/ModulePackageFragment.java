/*
 * Package fragment for a module and a package name whose member scope is always the fixed IT4.c.b
 * instance, whatever its contents.
 */
package obfuscated;

public final class ModulePackageFragment extends PackageFragmentBase {
    public ModulePackageFragment(Y35 module, oe3 fqName) {
        super(module, fqName);
        fW3.g(module, "module");
        fW3.g(fqName, "fqName");
    }

    @Override
    public final IT4 getMemberScope() {
        return IT4.c.b;
    }
}
