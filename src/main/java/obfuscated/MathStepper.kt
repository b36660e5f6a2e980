/*
 * Step 0 never moves. Other steps move by one, but previousStep returns at most 8 and nextStep at
 * most 9; for example, nextStep(8) is 9 and previousStep(12) is 8.
 */
package obfuscated

class MathStepper : Stepper {
    override fun previousStep(step: Int): Int {
        if (step == 0) return step
        if (step <= 8) return step - 1
        return 8
    }

    override fun nextStep(step: Int): Int {
        if (step == 0) return step
        if (step <= 7) return step + 1
        return 9
    }
}
