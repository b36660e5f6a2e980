/*
 * Injectable class that receives a clock, auth and dialog repositories, a dialog creator facade
 * and a cool-down interval.
 */
package obfuscated

import javax.inject.Inject

class DialogCoolDownChecker @Inject constructor(
    val clock: ClockSource,
    val authRepository: AuthRepository,
    val dialogRepository: DialogRepository,
    val dialogCreatorFacade: DialogCreatorFacade,
    dialogCoolDownInterval: DialogCoolDownInterval
) {
}
