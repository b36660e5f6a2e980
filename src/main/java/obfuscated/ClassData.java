/*
 * Immutable value holder that bundles a name lookup, a class proto, its metadata version and a
 * source element reference, with equality based on all four values. The constructor rejects every
 * null argument, so equals, hashCode and toString can read the fields without null checks.
 */
package obfuscated;

import kotlin.jvm.internal.Intrinsics;

public final class ClassData {
    public final NameLookup nameResolver;
    public final ProtoTypes.ClassProto classProto;
    public final MetadataVersionInfo metadataVersion;
    public final SourceElementRef sourceElement;

    /**
     * Each argument is checked before any field is assigned, so a null argument throws during
     * construction and no partly built instance escapes.
     */
    public ClassData(NameLookup nameResolver, ProtoTypes.ClassProto classProto, MetadataVersionInfo metadataVersion, SourceElementRef sourceElement) {
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(classProto, "classProto");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(sourceElement, "sourceElement");
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof ClassData)) {
            return false;
        }
        ClassData classData = (ClassData) another;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.nameResolver, classData.nameResolver) || !Intrinsics.areEqual(this.classProto, classData.classProto) || !Intrinsics.areEqual(this.metadataVersion, classData.metadataVersion) || !Intrinsics.areEqual(this.sourceElement, classData.sourceElement)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31: for hashes a, b, c
        // and d the result is ((a*31+b)*31+c)*31+d, with int overflow wrapping, so equal fields
        // always give equal hashes.
        return (((((this.nameResolver.hashCode() * 31) + this.classProto.hashCode()) * 31) + this.metadataVersion.hashCode()) * 31) + this.sourceElement.hashCode();
    }

    @Override
    public String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ')';
    }
}
