/*
 * Immutable status snapshot that holds session state, subscription identifiers, a pass's stage,
 * validity and name, volumes, speeds and remaining time, plus preformatted string versions of
 * several of them. Lombok's @Value makes every field final with getters, and the all-args
 * constructor is package-private, so code elsewhere creates instances through builder(). The
 * builder gathers values in mutable fields and build() freezes the subscription list into an
 * unmodifiable copy. Three query methods derive flags from passName, passStage, remainingSeconds,
 * initialVolume and the subscription identifiers.
 */
package de.talvovio.meincongstar.features.consumption.mars;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.shared.util.ListUtility;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class ApolloStatusResponse {

    public static final int VALIDITY_PERIOD_CURRENT_DAY = 1;
    public static final int VALIDITY_PERIOD_CURRENT_MONTH = 2;
    public static final int VALIDITY_PERIOD_INHERIT_PREVIOUS_PASS = 3;
    public static final int VALIDITY_PERIOD_CUSTOM_EXPIRY_TIME = 4;
    public static final int VALIDITY_PERIOD_DURATION = 5;

    /**
     * NOT_ACTIVE is 0, the default of an unset int, so a builder that never calls passStage(...)
     * produces a NOT_ACTIVE pass.
     */
    public static final int PASS_STAGE_NOT_ACTIVE = 0;
    public static final int PASS_STAGE_FULL_SPEED = 1;
    public static final int PASS_STAGE_REDUCED_SPEED = 2;
    /**
     * NORMAL is 0, so an unset sessionState also reads as NORMAL.
     */
    public static final int SESSION_STATE_NORMAL = 0;

    public static final int SESSION_STATE_INVALID_EU_APN = 1;
    /**
     * Found by a case-sensitive substring search of passName in isMessagingOptionBooked.
     */
    public static final String PASS_NAME_MESSAGING_OPTION = "Messaging Option";
    public static final String SPEED_ON_FOREC_DAY_FLAT = "speedonforecdayflat";
    /**
     * Subscription identifiers are compared against the subscriptions list through
     * ListUtility.containsAnyIgnoreCase in the query methods below.
     */
    public static final String SUBSCRIPTION_CBA = "cba";
    public static final String SUBSCRIPTION_FOREC_ROAM = "forecRoam";
    public static final String SUBSCRIPTION_FOREC_DOM = "forecDom";
    public static final String SUBSCRIPTION_NIX_DOM = "nixDom";
    public static final String SUBSCRIPTION_NIX_ROAM = "nixRoam";
    public static final String SUBSCRIPTION_MVNO = "MVNO";
    public static final String SUBSCRIPTION_ROAM_LIKE_HOME_POSTPAID = "roamLikeHome";
    public static final String SUBSCRIPTION_ROAM_LIKE_HOME_PREPAID = "XtraRLH";
    public static final String SUBSCRIPTION_SPEEDON = "speedon";
    public static final String SUBSCRIPTION_TNS = "tns";
    public static final String SUBSCRIPTION_XTRA_DATA = "xtraData";
    public static final String SUBSCRIPTION_XTRA_GPRS = "xtraGprs";
    public static final String SUBSCRIPTION_XTRA_SPEED_ON = "xtraSpeed";

    /**
     * Source-retained int enum. The annotation is dropped at compile time and guards nothing at
     * runtime.
     */
    @IntDef({
            PASS_STAGE_FULL_SPEED, PASS_STAGE_NOT_ACTIVE,
            PASS_STAGE_REDUCED_SPEED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PassStage {
    }

    @IntDef({VALIDITY_PERIOD_CURRENT_DAY, VALIDITY_PERIOD_CURRENT_MONTH,
             VALIDITY_PERIOD_INHERIT_PREVIOUS_PASS, VALIDITY_PERIOD_CUSTOM_EXPIRY_TIME,
             VALIDITY_PERIOD_DURATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ValidityPeriod {
    }

    @IntDef({SESSION_STATE_NORMAL,
             SESSION_STATE_INVALID_EU_APN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SessionState {
    }

    private int sessionState;
    private int nextUpdate;
    private List<String> subscriptions;
    private String title;
    private boolean isRoaming;
    private boolean needsReconnect;
    private String hasOffers;
    @Nullable
    private String totalChargeStr;
    @Nullable
    private String passName;
    @ValidityPeriod
    private int validityPeriod;
    private Long usedAt;
    @PassStage
    private int passStage;
    private long initialVolume;
    @Nullable
    private String initialVolumeStr;
    private long usedVolume;
    @Nullable
    private String usedVolumeStr;
    private Integer usedPercentage;
    @Nullable
    private String remainingTimeStr;
    private int remainingSeconds;
    private long downSpeed;
    @Nullable
    private String downSpeedStr;
    private long upSpeed;
    @Nullable
    private String upSpeedStr;

    /**
     * Each call returns a new builder with every field at its default (0, false or null) until a
     * setter runs.
     */
    public static ApolloStatusResponseBuilder builder() {
        return new ApolloStatusResponseBuilder();
    }

    /**
     * A null passName yields false without calling contains. The match is case-sensitive:
     * "Messaging Option XL" is true, "messaging option" is false.
     */
    public boolean isMessagingOptionBooked() {
        return passName != null && passName.contains(PASS_NAME_MESSAGING_OPTION);
    }

    /**
     * True only when some pass data exists (passStage not 0, remainingSeconds not 0, or
     * initialVolume not 0) and none of the five excluded identifiers is present. Example:
     * passStage 1 with subscriptions ["forecDom"] gives false. All-zero values give false without
     * looking at the list, because && short-circuits. The operands are primitive, so the boxed
     * result is never null.
     */
    public Boolean hasDataConsumptionSubscription() {
        return (passStage != PASS_STAGE_NOT_ACTIVE || remainingSeconds != 0 ||
                initialVolume != 0) && !ListUtility.containsAnyIgnoreCase(subscriptions, Arrays.asList(
                SUBSCRIPTION_FOREC_ROAM,
                SUBSCRIPTION_FOREC_DOM,
                SUBSCRIPTION_NIX_DOM,
                SUBSCRIPTION_NIX_ROAM,
                SUBSCRIPTION_MVNO
        ));
    }

    /**
     * Depends only on the subscription list. Either the postpaid or the prepaid roam-like-home
     * identifier makes it true.
     */
    public Boolean hasRoamLikeHomeSubscription() {
        return ListUtility.containsAnyIgnoreCase(subscriptions, Arrays.asList(
                SUBSCRIPTION_ROAM_LIKE_HOME_POSTPAID,
                SUBSCRIPTION_ROAM_LIKE_HOME_PREPAID
        ));

    }

    /**
     * Mutable and not thread-safe. Setters overwrite their field and return this for chaining. The
     * subscription methods append, so repeated calls add up until clearSubscriptions() runs.
     */
    public static class ApolloStatusResponseBuilder {
        private int sessionState;
        private int nextUpdate;
        /**
         * Stays null until subscription(...) or subscriptions(...) first creates it.
         */
        private ArrayList<String> subscriptions;
        private String title;
        private boolean isRoaming;
        private boolean needsReconnect;
        private String hasOffers;
        private String totalChargeStr;
        private String passName;
        private int validityPeriod;
        private Long usedAt;
        private int passStage;
        private long initialVolume;
        private String initialVolumeStr;
        private long usedVolume;
        private String usedVolumeStr;
        private Integer usedPercentage;
        private String remainingTimeStr;
        private int remainingSeconds;
        private long downSpeed;
        private String downSpeedStr;
        private long upSpeed;
        private String upSpeedStr;

        /**
         * Package-private, so callers outside the package go through
         * ApolloStatusResponse.builder().
         */
        ApolloStatusResponseBuilder() {
        }

        /**
         * @return {@code this}.
         */
        public ApolloStatusResponseBuilder clearSubscriptions() {
            // Clears in place and keeps the list instance. With nothing added yet it does nothing.
            if (this.subscriptions != null)
                this.subscriptions.clear();

            return this;
        }

        /**
         * The builder can be reused after build(). Each call takes its own snapshot of the
         * subscriptions, so later additions never reach an instance that was already built.
         */
        public ApolloStatusResponse build() {
            List<String> subscriptions;
            // A list that was never created counts as size 0. For example, no subscriptions give
            // emptyList(), ["cba"] gives a singletonList of that element, and ["cba","tns"] gives
            // an unmodifiable copy of two elements.
            switch (this.subscriptions == null ? 0 : this.subscriptions.size()) {
                case 0:
                    subscriptions = java.util.Collections.emptyList();
                    break;
                case 1:
                    subscriptions = java.util.Collections.singletonList(this.subscriptions.get(0));
                    break;
                default:
                    subscriptions =
                            java.util.Collections.unmodifiableList(new ArrayList<String>(this.subscriptions));
            }

            // Arguments must follow the field declaration order, because @AllArgsConstructor takes
            // parameters in that order. Swapping neighbours of the same type, such as downSpeed
            // and upSpeed or any two Strings, would still compile but would mix up the values.
            return new ApolloStatusResponse(sessionState, nextUpdate, subscriptions, title, isRoaming, needsReconnect, hasOffers, totalChargeStr, passName, validityPeriod, usedAt, passStage, initialVolume, initialVolumeStr, usedVolume, usedVolumeStr, usedPercentage, remainingTimeStr, remainingSeconds, downSpeed, downSpeedStr, upSpeed, upSpeedStr);
        }

        public ApolloStatusResponseBuilder downSpeed(long downSpeed) {
            this.downSpeed = downSpeed;
            return this;
        }

        public ApolloStatusResponseBuilder downSpeedStr(String downSpeedStr) {
            this.downSpeedStr = downSpeedStr;
            return this;
        }

        public ApolloStatusResponseBuilder hasOffers(String hasOffers) {
            this.hasOffers = hasOffers;
            return this;
        }

        public ApolloStatusResponseBuilder initialVolume(long initialVolume) {
            this.initialVolume = initialVolume;
            return this;
        }

        public ApolloStatusResponseBuilder initialVolumeStr(String initialVolumeStr) {
            this.initialVolumeStr = initialVolumeStr;
            return this;
        }

        public ApolloStatusResponseBuilder isRoaming(boolean isRoaming) {
            this.isRoaming = isRoaming;
            return this;
        }

        public ApolloStatusResponseBuilder needsReconnect(boolean needsReconnect) {
            this.needsReconnect = needsReconnect;
            return this;
        }

        public ApolloStatusResponseBuilder nextUpdate(int nextUpdate) {
            this.nextUpdate = nextUpdate;
            return this;
        }

        public ApolloStatusResponseBuilder passName(String passName) {
            this.passName = passName;
            return this;
        }

        public ApolloStatusResponseBuilder passStage(int passStage) {
            this.passStage = passStage;
            return this;
        }

        public ApolloStatusResponseBuilder remainingSeconds(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
            return this;
        }

        public ApolloStatusResponseBuilder remainingTimeStr(String remainingTimeStr) {
            this.remainingTimeStr = remainingTimeStr;
            return this;
        }

        public ApolloStatusResponseBuilder sessionState(int sessionState) {
            this.sessionState = sessionState;
            return this;
        }

        public ApolloStatusResponseBuilder subscription(String subscription) {
            // The list is created on first use, and ArrayList accepts a null element here.
            if (this.subscriptions == null) this.subscriptions = new ArrayList<String>();

            this.subscriptions.add(subscription);
            return this;
        }

        public ApolloStatusResponseBuilder subscriptions(
                Collection<? extends String> subscriptions) {
            // The list is created before addAll runs, so a null collection throws
            // NullPointerException and leaves behind an empty, non-null list.
            if (this.subscriptions == null) this.subscriptions = new ArrayList<String>();

            this.subscriptions.addAll(subscriptions);
            return this;
        }

        public ApolloStatusResponseBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public String toString() {
            // Prints the builder's current state. Subscriptions show as "null" until the list is
            // created.
            return "ApolloStatusResponse.ApolloStatusResponseBuilder(sessionState=" + this.sessionState + ", nextUpdate=" + this.nextUpdate + ", subscriptions=" + this.subscriptions + ", title=" + this.title + ", isRoaming=" + this.isRoaming + ", needsReconnect=" + this.needsReconnect + ", hasOffers=" + this.hasOffers + ", totalChargeStr=" + this.totalChargeStr + ", passName=" + this.passName + ", validityPeriod=" + this.validityPeriod + ", usedAt=" + this.usedAt + ", passStage=" + this.passStage + ", initialVolume=" + this.initialVolume + ", initialVolumeStr=" + this.initialVolumeStr + ", usedVolume=" + this.usedVolume + ", usedVolumeStr=" + this.usedVolumeStr + ", usedPercentage=" + this.usedPercentage + ", remainingTimeStr=" + this.remainingTimeStr + ", remainingSeconds=" + this.remainingSeconds + ", downSpeed=" + this.downSpeed + ", downSpeedStr=" + this.downSpeedStr + ", upSpeed=" + this.upSpeed + ", upSpeedStr=" + this.upSpeedStr + ")";
        }

        /**
         * Formatted strings like this one are stored as given. The matching numeric fields, such
         * as initialVolume or downSpeed, are set separately, and nothing keeps the two in step.
         */
        public ApolloStatusResponseBuilder totalChargeStr(String totalChargeStr) {
            this.totalChargeStr = totalChargeStr;
            return this;
        }

        public ApolloStatusResponseBuilder upSpeed(long upSpeed) {
            this.upSpeed = upSpeed;
            return this;
        }

        public ApolloStatusResponseBuilder upSpeedStr(String upSpeedStr) {
            this.upSpeedStr = upSpeedStr;
            return this;
        }

        /**
         * Boxed, so null is allowed, and the field stays null when never set.
         */
        public ApolloStatusResponseBuilder usedAt(Long usedAt) {
            this.usedAt = usedAt;
            return this;
        }

        /**
         * Boxed as well. Nothing checks that the value agrees with usedVolume or initialVolume.
         */
        public ApolloStatusResponseBuilder usedPercentage(Integer usedPercentage) {
            this.usedPercentage = usedPercentage;
            return this;
        }

        public ApolloStatusResponseBuilder usedVolume(long usedVolume) {
            this.usedVolume = usedVolume;
            return this;
        }

        public ApolloStatusResponseBuilder usedVolumeStr(String usedVolumeStr) {
            this.usedVolumeStr = usedVolumeStr;
            return this;
        }

        /**
         * Takes a plain int with no range check, so values outside the ValidityPeriod codes pass
         * straight through to build(). The same holds for passStage(...) and sessionState(...).
         */
        public ApolloStatusResponseBuilder validityPeriod(int validityPeriod) {
            this.validityPeriod = validityPeriod;
            return this;
        }
    }
}
