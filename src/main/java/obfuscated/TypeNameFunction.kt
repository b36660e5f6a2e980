/*
 * Function singleton that renders a reflected Type as text via typeToString.
 */
package obfuscated

import java.lang.reflect.Type

private object TypeNameFunction : (Type) -> String {
    override fun invoke(type: Type): String = typeToString(type)
}
