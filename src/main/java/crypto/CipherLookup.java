/*
 * Looks up a cipher by transformation name, returning it as a plain Object and propagating the
 * lookup exceptions.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherLookup {
    Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
