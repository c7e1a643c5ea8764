package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OaidSettingsUtilTest {
    // Android's providers know "SHA256WithRSA/PSS"; on the JVM BouncyCastle supplies it.
    @BeforeClass
    public static void addProvider() {
        Security.addProvider(new BouncyCastleProvider());
    }

    @AfterClass
    public static void removeProvider() {
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
    }

    private static boolean verifies(KeyPair keys, byte[] content, byte[] signature) throws Exception {
        // The JDK's own provider verifies the signature, so the check doesn't depend on
        // BouncyCastle, which signs.
        Signature verifier = Signature.getInstance("RSASSA-PSS", "SunRsaSign");
        // SHA-256 with MGF1-SHA-256, a 32-byte salt and trailer field 1. A signature made with
        // other parameters fails to verify.
        verifier.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        verifier.initVerify(keys.getPublic());
        verifier.update(content);
        return verifier.verify(signature);
    }

    @Test
    public void signsWithRsaPssAndGivesNothingWithoutAKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        byte[] content = "oaid-1234false".getBytes(StandardCharsets.UTF_8);
        byte[] signature = OaidSettingsUtil.rsaPssSign(content, (RSAPrivateKey) keys.getPrivate());
        // A 2048-bit key gives a 256-byte signature.
        assertEquals(256, signature.length);
        assertTrue(verifies(keys, content, signature));
        // A change of one word in the content must make verification fail.
        assertFalse(verifies(keys, "oaid-1234true".getBytes(StandardCharsets.UTF_8), signature));
        // A null key gives an empty array, not an exception.
        assertEquals(0, OaidSettingsUtil.rsaPssSign(content, null).length);
    }
}
