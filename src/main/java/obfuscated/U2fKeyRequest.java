/*
 * Parcelable request that pairs a required key handle with an optional challenge and an optional
 * app id. Equality and hashing cover all three fields, and a null matches only a null. toString
 * renders the fields as a JSON object. writeToParcel stores them under numbered fields for the
 * CREATOR to rebuild.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SafeParcelable.Class
@SafeParcelable.Reserved
@Deprecated
public class U2fKeyRequest extends AbstractSafeParcelable {
    @NotNull
    public static final Parcelable.Creator<U2fKeyRequest> CREATOR = new U2fKeyRequestCreator();
    public final com.google.android.gms.fido.u2f.api.common.KeyHandle registeredKey;
    public final String challenge;
    public final String appId;

    public U2fKeyRequest(com.google.android.gms.fido.u2f.api.common.KeyHandle registeredKey, String challenge, String appId) {
        // Only the key handle is checked; challenge and appId may be null, and the other methods
        // treat null as absent.
        Preconditions.checkNotNull(registeredKey);
        this.registeredKey = registeredKey;
        this.challenge = challenge;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof U2fKeyRequest)) {
            return false;
        }
        U2fKeyRequest U2fKeyRequest2 = (U2fKeyRequest) object;
        String string = this.challenge;
        if (string == null) {
            if (U2fKeyRequest2.challenge != null) {
                return false;
            }
        } else if (!string.equals(U2fKeyRequest2.challenge)) {
            return false;
        }
        if (!this.registeredKey.equals(U2fKeyRequest2.registeredKey)) {
            return false;
        }
        String string2 = this.appId;
        if (string2 == null) {
            if (U2fKeyRequest2.appId != null) {
                return false;
            }
        } else if (!string2.equals(U2fKeyRequest2.appId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String string = this.challenge;
        int hashCode = 0;
        // Example: a null challenge, key hash k and null appId give ((0 + 31) * 31 + k) * 31 + 0 =
        // (961 + k) * 31, wrapping on int overflow.
        int hashCode2 = (this.registeredKey.hashCode() + (((string == null ? 0 : string.hashCode()) + 31) * 31)) * 31;
        String string2 = this.appId;
        if (string2 != null) {
            hashCode = string2.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        com.google.android.gms.fido.u2f.api.common.KeyHandle aVar = this.registeredKey;
        try {
            JSONObject jSONObject = new JSONObject();
            // The key handle bytes are Base64 encoded so the JSON holds text.
            jSONObject.put("keyHandle", Base64.encodeToString(aVar.b_4, 11));
            com.google.android.gms.fido.u2f.api.common.ProtocolVersion bVar = aVar.c;
            // The version is omitted when it is UNKNOWN; transports, challenge and appId are
            // omitted when null.
            if (bVar != com.google.android.gms.fido.u2f.api.common.ProtocolVersion.UNKNOWN) {
                jSONObject.put("version", bVar.toString());
            }
            ArrayList arrayList = aVar.d;
            if (arrayList != null) {
                jSONObject.put("transports", arrayList.toString());
            }
            String str = this.challenge;
            if (str != null) {
                jSONObject.put("challenge", str);
            }
            String str2 = this.appId;
            if (str2 != null) {
                jSONObject.put("appId", str2);
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written under ids 2, 3 and 4 between the two header calls, and
        // finishObjectHeader receives the position that beginObjectHeader returned. The creator
        // must read the same ids.
        int m = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.registeredKey, i, false);
        ParcelWriter.writeString(parcel, 3, this.challenge, false);
        ParcelWriter.writeString(parcel, 4, this.appId, false);
        ParcelWriter.finishObjectHeader(parcel, m);
    }
}
