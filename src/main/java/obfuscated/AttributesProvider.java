/*
 * Builds, when invoked, the annotation argument map for an owner. If the owner's element is an
 * enum value whose entry name is a key of kindsByName, the result is a one-entry map from the
 * value argument name to an enum entry of the target type, named after the mapped kind. In every
 * other case it returns an empty map, so callers never see null.
 */
package obfuscated;

import java.util.Map;

import kotlin.jvm.functions.Function0;

class AttributesProvider implements Function0 {
    public final TargetAnnotationOwner owner;

    public AttributesProvider(TargetAnnotationOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        EnumEntryValue entryValue = null;
        PropertyRef[] properties = TargetAnnotationOwner.delegatedProperties;
        AnnotationOwner self = this.owner;
        ParameterChecks.checkNotNull(self, "this$0");
        AnnotationTargetMapper mapper = AnnotationTargetMapper.INSTANCE;
        mapper.getClass();
        AnnotationElement element = self.element;
        EnumValueElement enumElement = element instanceof EnumValueElement ? (EnumValueElement) element : null;
        MappedKind kind;
        // Two guards in one condition: the element must be an enum value, and its entry name must
        // be found in kindsByName. An entry name missing from the map gives a null kind, leaves
        // entryValue null and ends in the empty map.
        if (enumElement != null && (kind = (MappedKind) ((Map) AnnotationTargetMapper.kindsByName).get(enumElement.getEntry().asString())) != null) {
            TypeDescriptor2.Companion companion = TypeDescriptor2.COMPANION;
            QualifiedName typeName = BuiltinNames.FQ_NAMES.targetTypeName;
            companion.getClass();
            TypeDescriptor2 descriptor = companion.fromName(typeName);
            // The new entry takes the mapped kind's own constant name, which may differ from the
            // source entry's name.
            SimpleName entryName = SimpleName.of(kind.name());
            entryValue = new EnumEntryValue(descriptor, entryName);
        }
        Map attributes;
        if (entryValue != null) {
            AnnotationArgumentNames.INSTANCE.getClass();
            attributes = CollectionsKtHelper.mapOf(new SerializablePair<>(AnnotationArgumentNames.VALUE, entryValue));
        } else {
            attributes = null;
        }
        // A miss at either guard falls through to here with attributes null and returns the empty
        // map.
        return attributes == null ? CollectionsKtHelper.emptyMap() : attributes;
    }
}
