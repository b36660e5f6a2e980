package obfuscated

/**
 * Class with no members; instances carry no state.
 * Has no members, annotations or supertypes beyond Any.
 */
class `EmptyHolderFour`
