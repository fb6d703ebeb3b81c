/*
 * Decrypts a range of a byte array; the AES counter-mode implementation works in place.
 */
package aes;

import net.lingala.zip4j.exception.ZipException;

public interface Decryptor
{
    int decrypt(int offset, int length, byte[] data) throws ZipException;
}
