/*
 * Treats two KeyHolder instances as equal exactly when their keys match.
 */
package obfuscated

private object KeyHolderEquality : LambdaBase(2), Function2<KeyHolder, KeyHolder, Boolean> {

    public override fun invoke(a: KeyHolder, b: KeyHolder): Boolean {
        return a.key == b.key
    }
}
