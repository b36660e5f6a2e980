/*
 * Immutable value pairing a privacy context with a product ID origin. It is built through the
 * nested Builder, whose setters fill mutable fields that build then copies into a new instance.
 * Equality, hashing and toString all cover both fields, and the constructor accepts null for
 * either of them.
 */
package obfuscated;

// Compliance data — privacy context with product ID origin
final class ComplianceData extends ComplianceDataBase
{
    public final PrivacyContext privacyContext;
    public final ComplianceDataBase.ProductIdOrigin productIdOrigin;

    public ComplianceData(final PrivacyContext privacyContext, final ComplianceDataBase.ProductIdOrigin productIdOrigin) {
        super();
        this.privacyContext = privacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    @Override
    public final PrivacyContext getPrivacyContext() {
        return this.privacyContext;
    }

    @Override
    public final ComplianceDataBase.ProductIdOrigin getProductIdOrigin() {
        return this.productIdOrigin;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any ComplianceDataBase can compare equal, not just this class, because the other side is
        // read through its getters; a null field matches only a null field.
        if (o instanceof ComplianceDataBase) {
            final ComplianceDataBase complianceDataBase = (ComplianceDataBase)o;
            final PrivacyContext privacyContext = this.privacyContext;
            if (privacyContext == null ? complianceDataBase.getPrivacyContext() == null : privacyContext.equals(complianceDataBase.getPrivacyContext())) {
                final ComplianceDataBase.ProductIdOrigin productIdOrigin = this.productIdOrigin;
                if (productIdOrigin == null ? complianceDataBase.getProductIdOrigin() == null : productIdOrigin.equals(complianceDataBase.getProductIdOrigin())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final PrivacyContext privacyContext = this.privacyContext;
        int hashCode = 0;
        int hashCode2;
        if (privacyContext == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = privacyContext.hashCode();
        }
        // Mixes the first field's hash with the 1000003 multiplier in int arithmetic. With both
        // fields null this is (0 ^ 1000003) * 1000003, which overflows to -721379959, and the
        // final XOR with 0 leaves it unchanged.
        final int n = (hashCode2 ^ 0xF4243) * 1000003;
        final ComplianceDataBase.ProductIdOrigin productIdOrigin = this.productIdOrigin;
        if (productIdOrigin != null) {
            hashCode = productIdOrigin.hashCode();
        }
        return hashCode ^ n;
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }

    /**
     * Setters return the builder for chaining; any field left unset is null in the built object.
     */
    public static final class Builder extends ComplianceDataBase.BaseBuilder
    {
        public PrivacyContext privacyContext;
        public ComplianceDataBase.ProductIdOrigin productIdOrigin;

        @Override
        public final ComplianceDataBase build() {
            return new ComplianceData(this.privacyContext, this.productIdOrigin);
        }

        @Override
        public final ComplianceDataBase.BaseBuilder setEventOverride() {
            // Takes no argument and always assigns EVENT_OVERRIDE as the origin.
            this.productIdOrigin = ComplianceDataBase.ProductIdOrigin.EVENT_OVERRIDE;
            return this;
        }

        @Override
        public final ComplianceDataBase.BaseBuilder setPrivacyContext(final PrivacyContext privacyContext) {
            this.privacyContext = privacyContext;
            return this;
        }
    }
}
