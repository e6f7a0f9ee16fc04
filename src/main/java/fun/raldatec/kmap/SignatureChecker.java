/*
 * Compares the MD5 of the app's first signing certificate, written as lowercase hex, with a fixed
 * value; any failure in the lookup or the hashing counts as a mismatch.
 */
package fun.raldatec.kmap;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignatureChecker {
    private static Signature[] getSignatures(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Boolean verifySignature(Activity activity) {
        Signature[] signatures = getSignatures(activity);
        // This is null only when the package lookup failed.
        if (signatures == null) return false;

        String expectedSignature = "8ac13f7391e27278c17e319462b233b4"; // 预期签名的MD5值
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Only the first signature is hashed; any other signers are ignored.
            md.update(signatures[0].toByteArray());
            byte[] digest = md.digest();
            StringBuilder signatureBuilder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                String hex = Integer.toString(b & 0xFF, 16);
                // Pads single-digit bytes so that each byte gives two hex characters; for example,
                // 0x0a becomes 0a, not a.
                if (hex.length() == 1) {
                    signatureBuilder.append('0');
                }
                signatureBuilder.append(hex);
            }
            // This is an exact string comparison, so the expected value must be lowercase with no
            // separators.
            return signatureBuilder.toString().equals(expectedSignature);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
