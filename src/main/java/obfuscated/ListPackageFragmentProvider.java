/*
 * Answers package queries by scanning a fixed list of package fragments and comparing each
 * fragment's fully qualified name with the one asked for. Lookup, emptiness and collection all use
 * a linear scan with equality on the name, so duplicates are returned as often as they occur.
 * Sub-package queries map every fragment to its name and keep those that pass SubPackageFilter for
 * the given name.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

@GeneratedMarker
public final class ListPackageFragmentProvider implements PackageFragmentProvider {

    /**
     * Each method casts the elements to PackageFragment.
     */
    public final ArrayList providers;

    public ListPackageFragmentProvider(ArrayList arrayList) {
        this.providers = arrayList;
    }

    @Override // obfuscated.PackageFragmentProvider
    public final boolean isEmpty(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList arrayList = this.providers;
        if (arrayList.isEmpty()) {
            return true;
        }
        Iterator it2 = arrayList.iterator();
        // Returns false at the first fragment whose name equals fqName, and true if none does.
        do {
            if (!it2.hasNext()) {
                return true;
            }
        } while (!Intrinsics.areEqual(((PackageFragment) it2.next()).getFqName(), fqName));
        return false;
    }

    @Override // obfuscated.PackageFragmentProvider
    public final List getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterable iterable = this.providers;
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(((PackageFragment) obj).getFqName(), fqName)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override // obfuscated.PackageFragmentProvider
    public final void collectPackageFragments(FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        for (Object obj : this.providers) {
            if (Intrinsics.areEqual(((PackageFragment) obj).getFqName(), fqName)) {
                arrayList.add(obj);
            }
        }
    }

    @Override // obfuscated.PackageFragmentProvider
    public final Collection getSubPackagesOf(FqName fqName, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return Sequences.toList(Sequences.filter(Sequences.map(CollectionUtils.asSequence(this.providers), FqNameMapper.INSTANCE), new SubPackageFilter(fqName)));
    }
}
