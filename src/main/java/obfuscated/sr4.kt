package obfuscated

/** A class marker the obfuscated classes carry (OptionOrderModel, NonAdministrableContractObserver). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class sr4
