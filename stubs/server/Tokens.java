// Stand-in for the app's servers (the token issuer of the backend stand-in): JWT-shaped access
// tokens signed with HMAC-SHA256 under a key made at start, carrying sub (driver id), exp (epoch
// seconds) and gen (the driver's token generation: raising it voids every token issued before).
package server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

final class Tokens {
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    private static final String HEADER = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];

    Tokens() { random.nextBytes(key); }

    String access(String driverId, int generation, long ttlSeconds) throws JSONException {
        JSONObject claims = new JSONObject()
                .put("sub", driverId)
                .put("exp", System.currentTimeMillis() / 1000 + ttlSeconds)
                .put("gen", generation);
        String signed = HEADER + "." + B64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + B64.encodeToString(sign(signed));
    }

    /** A fresh opaque refresh token. */
    String opaque() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return B64.encodeToString(bytes);
    }

    /** The claims of a well-signed, unexpired token, or null. */
    JSONObject verify(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return claims.getLong("exp") > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
