/*
 * Holds exactly one crypto primitive: a cipher, a MAC or a signature. Each constructor sets its
 * own field and leaves the other two null, so readers must null-check each field to learn which
 * kind it holds.
 */
package app.auth;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoObjectWrapper {
    public final Cipher cipher;
    public final Mac mac;
    public final Signature signature;

    public CryptoObjectWrapper(Signature signature) {
        this.signature = signature;
        this.cipher = null;
        this.mac = null;
    }

    public CryptoObjectWrapper(Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public CryptoObjectWrapper(Mac mac) {
        this.mac = mac;
        this.cipher = null;
        this.signature = null;
    }
}
