/*
 * Collects the owner's source members into a map when invoked. Each member's name, or
 * NameConstants.DEFAULT when it has none, is paired with the value the owner resolves for that
 * member. Members whose value resolves to null are left out, and PriceMapUtils.toMap builds the
 * result from the surviving pairs in member order.
 */
package obfuscated;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

class NamedEntryCollector implements Function0 {
    public final DescriptorOwner owner;

    public NamedEntryCollector(DescriptorOwner descriptorOwner) {
        this.owner = descriptorOwner;
    }

    @Override
    public final Object invoke() {
        ClassNameArray[] names = DescriptorOwner.names;
        DescriptorOwner owner = this.owner;
        // A null owner fails here, before any member is read.
        NullChecks.checkNotNullParameter(owner, "this$0");

        Iterable members = owner.source.getMembers();
        ArrayList entries = new ArrayList<>();

        for (MemberDescriptor member : (Iterable<MemberDescriptor>) members) {
            ValueHolder name = member.getName();
            if (name == null) {
                name = NameConstants.DEFAULT;
            }

            // Only members with a resolved value become entries. A member without a name still
            // produces an entry under the default name.
            ArgumentValue value = owner.resolveValue(member);
            GradientStop keyValuePair;
            if (value != null) {
                keyValuePair = new GradientStop<>(name, value);
            } else {
                keyValuePair = null;
            }

            if (keyValuePair != null) {
                entries.add(keyValuePair);
            }
        }

        return PriceMapUtils.toMap(entries);
    }
}
