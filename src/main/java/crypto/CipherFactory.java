/*
 * Creates a javax.crypto Cipher for a transformation string, from the given provider or from the
 * platform's provider search. An unknown transformation fails with NoSuchAlgorithmException and a
 * bad padding name with NoSuchPaddingException; both propagate to the caller.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory {
    /** A null provider lets any installed provider serve the transformation. */
    public Cipher create(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }
}
