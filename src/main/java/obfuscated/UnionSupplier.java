/*
 * When invoked, produces the class data's declared members followed by its inherited members in
 * one concatenated result. Each value is fetched by invoking its holder. It is then null-checked
 * with a getValue message before being cast to Collection.
 */
package obfuscated;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

class UnionSupplier implements Function0
        {
            public final ClassMembers.Data data;

            public UnionSupplier(ClassMembers.Data data) {
                this.data = data;
            }

            @Override
            public final Object invoke() {
                DelegatedProperty[] properties = ClassMembers.Data.delegatedProperties;
                ClassMembers.Data data = this.data;
                // Failing this check reports the captured outer instance under the name this$0.
                NullChecks.checkParameter(data, "this$0");
                DelegatedProperty[] delegatedProperties = ClassMembers.Data.delegatedProperties;
                DelegatedProperty declaredProperty = delegatedProperties[13];
                Object declared = data.declaredMembers.invoke();
                NullChecks.checkValue(declared, "getValue(...)");
                Collection collection = (Collection) declared;
                DelegatedProperty inheritedProperty = delegatedProperties[14];
                Object inherited = data.inheritedMembers.invoke();
                NullChecks.checkValue(inherited, "getValue(...)");
                // In the result, declared members come first and inherited members follow them.
                return CollectionUtils.concat(collection, (Iterable) (Collection) inherited);
            }
        }
