/*
 * Binds the given type mapper to the owner's current state. It then returns the result of that
 * state's onComplete callback, cast to Unit2.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ConsumerAdapter implements Function1<TypeMapperBase, Unit2>
        {
            public final MapperOwner owner;

            public ConsumerAdapter(MapperOwner owner) {
                this.owner = owner;
            }

            @Override
            public final Unit2 invoke(TypeMapperBase typeMapper) {

                MapperState state = this.owner.state;
                typeMapper.bind(state);

                return (Unit2) state.onComplete.invoke();
            }
        }
