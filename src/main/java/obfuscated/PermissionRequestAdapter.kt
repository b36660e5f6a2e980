/*
 * Forwards a permissions array and request code to requestPermissions on the bound receiver; a
 * receiver that is not a PermissionRequester makes the cast throw.
 */
package obfuscated

/**
 * Adapts PermissionRequester.requestPermissions to TwoArgFunction.
 */
internal class PermissionRequestAdapter protected constructor() :
    FunctionReferenceBase(0, null, null, null, 0),
    TwoArgFunction<Array<String>, Int, Unit> {
    override fun invoke(permissions: Array<String>, requestCode: Int) {
        (receiver as PermissionRequester).requestPermissions(permissions, requestCode)
    }
}
