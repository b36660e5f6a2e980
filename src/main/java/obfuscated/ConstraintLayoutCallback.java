/*
 * Class with no body that only implements a constraint-layout widget interface.
 */
package obfuscated;

class ConstraintLayoutCallback
implements androidx.constraintlayout.widget.m.a {}
