// Stand-in: part of the app's Saripaar fork (see com/mobsandgeeks/saripaar/Rule.java), which bundles
// a repackaged commons-validator; the first commit holds its check digit routines but not this type.
package commons.validator.routines.checkdigit;

/** A check digit routine: whether a code's check digit is right. */
public interface CheckDigit {
    boolean isValid(String code);
}
