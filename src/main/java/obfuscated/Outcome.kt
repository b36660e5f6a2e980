/*
 * A sealed set of nine singleton outcomes extending BaseOutcome, so a when over Outcome can be
 * exhaustive.
 */
package obfuscated

sealed class Outcome : BaseOutcome() {
    object CaseA : Outcome()
    object CaseB : Outcome()
    object CaseC : Outcome()
    object CaseD : Outcome()
    object CaseE : Outcome()
    object CaseF : Outcome()
    object CaseG : Outcome()
    object CaseH : Outcome()
    object CaseI : Outcome()
}
