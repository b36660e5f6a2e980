/*
 * Runs once at class load and builds two package configurations, each with a package name, a
 * version code and lists of SHA-1 and SHA-256 certificate digests. The first package accepts both
 * the primary and the extra digest of each kind. The second accepts only the primary ones. The
 * annotation limits subclassing to test fakes on the listed path.
 */
package obfuscated;

import com.google.errorprone.annotations.RestrictedInheritance;

import java.util.HashMap;

@RestrictedInheritance(
    allowedOnPath =
        ".*javatests/com/google/android/gmscore/integ/client/common/robolectric/.*",
    explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
    link = "go/gmscore-restrictedinheritance")
@ClientApi
@Annotation3
public class GmsPackageConfig {

  static {
    PackageConfigBuilder googlePackage = new PackageConfigBuilder();
    googlePackage.packageName = "com.google.android.gms";
    googlePackage.versionCode = 204200000L;

    CertificateDigest primarySha1 = KnownCertificates.primarySha1;
    googlePackage.sha1Digests = CollectionUtils.copyOf(
        CollectionUtils.listOf(primarySha1.value(), KnownCertificates.extraSha1.value()));

    CertificateDigest primarySha256 = KnownCertificates.primarySha256;
    googlePackage.sha256Digests = CollectionUtils.copyOf(
        CollectionUtils.listOf(primarySha256.value(), KnownCertificates.extraSha256.value()));

    googlePackage.build();

    PackageConfigBuilder playPackage = new PackageConfigBuilder();
    playPackage.packageName = "com.android.vending";
    playPackage.versionCode = 82240000L;

    playPackage.sha1Digests = CollectionUtils.copyOf(CollectionUtils.singletonList(primarySha1.value()));

    playPackage.sha256Digests = CollectionUtils.copyOf(CollectionUtils.singletonList(primarySha256.value()));

    playPackage.build();

    new HashMap<>();
  }
}
