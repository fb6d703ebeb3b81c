/*
 * Passes fingerprint authentication events from the platform to the t_2 object held in the third
 * slot of the holder's delegate. Errors and successes go straight to that object's a and b
 * methods. Failures and help messages are instead posted into B_2 fields of the u_2 object reached
 * through its reference. Those fields are created on first use. On success the platform's crypto
 * object is rewrapped in a LabelHolder before it is delivered.
 */
package app.auth;

import app.core.logging.DelegateHolder;
import app.media.bridge.TaggedHolder;
import app.task3.LabelHolder;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.q_2;
import androidx.biometric.t_2;
import androidx.biometric.u_2;
import androidx.lifecycle.B_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final DelegateHolder holder;

    public FingerprintAuthCallback(DelegateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence errString) {
        ((t_2) ((TaggedHolder) this.holder.delegate).third).a(i, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        // The referenced object may already be cleared, so get() is checked for null. A failure is
        // posted only while its n flag is set.
        Reference reference = ((t_2) ((TaggedHolder) this.holder.delegate).third).a;
        if (reference.get() != null && ((u_2) reference.get()).n) {
            u_2 model = (u_2) reference.get();
            // The field is created lazily, so repeated failures reuse one B_2 instance instead of
            // replacing it.
            if (model.u == null) {
                model.u = new B_2();
            }
            u_2.i(model.u, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence helpMsg) {
        // Unlike failures, help text is posted whenever the referenced object still exists, with
        // no flag check.
        Reference reference = ((t_2) ((TaggedHolder) this.holder.delegate).third).a;
        if (reference.get() != null) {
            u_2 model = (u_2) reference.get();
            if (model.t == null) {
                model.t = new B_2();
            }
            u_2.i(model.t, helpMsg);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        // The platform result's crypto object is converted into the wrapper. A null wrapper is
        // handled below rather than rejected.
        CryptoObjectWrapper cryptoObjectWrapper = FingerprintCompat.wrapCryptoObject(FingerprintCompat.getCryptoObject(authenticationResult));
        DelegateHolder holder = this.holder;
        // Calling getClass() on a null holder throws NullPointerException here, before any result
        // is built.
        holder.getClass();
        LabelHolder labelHolder = null;
        // Cipher takes precedence over signature, and signature over MAC. With no wrapper, or with
        // all three fields null, labelHolder stays null and a result is still delivered.
        if (cryptoObjectWrapper != null) {
            Cipher cipher = cryptoObjectWrapper.cipher;
            if (cipher != null) {
                labelHolder = new LabelHolder(cipher);
            } else {
                Signature signature = cryptoObjectWrapper.signature;
                if (signature != null) {
                    labelHolder = new LabelHolder(signature);
                } else {
                    Mac mac = cryptoObjectWrapper.mac;
                    if (mac != null) {
                        labelHolder = new LabelHolder(mac);
                    }
                }
            }
        }
        q_2 result = new q_2(labelHolder, 2);
        ((t_2) ((TaggedHolder) holder.delegate).third).b(result);
    }
}
