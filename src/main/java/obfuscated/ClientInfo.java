/*
 * Value object with two final fields, a client type and Android client info, with field-wise
 * equality against any BaseClientInfo. Its nested builder collects the two values and creates it.
 */
package obfuscated;

final class ClientInfo extends BaseClientInfo {
    public final BaseClientInfo.ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(BaseClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return androidClientInfo;
    }

    @Override
    public BaseClientInfo.ClientType getClientType() {
        return clientType;
    }

    /**
     * Equal only when both client types are equal or both null, and both Android infos are equal
     * or both null. The other object is read through its getters, so any BaseClientInfo can match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof BaseClientInfo) {
                BaseClientInfo other = (BaseClientInfo) obj;

                BaseClientInfo.ClientType ownClientType = this.clientType;
                // With a null own type and a non-null other type, control falls through to return
                // false.
                if (ownClientType == null) {
                    if (other.getClientType() == null) {
                        // Continue to the next condition
                        if (androidClientInfo == null) {
                            return other.getAndroidClientInfo() == null;
                        } else {
                            return androidClientInfo.equals(other.getAndroidClientInfo());
                        }
                    }
                } else if (ownClientType.equals(other.getClientType())) {
                    if (androidClientInfo == null) {
                        return other.getAndroidClientInfo() == null;
                    } else {
                        return androidClientInfo.equals(other.getAndroidClientInfo());
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines both field hashes, with null counting as 0, so two ClientInfo objects that are
        // equal by their fields get the same hash.
        int h = 1000003 * (1000003 ^ (clientType == null ? 0 : clientType.hashCode()));
        return h ^ (androidClientInfo == null ? 0 : androidClientInfo.hashCode());
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + clientType + ", androidClientInfo=" + androidClientInfo + "}";
    }

    /**
     * Mutable builder; any setter left uncalled leaves its field null in the built ClientInfo.
     */
    public static final class ClientInfoBuilder extends BaseClientInfo.Builder {
        public BaseClientInfo.ClientType clientType;
        public AndroidClientInfo androidClientInfo;

        public ClientInfoBuilder() {
        }

        @Override
        public BaseClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public BaseClientInfo.Builder setFirebaseClientType() {
            // Assigns the one ClientType constant this builder offers; without this call the type
            // stays null.
            clientType = BaseClientInfo.ClientType.ANDROID_FIREBASE;
            return this;
        }

        @Override
        public BaseClientInfo build() {
            // Each call makes a new ClientInfo from the current fields, so the builder can be
            // reused.
            return new ClientInfo(this.clientType, this.androidClientInfo);
        }
    }
}
