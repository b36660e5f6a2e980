// Stand-in: part of the app's Saripaar fork (see CheckDigit).
package commons.validator.routines.checkdigit;

/** A code that a check digit routine can't work with. */
public class CheckDigitException extends Exception {
    public CheckDigitException(String message) {
        super(message);
    }
}
