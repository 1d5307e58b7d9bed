/*
 * Verifies a SHA256withRSA signature over given bytes against a public key read from a PEM
 * resource on the classpath. checkSignatureIsValid loads and decodes the key on every call, then
 * runs the SunRsaSign verifier. Failures in key loading or verification surface as the checked
 * SignatureCheckException, while a well-formed signature that does not match yields false.
 */
package de.fenbetia.desktopclient.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SignatureSupport {

    private static final Logger LOGGER = LoggerFactory.getLogger(SignatureSupport.class);

    private SignatureSupport() {
    }

    public static boolean checkSignatureIsValid(byte[] dataToSign, byte[] signatureBytes, String publicKeyPath)
            throws SignatureCheckException {

        // The key is loaded before verification, so a missing or malformed key file throws before
        // any data is checked.
        RSAPublicKey key = loadPublicKeyFromResources(publicKeyPath);

        try {
            // Naming SunRsaSign pins the JDK's provider; if it is not installed, the
            // NoSuchProviderException is wrapped.
            Signature signature = Signature.getInstance("SHA256withRSA", "SunRsaSign");
            signature.initVerify(key);
            signature.update(dataToSign);
            return signature.verify(signatureBytes);

        } catch (NoSuchAlgorithmException | SignatureException | NoSuchProviderException | InvalidKeyException e) {
            throw new SignatureCheckException(e);
        }
    }

    public static RSAPublicKey loadPublicKeyFromResources(String filePath) throws SignatureCheckException {
        // Resolved by the context class loader, so filePath is a resource name without a leading
        // slash, such as "keys/public.pem".
        try (InputStream inputStream = Thread.currentThread()
                                             .getContextClassLoader()
                                             .getResourceAsStream(filePath)) {
            if (inputStream == null) {
                LOGGER.error("Could not find file in resources: {}", filePath);
                throw new SignatureCheckException("Could not get resource as stream from path: " + filePath);
            }
            String key = new String(inputStream.readAllBytes(), Charset.defaultCharset());
            LOGGER.debug("Public key: {}", key);

            // Leaves only the Base64 body of the PEM. Any other leftover character, such as a
            // space or tab, makes the basic decoder throw IllegalArgumentException, which is
            // wrapped below.
            String publicKeyPEM = key
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("\r\n", "")
                    .replace("\n", "")
                    .replace("-----END PUBLIC KEY-----", "");
            LOGGER.debug("Extracted key encoded: {}", publicKeyPEM);

            byte[] encoded = Base64.getDecoder().decode(publicKeyPEM);
            LOGGER.debug("Extracted key decoded: {}", encoded);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure; any other
            // encoding fails with InvalidKeySpecException.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);

        } catch (IOException | NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            throw new SignatureCheckException(e);
        }
    }

    public static class SignatureCheckException extends Exception {

        public SignatureCheckException(Exception e) {
            super(e);
        }

        public SignatureCheckException(String message) {
            super(message);
        }
    }

}
