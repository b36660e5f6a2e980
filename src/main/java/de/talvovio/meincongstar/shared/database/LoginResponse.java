/*
 * Gson mapping of a login response, with Lombok adding a builder, accessors, equals, hashCode and
 * toString.
 */
package de.talvovio.meincongstar.shared.database;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;

/**
 * Mapping class for a successful login response.
 */
@Builder
@Data
public final class LoginResponse {

    /**
     * SerializedName ties each field to its snake_case JSON key, for example expires_in to
     * expiresIn.
     */
    @Getter @SerializedName("access_token")
    private String accessToken;
    @Getter @SerializedName("token_type")
    private String tokenType;
    @Getter @SerializedName("expires_in")
    private int expiresIn;
    @Getter @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Without SerializedName, Gson reads the keys scope and customerId exactly as the fields are
     * named.
     */
    @Getter
    private String scope;
    @Getter
    private String customerId;
}
