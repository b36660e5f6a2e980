/*
 * Computes Luhn modulus-10 check digits, doubling every even position counted from the right,
 * where the check digit is position 1.
 */
package commons.validator.routines.checkdigit;

public final class LuhnCheckDigit extends ModulusCheckDigit {

    private static final long serialVersionUID = -2976900113942875999L;

    public static final CheckDigit INSTANCE = new LuhnCheckDigit();

    /**
     * Weighting given to digits depending on their right position.
     */
    private static final int[] weights = { 2, 1 };

    public LuhnCheckDigit() {
        super(10);
    }

    @Override
    protected int weightedValue(final int charValue, final int leftPos, final int rightPos) {
        final int weightedValue = charValue * weights[rightPos % 2];
        // A doubled value above 9 has its two digits summed; for example, 7 doubles to 14, and 14
        // minus 9 gives 1 + 4 = 5.
        return weightedValue > 9 ? weightedValue - 9 : weightedValue;

    }
}
