/*
 * Provides text-direction estimators: four fixed instances and one based on the locale.
 * BaseDirectionality.isRtl first checks its arguments. When a heuristic is set, it scans the
 * characters until one has a strong direction. It falls back to the subclass's isRtlLocale when no
 * character decides or when there is no heuristic. FixedDirectionality answers with its stored
 * flag, and LocaleDirectionality asks the default locale.
 */
package obfuscated;

import android.text.TextUtils;

import java.util.Locale;

public final class DirectionHeuristics {
    public static final Directionality LTR = new FixedDirectionality(null, false);
    public static final Directionality RTL = new FixedDirectionality(null, true);
    public static final Directionality DEFAULT_LTR;
    public static final Directionality DEFAULT_RTL;

    static {
        // The DEFAULT_ variants carry the heuristic, so they scan the text first and use their
        // flag only as a fallback, while LTR and RTL pass null and always return their flag.
        NeutralHeuristic heuristic = NeutralHeuristic.INSTANCE;
        DEFAULT_LTR = new FixedDirectionality(heuristic, false);
        DEFAULT_RTL = new FixedDirectionality(heuristic, true);
        // forces LocaleDirectionality to be initialized
        int localeFlag = LocaleDirectionality.INIT_FLAG;
    }

    private DirectionHeuristics() {
    }

    public interface DirectionalityPolicy {
    }

    /**
     * A singleton whose mere presence in a directionality switches it into scanning mode.
     */
    public static class NeutralHeuristic implements DirectionalityPolicy {
        public static final NeutralHeuristic INSTANCE = new NeutralHeuristic();

        private NeutralHeuristic() {
        }
    }

    public static class NullHeuristic implements DirectionalityPolicy {
    }

    public abstract static class BaseDirectionality implements Directionality {
        public final NeutralHeuristic heuristic;

        public BaseDirectionality(NeutralHeuristic heuristic) {
            this.heuristic = heuristic;
        }

        @Override
        public final boolean isRtl(CharSequence charSequence, int count) {
            // Rejects null text, a negative count, or a count longer than the text, so the scan
            // never reads past the end.
            if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            // With no heuristic the characters are never examined, and the subclass alone decides.
            if (heuristic == null) {
                return isRtlLocale();
            }
            // 0 = right-to-left, 1 = left-to-right, 2 = not yet known
            int state = 2;
            // The loop stops at the first character with a strong direction: for a digit followed
            // by a Hebrew letter, the digit leaves state at 2 and the letter sets it to 0, so the
            // result is true.
            for (int index = 0; index < count && state == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                Directionality ltr = DirectionHeuristics.LTR;
                // Directionality 0 is a left-to-right letter and falls through to set state 1.
                if (directionality != 0) {
                    // Codes 1 and 2 are right-to-left and right-to-left Arabic letters.
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    // Codes 14 and 15 are left-to-right embedding and override marks and count as
                    // left-to-right, 16 and 17 are their right-to-left counterparts, and every
                    // other code keeps scanning.
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            // Only text with no strong character, or a count of zero, defers to isRtlLocale.
            if (state != 0) {
                if (state != 1) {
                    return isRtlLocale();
                }
                return false;
            }
            return true;
        }

        public abstract boolean isRtlLocale();
    }

    public static class FixedDirectionality extends BaseDirectionality {
        public final boolean rtl;

        public FixedDirectionality(NeutralHeuristic neutralHeuristic, boolean rtl) {
            super(neutralHeuristic);
            this.rtl = rtl;
        }

        @Override
        public final boolean isRtlLocale() {
            return this.rtl;
        }
    }

    public static class LocaleDirectionality extends BaseDirectionality {
        public static final int INIT_FLAG;

        static {
            INIT_FLAG = 0;
            new LocaleDirectionality();
        }

        public LocaleDirectionality() {
            super(null);
        }

        @Override
        public final boolean isRtlLocale() {
            // Layout direction 1 is the Android right-to-left value, so this is true for
            // right-to-left default locales.
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }
}
