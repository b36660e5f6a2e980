/*
 * Immutable pair of optional return-type information and a required parameter list.
 */
package obfuscated;

import java.util.List;

public final class TypeInfo {
    public final ReturnTypeInfo returnTypeInfo;
    public final List parametersInfo;

    public TypeInfo() {
        // A default instance has null return-type information and ContractListDefaults.INSTANCE as
        // its parameter list.
        this(null, ContractListDefaults.INSTANCE);
    }

    public TypeInfo(ReturnTypeInfo returnTypeInfo, List parametersInfo) {
        // Only the parameter list is checked; returnTypeInfo may be null, as the no-argument
        // constructor shows.
        NullChecks.checkNotNullParameter(parametersInfo, "parametersInfo");
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
    }
}
