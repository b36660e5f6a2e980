/*
 * When invoked, returns the union of the member index's name keys and the scope's names. Both
 * captured references are null-checked on every call under their outer-instance names this$0 and
 * this$1 before the union is formed.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class KeySetSupplier implements Function0
        {
            public final DeclaredMemberScope.MemberIndex index;

            public final DeclaredMemberScope scope;

            public KeySetSupplier(DeclaredMemberScope.MemberIndex index, DeclaredMemberScope scope) {
                this.index = index;
                this.scope = scope;
            }

            @Override
            public final Object invoke() {

                DelegatedProperty[] properties = DeclaredMemberScope.MemberIndex.delegatedProperties;
                DeclaredMemberScope.MemberIndex index = this.index;
                NullChecks.checkParameter(index, "this$0");
                DeclaredMemberScope scope = this.scope;
                NullChecks.checkParameter(scope, "this$1");
                // The result of getNames is cast to Iterable, so it must return something
                // iterable. SetUtils.union receives the key set as its first argument.
                return SetUtils.union(index.byName.keySet(), (Iterable) scope.getNames());
            }
        }
