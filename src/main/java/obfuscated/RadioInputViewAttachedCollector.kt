/*
 * Passes checkedChanges through t13 and then bA6. It then calls c on the result with a Yz6
 * wrapping onInputChange, suspending for as long as that call does.
 */
package obfuscated

@WR7
internal suspend fun RadioInputViewAttachedCollector(
    checkedChanges: Yw7<Boolean>,
    onInputChange: RadioInputModel,
) {
    val onInputChange2 = t13(checkedChanges)
    val onEach = bA6(onInputChange2)
    onEach.c(Yz6(onInputChange))
}
