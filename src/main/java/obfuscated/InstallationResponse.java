/*
 * Immutable holder for an installation response: a URI, an fid, a refresh token, an auth token
 * result and a response code. All five are set once in the constructor and exposed through
 * getters. Equality and hashing go field by field over all five values, with null treated as its
 * own value. The nested Builder carries settable slots for four of the fields.
 */
package obfuscated;

final class InstallationResponse extends AbstractInstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final AbstractInstallationResponse.ResponseCode responseCode;


    /**
     * No argument is checked, so any field may be null; the null-aware equals and hashCode below
     * allow for that.
     */
    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, AbstractInstallationResponse.ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final String getUri() {
        return uri;
    }

    @Override
    public final String getFid() {
        return fid;
    }

    @Override
    public final String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public final TokenResult getAuthToken() {
        return authToken;
    }

    @Override
    public final AbstractInstallationResponse.ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    public final String toString() {
        // Prints every field, the refresh token included, by string concatenation; a null field
        // appears as the text null.
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + responseCode + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any AbstractInstallationResponse, not only this class, and reads the other side
        // through its getters, so another implementation holding the same five values compares
        // equal.
        if (obj instanceof AbstractInstallationResponse) {
            AbstractInstallationResponse other = (AbstractInstallationResponse) obj;
            String ownUri = uri;
            // Each field is compared null-safely: two nulls match, null against non-null does not,
            // and otherwise equals decides; the first mismatch returns false.
            if (ownUri == null) {
                if (other.getUri() != null) {
                    return false;
                }
            } else if (!ownUri.equals(other.getUri())) {
                return false;
            }
            String ownFid = fid;
            if (ownFid == null) {
                if (other.getFid() != null) {
                    return false;
                }
            } else if (!ownFid.equals(other.getFid())) {
                return false;
            }
            String ownRefreshToken = refreshToken;
            if (ownRefreshToken == null) {
                if (other.getRefreshToken() != null) {
                    return false;
                }
            } else if (!ownRefreshToken.equals(other.getRefreshToken())) {
                return false;
            }
            TokenResult ownAuthToken = authToken;
            if (ownAuthToken == null) {
                if (other.getAuthToken() != null) {
                    return false;
                }
            } else if (!ownAuthToken.equals(other.getAuthToken())) {
                return false;
            }
            AbstractInstallationResponse.ResponseCode ownResponseCode = responseCode;
            AbstractInstallationResponse.ResponseCode otherResponseCode = other.getResponseCode();
            // The last field decides the result directly.
            if (ownResponseCode == null) {
                return otherResponseCode == null;
            }
            return ownResponseCode.equals(otherResponseCode);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String ownUri = uri;
        int i = 0;
        // Each step XORs in a field hash, using 0 for null, and multiplies by 1000003 with int
        // wraparound; products of odd numbers stay odd, so even an all-null response hashes to a
        // non-zero value.
        int hashCode = ((ownUri == null ? 0 : ownUri.hashCode()) ^ 1000003) * 1000003;
        String ownFid = fid;
        int hashCode2 = (hashCode ^ (ownFid == null ? 0 : ownFid.hashCode())) * 1000003;
        String ownRefreshToken = refreshToken;
        int hashCode3 = (hashCode2 ^ (ownRefreshToken == null ? 0 : ownRefreshToken.hashCode())) * 1000003;
        TokenResult ownAuthToken = authToken;
        int hashCode4 = (hashCode3 ^ (ownAuthToken == null ? 0 : ownAuthToken.hashCode())) * 1000003;
        AbstractInstallationResponse.ResponseCode ownResponseCode = responseCode;
        if (ownResponseCode != null) {
            i = ownResponseCode.hashCode();
        }
        // The response code hash is XORed in last, with no further multiply.
        return hashCode4 ^ i;
    }

    /**
     * Holds four settable values for assembling a response and declares no response code field of
     * its own.
     */
    public static final class Builder extends AbstractInstallationResponse.Builder {
        public String uri;
        public String fid;
        public String refreshToken;
        public TokenResult authToken;
    }
}
