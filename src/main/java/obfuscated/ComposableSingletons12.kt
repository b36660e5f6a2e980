package obfuscated

/**
 * Holds composable lambda instances.
 */
public object ComposableSingletons12 {
    public val firstLambda: KeyedComposableLambda
    public val secondLambda: KeyedComposableLambda

    /**
     * The read of ContentLambdaTwo.ZERO must stay before the lambdas are built so that object is
     * initialised first.
     */
    init {
        // Reading the field initialises ContentLambdaTwo.
        val zero = ContentLambdaTwo.ZERO
        // The numeric keys identify each lambda to the composer and must stay stable across
        // builds.
        firstLambda = KeyedComposableLambda(636288403, ContentLambdaThree, false)
        secondLambda = KeyedComposableLambda(-1357803046, ContentLambdaOne, false)
    }
}
