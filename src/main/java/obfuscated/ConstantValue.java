/*
 * Holds Unit as a placeholder value for constants whose value cannot be read, since getValue is
 * final and throws. ErrorValue carries a message and reports an error type of kind
 * ERROR_CONSTANT_VALUE built from that message. toString returns the same message.
 */
package obfuscated;

public abstract class ConstantValue extends ValueHolder<Unit> {
    /**
     * Shared Companion instance; its int constructor ignores the marker and delegates to the
     * private one.
     */
    public static final ConstantValue.Companion Companion = new ConstantValue.Companion(0);

    public ConstantValue() {
        super(Unit.INSTANCE);
    }

    /**
     * Final, so every subclass throws here as well; callers must not read values through this
     * method.
     */
    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }

    }

    public static final class ErrorValue extends ConstantValue {

        public final String message;

        public ErrorValue(String message) {
            super();
            this.message = message;
        }

        /**
         * Builds the error type with the message as its only argument.
         */
        @Override
        public final TypeDescriptor getType(DeclarationModule module) {
            return ListHolder.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, new String[]{this.message});
        }

        @Override
        public final String toString() {
            return this.message;
        }
    }
}
