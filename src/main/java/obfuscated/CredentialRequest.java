/*
 * Parcelable request that says which credential kinds are asked for: a password request, a
 * GoogleIdTokenRequest, a challenge request and a device request, plus a nonce, an auto-select
 * flag, a request type and a preferImmediate flag. Each nested request follows one pattern: a
 * constructor that checks the fields required when its flag is on, value-based equals and hashCode
 * over every field, and writeToParcel writing each field under a numbered id inside one object
 * header. The Builder classes only hold defaults. The outer Builder uses them to create fully
 * disabled sub-requests, and the outer constructor puts the same disabled defaults in place of a
 * null challenge or device request.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

@Deprecated
@SafeParcelSpec.Definition
public final class CredentialRequest extends AbstractSafeParcelable {

    @NotNull
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new CredentialRequestCreator();

    public final PasswordRequest passwordRequest;

    public final GoogleIdTokenRequest googleIdRequest;

    public final String nonce;

    public final boolean autoSelect;

    /**
     * Stored and compared as given; the constructor applies no range check to it.
     */
    public final int requestType;

    /**
     * Never null, like deviceRequest, because the constructor replaces a null argument with a
     * disabled default.
     */
    public final ChallengeRequest challengeRequest;

    public final DeviceRequest deviceRequest;

    public final boolean preferImmediate;

    @Deprecated
    public static final class Builder {

        public PasswordRequest passwordRequest;

        public GoogleIdTokenRequest googleIdRequest;

        public ChallengeRequest challengeRequest;

        public DeviceRequest deviceRequest;

        public String nonce;

        public boolean autoSelect;

        /**
         * Keeps its Java default of 0, as nonce stays null and the flags stay false; only the four
         * sub-requests get explicit defaults in the constructor.
         */
        public int requestType;

        public boolean preferImmediate;

        /**
         * Starts every sub-request disabled by building each one from its own Builder with the
         * flag forced to false, so none of the checks for enabled requests apply.
         */
        public Builder() {
            Parcelable.Creator<PasswordRequest> passwordCreator = PasswordRequest.CREATOR;
            PasswordRequest.Builder passwordBuilder = new PasswordRequest.Builder();
            passwordBuilder.enabled = false;
            this.passwordRequest = new PasswordRequest(passwordBuilder.enabled);
            Parcelable.Creator<GoogleIdTokenRequest> googleIdCreator = GoogleIdTokenRequest.CREATOR;
            GoogleIdTokenRequest.Builder googleIdBuilder = new GoogleIdTokenRequest.Builder();
            googleIdBuilder.supported = false;
            // filterByAuthorizedAccounts comes from that builder's default of true, while
            // requestVerifiedPhoneNumber is passed as false, which satisfies the
            // GoogleIdTokenRequest argument check; supported is false, so the null serverClientId
            // is accepted.
            this.googleIdRequest = new GoogleIdTokenRequest(googleIdBuilder.supported, null, null,
                    googleIdBuilder.filterByAuthorizedAccounts, null, null, false);
            Parcelable.Creator<ChallengeRequest> challengeCreator = ChallengeRequest.CREATOR;
            ChallengeRequest.Builder challengeBuilder = new ChallengeRequest.Builder();
            challengeBuilder.required = false;
            // required is false, so the null challenge and origin left in the builder are allowed.
            this.challengeRequest = new ChallengeRequest(challengeBuilder.required, challengeBuilder.challenge,
                    challengeBuilder.origin);
            Parcelable.Creator<DeviceRequest> deviceCreator = DeviceRequest.CREATOR;
            DeviceRequest.Builder deviceBuilder = new DeviceRequest.Builder();
            deviceBuilder.supported = false;
            this.deviceRequest = new DeviceRequest(deviceBuilder.supported, deviceBuilder.deviceId);
        }
    }

    /**
     * Stores the arguments as given. Only the password and Google ID requests go through
     * Checks.checkNotNull, and the two optional sub-requests fall back to disabled defaults below.
     */
    public CredentialRequest(PasswordRequest passwordRequest, GoogleIdTokenRequest googleIdTokenRequest, String str, boolean z, int i, ChallengeRequest challengeRequest, DeviceRequest deviceRequest, boolean z2) {
        Checks.checkNotNull(passwordRequest);
        this.passwordRequest = passwordRequest;
        Checks.checkNotNull(googleIdTokenRequest);
        this.googleIdRequest = googleIdTokenRequest;
        this.nonce = str;
        this.autoSelect = z;
        this.requestType = i;
        // A null challenge request becomes one with required false and a null challenge and
        // origin, the same as the outer Builder creates, so requests built with that default or
        // with null compare equal.
        if (challengeRequest == null) {
            Parcelable.Creator<ChallengeRequest> creator = ChallengeRequest.CREATOR;
            ChallengeRequest.Builder challengeBuilder = new ChallengeRequest.Builder();
            challengeBuilder.required = false;
            challengeRequest = new ChallengeRequest(challengeBuilder.required, challengeBuilder.challenge,
                    challengeBuilder.origin);
        }
        this.challengeRequest = challengeRequest;
        if (deviceRequest == null) {
            Parcelable.Creator<DeviceRequest> creator = DeviceRequest.CREATOR;
            DeviceRequest.Builder deviceBuilder = new DeviceRequest.Builder();
            deviceBuilder.supported = false;
            deviceRequest = new DeviceRequest(deviceBuilder.supported, deviceBuilder.deviceId);
        }
        this.deviceRequest = deviceRequest;
        this.preferImmediate = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CredentialRequest)) {
            return false;
        }
        CredentialRequest credentialRequest = (CredentialRequest) obj;
        // Compares all eight fields: object fields through ObjectHelper.equal, and the flags and
        // request type with ==. Any field added here must also be added to hashCode.
        return ObjectHelper.equal(this.passwordRequest, credentialRequest.passwordRequest) && ObjectHelper.equal(this.googleIdRequest, credentialRequest.googleIdRequest) && ObjectHelper.equal(this.challengeRequest, credentialRequest.challengeRequest) && ObjectHelper.equal(this.deviceRequest, credentialRequest.deviceRequest) && ObjectHelper.equal(this.nonce, credentialRequest.nonce) && this.autoSelect == credentialRequest.autoSelect && this.requestType == credentialRequest.requestType && this.preferImmediate == credentialRequest.preferImmediate;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eight fields as equals, boxing the primitives so Arrays.hashCode can
        // combine them.
        return Arrays.hashCode(new Object[]{this.passwordRequest, this.googleIdRequest, this.challengeRequest, this.deviceRequest, this.nonce, Boolean.valueOf(this.autoSelect), Integer.valueOf(this.requestType), Boolean.valueOf(this.preferImmediate)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields go under ids 1 to 8 inside one object header, so the header is begun first and
        // finished last; changing an id changes the parcel format.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.passwordRequest, i, false);
        ParcelWriter.writeParcelable(parcel, 2, this.googleIdRequest, i, false);
        ParcelWriter.writeString(parcel, 3, this.nonce, false);
        // Booleans are written as a header for their field id followed by writeInt, 1 for true and
        // 0 for false.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.autoSelect ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.requestType);
        ParcelWriter.writeParcelable(parcel, 6, this.challengeRequest, i, false);
        ParcelWriter.writeParcelable(parcel, 7, this.deviceRequest, i, false);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.preferImmediate ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Device part of the request: when supported is true a deviceId must be given, and when it is
     * false a null deviceId is accepted.
     */
    @Deprecated
    @SafeParcelSpec.Definition
    public static final class DeviceRequest extends AbstractSafeParcelable {

        @NotNull
        public static final Parcelable.Creator<DeviceRequest> CREATOR = new DeviceRequestCreator();

        public final boolean supported;

        public final String deviceId;

        public DeviceRequest(boolean z, String str) {
            if (z) {
                Checks.checkNotNull(str);
            }
            this.supported = z;
            this.deviceId = str;
        }

        /**
         * Checks identity first, then compares supported by value and deviceId through
         * ObjectHelper.equal; hashCode below uses the same two fields.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeviceRequest)) {
                return false;
            }
            DeviceRequest deviceRequest = (DeviceRequest) obj;
            return this.supported == deviceRequest.supported && ObjectHelper.equal(this.deviceId, deviceRequest.deviceId);
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{Boolean.valueOf(this.supported), this.deviceId});
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Writes supported under id 1 and deviceId under id 2.
            int header = ParcelWriter.beginObjectHeader(parcel, 20293);
            ParcelWriter.writeHeader(parcel, 1, 4);
            parcel.writeInt(this.supported ? 1 : 0);
            ParcelWriter.writeString(parcel, 2, this.deviceId, false);
            ParcelWriter.finishObjectHeader(parcel, header);
        }

        /**
         * Defaults are supported false and deviceId null, the pair the constructor accepts without
         * any check.
         */
        public static final class Builder {

            public String deviceId;

            public boolean supported = false;
        }
    }

    /**
     * Challenge part of the request: when required is true, both the challenge bytes and origin
     * must be supplied, and the byte array is stored as the same reference that was passed in.
     */
    @Deprecated
    @SafeParcelSpec.Definition
    public static final class ChallengeRequest extends AbstractSafeParcelable {

        @NotNull
        public static final Parcelable.Creator<ChallengeRequest> CREATOR = new ChallengeRequestCreator();

        public final boolean required;

        public final byte[] challenge;

        public final String origin;

        public ChallengeRequest(boolean z, byte[] bArr, String str) {
            if (z) {
                Checks.checkNotNull(bArr);
                Checks.checkNotNull(str);
            }
            this.required = z;
            this.challenge = bArr;
            this.origin = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChallengeRequest)) {
                return false;
            }
            ChallengeRequest challengeRequest = (ChallengeRequest) obj;
            // Compares the challenge by content with Arrays.equals, so two distinct arrays holding
            // the same bytes are equal, as are two null arrays.
            return this.required == challengeRequest.required && Arrays.equals(this.challenge, challengeRequest.challenge) && Objects.equals(this.origin, challengeRequest.origin);
        }

        @Override
        public final int hashCode() {
            // Content-based like equals. For the default with required false and a null challenge
            // and origin, Arrays.hashCode(null) is 0 and Objects.hash(false, null) is 31 * (31 +
            // 1237) = 39308, giving 39308 * 31 = 1218548.
            return Arrays.hashCode(this.challenge) + Objects.hash(Boolean.valueOf(this.required), this.origin) * 31;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Writes required under id 1, the challenge bytes under id 2 and origin under id 3.
            int header = ParcelWriter.beginObjectHeader(parcel, 20293);
            ParcelWriter.writeHeader(parcel, 1, 4);
            parcel.writeInt(this.required ? 1 : 0);
            ParcelWriter.writeByteArray(parcel, 2, this.challenge, false);
            ParcelWriter.writeString(parcel, 3, this.origin, false);
            ParcelWriter.finishObjectHeader(parcel, header);
        }

        /**
         * Starts with required false and a null challenge and origin, which the constructor
         * accepts without checking.
         */
        public static final class Builder {

            public byte[] challenge;

            public String origin;

            public boolean required = false;
        }
    }

    /**
     * Google ID token part of the request, holding a server client id, a nonce, account filtering
     * options, an optional linked service id and a verified phone number flag.
     */
    @Deprecated
    @SafeParcelSpec.Definition
    public static final class GoogleIdTokenRequest extends AbstractSafeParcelable {

        @NotNull
        public static final Parcelable.Creator<GoogleIdTokenRequest> CREATOR = new GoogleIdTokenRequestCreator();

        public final boolean supported;

        public final String serverClientId;

        public final String nonceValue;

        public final boolean filterByAuthorizedAccounts;

        public final ArrayList authorizedAccounts;

        public final String linkedServiceId;

        public final boolean requestVerifiedPhoneNumber;

        public GoogleIdTokenRequest(boolean z, String str, String str2, boolean z2, String str3, ArrayList arrayList, boolean z3) {
            // The condition passed here is false only when filterByAuthorizedAccounts and
            // requestVerifiedPhoneNumber are both true; every other combination of the two flags
            // passes.
            Checks.checkArgument("filterByAuthorizedAccounts and requestVerifiedPhoneNumber must not both be true; the Verified Phone Number feature only works in sign-ups.", !z2 || !z3);
            this.supported = z;
            // serverClientId is checked only when supported is true; an unsupported request may
            // carry a null or empty id.
            if (z) {
                Checks.checkNotEmpty(str, "serverClientId must be provided if Google ID tokens are requested");
            }
            this.serverClientId = str;
            this.nonceValue = str2;
            this.filterByAuthorizedAccounts = z2;
            Parcelable.Creator<CredentialRequest> creator = CredentialRequest.CREATOR;
            // keeps a sorted copy, or null when the list is missing or empty
            ArrayList sortedAccounts = null;
            // Sorting makes equality independent of order: [b, a] and [a, b] both store [a, b],
            // and an empty list stores null, so it equals a request given no list. The elements
            // must be mutually comparable, or Collections.sort throws ClassCastException.
            if (arrayList != null && !arrayList.isEmpty()) {
                sortedAccounts = new ArrayList<>(arrayList);
                Collections.sort(sortedAccounts);
            }
            this.authorizedAccounts = sortedAccounts;
            this.linkedServiceId = str3;
            this.requestVerifiedPhoneNumber = z3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof GoogleIdTokenRequest)) {
                return false;
            }
            GoogleIdTokenRequest googleIdTokenRequest = (GoogleIdTokenRequest) obj;
            // Compares every field, including the sorted account list, so two requests that differ
            // only in account order are equal.
            return this.supported == googleIdTokenRequest.supported && ObjectHelper.equal(this.serverClientId, googleIdTokenRequest.serverClientId) && ObjectHelper.equal(this.nonceValue, googleIdTokenRequest.nonceValue) && this.filterByAuthorizedAccounts == googleIdTokenRequest.filterByAuthorizedAccounts && ObjectHelper.equal(this.linkedServiceId, googleIdTokenRequest.linkedServiceId) && ObjectHelper.equal(this.authorizedAccounts, googleIdTokenRequest.authorizedAccounts) && this.requestVerifiedPhoneNumber == googleIdTokenRequest.requestVerifiedPhoneNumber;
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{Boolean.valueOf(this.supported), this.serverClientId, this.nonceValue, Boolean.valueOf(this.filterByAuthorizedAccounts), this.linkedServiceId, this.authorizedAccounts, Boolean.valueOf(this.requestVerifiedPhoneNumber)});
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Field ids are 1 supported, 2 serverClientId, 3 nonceValue, 4
            // filterByAuthorizedAccounts, 5 linkedServiceId, 6 authorizedAccounts and 7
            // requestVerifiedPhoneNumber.
            int header = ParcelWriter.beginObjectHeader(parcel, 20293);
            ParcelWriter.writeHeader(parcel, 1, 4);
            parcel.writeInt(this.supported ? 1 : 0);
            ParcelWriter.writeString(parcel, 2, this.serverClientId, false);
            ParcelWriter.writeString(parcel, 3, this.nonceValue, false);
            ParcelWriter.writeHeader(parcel, 4, 4);
            parcel.writeInt(this.filterByAuthorizedAccounts ? 1 : 0);
            ParcelWriter.writeString(parcel, 5, this.linkedServiceId, false);
            ParcelWriter.writeStringList(parcel, 6, this.authorizedAccounts);
            ParcelWriter.writeHeader(parcel, 7, 4);
            parcel.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
            ParcelWriter.finishObjectHeader(parcel, header);
        }

        /**
         * Defaults supported to false and filterByAuthorizedAccounts to true; the outer Builder
         * pairs that true with requestVerifiedPhoneNumber false to pass the constructor check.
         */
        public static final class Builder {

            public boolean supported = false;

            public boolean filterByAuthorizedAccounts = true;
        }
    }

    /**
     * Password part of the request, reduced to one enabled flag.
     */
    @Deprecated
    @SafeParcelSpec.Definition
    public static final class PasswordRequest extends AbstractSafeParcelable {

        @NotNull
        public static final Parcelable.Creator<PasswordRequest> CREATOR = new PasswordRequestCreator();

        public final boolean enabled;

        public PasswordRequest(boolean z) {
            this.enabled = z;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof PasswordRequest)) {
                return false;
            }
            PasswordRequest passwordRequest = (PasswordRequest) obj;
            return this.enabled == passwordRequest.enabled;
        }

        @Override
        public final int hashCode() {
            // Arrays.hashCode over the one boxed flag gives 31 + 1231 = 1262 when enabled and 31 +
            // 1237 = 1268 when not.
            return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Writes enabled under id 1.
            int header = ParcelWriter.beginObjectHeader(parcel, 20293);
            ParcelWriter.writeHeader(parcel, 1, 4);
            parcel.writeInt(this.enabled ? 1 : 0);
            ParcelWriter.finishObjectHeader(parcel, header);
        }

        /**
         * Defaults enabled to false, the value the outer Builder also sets explicitly.
         */
        public static final class Builder {

            public boolean enabled = false;
        }
    }
}
