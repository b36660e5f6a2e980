package commons.validator.routines.checkdigit;

public final class EAN13CheckDigit extends ModulusCheckDigit {

    private static final long serialVersionUID = 1726347093230424107L;

    /**
     * Singleton EAN-13 Check Digit instance.
     */
    public static final CheckDigit INSTANCE = new EAN13CheckDigit();

    /** Weighting given to digits depending on their right position */
    private static final int[] weights = { 3, 1 };

    /**
     * Constructs a Modulus 10 Check Digit routine for EAN-13.
     */
    public EAN13CheckDigit() {
        // Modulus 10, so a valid code's weighted sum is a multiple of 10.
        super(10);
    }

    @Override
    protected int weightedValue(final int charValue, final int leftPos, final int rightPos) {
        // Weight depends only on the right position: odd rightPos (the check digit is 1) gets 1,
        // even gets 3. So for "4006381333931", 4 at rightPos 13 weighs 1.
        return charValue * weights[rightPos % 2];
    }
}
