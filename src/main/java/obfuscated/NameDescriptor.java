/*
 * Gives a member signature two string forms, one joined by a colon and one concatenated directly,
 * each a final subclass. The abstract base routes toString to format, which each subclass
 * implements, and each subclass compares and hashes by its name and descriptor strings.
 */
package obfuscated;

/**
 * A member signature made of a name and a descriptor, rendered as a string.
 */
public abstract class NameDescriptor {
    /**
     * The int argument is not read; both subclasses pass 0.
     */
    public NameDescriptor(int i) {
        this();
    }

    @Override
    public final String toString() {
        // String concatenation and logging therefore show the subclass's formatted signature.
        return format();
    }

    private NameDescriptor() {
    }

    public abstract String format();


    /** Joins name and descriptor with a colon. */
    public static final class ColonDescriptor
        extends NameDescriptor {

        public final String name;
        public final String desc;

        public ColonDescriptor(
                String name,
                String desc) {
            super(0);
            Checks.checkParameter(name,"name");
            Checks.checkParameter(desc,"desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        public String format() {
            // For name "get" and desc "()I" this yields "get:()I".
            return this.name+ ":" + this.desc;

        }


        @Override
        public boolean equals(Object other) {
            ColonDescriptor desc = null;

            // An identical reference skips the field checks and counts as equal.
            if (this != other) {
                if (!(other instanceof ColonDescriptor)) {
                    return false;
                } else {
                    desc = (ColonDescriptor) other;
                    // Equality needs another ColonDescriptor with equal name and descriptor; a
                    // ConcatDescriptor holding the same strings is never equal.
                    if (!Checks.areEqual(this.name, desc.name)) {
                        return false;
                    } else if (!Checks.areEqual(this.desc, desc.desc)) {
                        return false;
                    }
                }
            }

            return true;
        }
        @Override
        public int hashCode() {
            byte result = 31;


            // Computes 31 times the name's hash plus the descriptor's hash, so objects that equals
            // treats as equal always hash alike.
            return result * this.name.hashCode() + this.desc.hashCode();

        }
    }


    /** Appends the descriptor directly to the name. */
    public static final class ConcatDescriptor
        extends NameDescriptor {
        public final String name;
        public final String desc;
        public ConcatDescriptor(
                String name,
                String desc) {
            super(0);
            Checks.checkParameter(name,"name");
            Checks.checkParameter(desc,"desc");
            this.name = name;
            this.desc = desc;
        }


        @Override
        public String format() {
            // For name "get" and desc "()I" this yields "get()I", without the colon.
            return this.name + this.desc;

        }


        @Override
        public boolean equals(Object other) {
            ConcatDescriptor desc = null;

            if (this != other) {
                // Only another ConcatDescriptor can be equal, even when a ColonDescriptor has the
                // same fields.
                if (!(other instanceof ConcatDescriptor)) {
                    return false;
                } else {
                    desc = (ConcatDescriptor) other;
                    if (!Checks.areEqual(this.name, desc.name)) {
                        return false;
                    } else if (!Checks.areEqual(this.desc, desc.desc)) {
                        return false;
                    }
                }
            }

            return true;
        }
        @Override
        public int hashCode() {
            byte result = 31;


            // Same formula as ColonDescriptor, so a Colon and a Concat descriptor built from the
            // same strings hash alike but are not equal.
            return result * this.name.hashCode() + this.desc.hashCode();

        }
    }
}
