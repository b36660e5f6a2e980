/*
 * Captures an installed package's identity for comparison: its package name, version name, a debug
 * flag given by the caller, and the Base64 text of a SHA-512 digest of each signing certificate.
 * The digests sit in a HashSet, so the order of certificates does not matter and identical
 * certificates count once. equals compares all four values. hashCode folds all four into one
 * number.
 */
package obfuscated;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;

public class AppSignature {
    public final String packageName;
    public final HashSet signatureHashes;
    public final String versionName;
    public final Boolean debuggable;

    /**
     * The package info must carry its signatures array, because the loop walks it directly and a
     * null array throws a NullPointerException.
     */
    public AppSignature(PackageInfo packageInfo, boolean isDebug) throws NoSuchAlgorithmException {
        String packageName = packageInfo.packageName;
        Signature[] signatures = packageInfo.signatures;
        HashSet signatureHashsets = new HashSet();
        for (Signature signature : signatures) {
            byte[] signatureBytes = signature.toByteArray();
            String signatureHash;
            try {
                // A fresh digest is created for each certificate, and a missing SHA-512 algorithm
                // is rethrown as IllegalStateException.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                // Flag 10 is Base64.URL_SAFE (8) plus Base64.NO_WRAP (2): the text uses '-' and
                // '_' and has no line breaks.
                signatureHash = Base64.encodeToString(messageDigest.digest(signatureBytes), 10);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("Platform does not supportSHA-512 hashing");
            }
            signatureHashsets.add(signatureHash);
        }
        this.packageName = packageName;
        this.signatureHashes = signatureHashsets;
        String versionName = packageInfo.versionName;
        this.versionName = versionName;
        this.debuggable = isDebug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof AppSignature)) {
            return false;
        }
        AppSignature appSignature = (AppSignature) obj;

        // The signature sets are compared as sets, so two instances whose certificates arrive in
        // different orders are still equal.
        return packageName.equals(appSignature.packageName)
                && versionName.equals(appSignature.versionName)
                && debuggable == appSignature.debuggable
                && signatureHashes.equals(appSignature.signatureHashes);
    }

    @Override
    public final int hashCode() {
        // The package name hash is scaled by 92821 and folded with the version name through
        // HashHelper.combine. The debug flag then adds 1 when set, and each digest is mixed in as
        // result * 92821 + hash in the set's iteration order.
        int result = HashHelper.combine(packageName.hashCode() * 92821, 92821, versionName);
        result = (debuggable.booleanValue() ? 1 : 0) + result;

        Iterator iterator = signatureHashes.iterator();
        while (iterator.hasNext()) {
            result = result * 92821 + ((String) iterator.next()).hashCode();
        }
        return result;
    }
}
