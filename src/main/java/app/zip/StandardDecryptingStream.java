/*
 * Supplies the decryptor for BaseDecryptingStream based on cipherType. A value of 0 returns a
 * b6.e_2 without touching the source. Any other value reads a 12-byte header from the source,
 * derives keys from the password and checks the result before returning an S0.j_2 that carries
 * those keys.
 */
package app.zip;

import java.io.IOException;

import net.lingala.zip4j.exception.ZipException;

public final class StandardDecryptingStream extends BaseDecryptingStream {

    public final int cipherType;

    public StandardDecryptingStream(Ea.j_2 zipSource, Fa.g fileHeader, char[] password, int bufferSize, int cipherType) throws IOException {
        // createDecryptor runs inside the super constructor and already needs the cipher type
        this.cipherType = cipherType;
        super(zipSource, fileHeader, password, bufferSize);
    }

    @Override
    public final Aa.b_2 createDecryptor(Fa.g fileHeader, char[] password) throws IOException {
        switch (cipherType) {
            case 0:
                return new b6.e_2(4);
            default:
                {
                    long crc = fileHeader.h;
                    long lastModifiedTime = fileHeader.g;
                    byte[] header = new byte[12];
                    // The header is read before the password is checked, so a rejected password
                    // still consumes these 12 bytes.
                    readFully(header);
                    S0.j_2 decryptor = new S0.j_2(2, false);
                    Ca.b_2 keys = new Ca.b_2();
                    decryptor.b = keys;
                    // A null or empty password fails here, before any key setup.
                    if (password == null || password.length <= 0) {
                        throw new ZipException("Wrong password!");
                    }
                    int[] keyValues = keys.a;
                    int i = 0;
                    // Initial key values of the traditional zip encryption.
                    keyValues[0] = 305419896;
                    keyValues[1] = 591751049;
                    keyValues[2] = 878082192;
                    byte[] passwordBytes = a.a_2.l(password);
                    // Each password byte from a.a_2.l is fed through keys.b after the fixed start
                    // values are set.
                    for (byte passwordByte : passwordBytes) {
                        keys.b((byte) (passwordByte & 0xff));
                    }
                    // Decrypt the 12-byte encryption header; its last byte verifies the password.
                    byte encrypted = header[0];
                    // Each pass advances i, XORs the current header byte with keys.a() and feeds
                    // the result to keys.b. On the pass where i reaches 12, header[11] is the byte
                    // checked, and the keys are still updated afterwards, so the returned keys
                    // have processed all 12 bytes.
                    while (i < 12) {
                        if (++i == 12) {
                            byte check = (byte) (keys.a() ^ encrypted);
                            // To pass, the byte must match either the top byte of crc (bits 24 to
                            // 31) or bits 8 to 15 of lastModifiedTime.
                            if (check != (byte) (int) (crc >> 24) && check != (byte) (int) (lastModifiedTime >> 8)) {
                                throw new ZipException("Wrong password!");
                            }
                        }
                        keys.b((byte) (keys.a() ^ encrypted));
                        if (i != 12) {
                            encrypted = header[i];
                        }
                    }
                    return decryptor;
                }
        }
    }
}
