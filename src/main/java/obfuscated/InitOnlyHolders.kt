/*
 * Nests two classes whose private constructors are called only by their own companion
 * initializers, each creating one instance that is discarded.
 */
package obfuscated

@DataClass
class InitOnlyHolders {
    @DataClass
    class ReservedHolderA private constructor() {
        companion object {
            init {
                ReservedHolderA()
            }
        }
    }

    @DataClass
     class ReservedHolderB private constructor() {
        companion object {
            init {
                ReservedHolderB()
            }
        }
    }

}
