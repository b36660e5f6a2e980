/*
 * Lazily computes the short names of classes held by the owner whose relative name has the root as
 * parent, that is, not nested in another class. Ids listed as ignored are skipped. Names follow
 * the iteration order of the owner's class map keys.
 */
package obfuscated;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

class ClassNameCollector implements Function0 {
    public final DescriptorContainer owner;

    public ClassNameCollector(DescriptorContainer owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DescriptorContainer owner = this.owner;
        Iterable keySet = owner.data.classes.keySet();
        ArrayList filtered = new ArrayList();
        for (Object obj : keySet) {
            TypeDescriptor2 descriptor = (TypeDescriptor2) obj;
            if (descriptor.relativeName.parent().isRoot()) {
                if (!ClassIdRegistry.ignoredIds.contains(descriptor)) {
                    filtered.add(obj);
                }
            }
        }
        // Presizes the result list from the filtered collection before mapping each descriptor to
        // its short name.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        for (Object obj : filtered) {
            arrayList.add(((TypeDescriptor2) obj).shortName());
        }
        return arrayList;
    }
}
