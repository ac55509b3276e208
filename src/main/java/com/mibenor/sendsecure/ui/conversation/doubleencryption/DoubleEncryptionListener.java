/*
 * Callback through which the header hands over a submitted, non-blank decryption key.
 */
package com.mibenor.sendsecure.ui.conversation.doubleencryption;

public interface DoubleEncryptionListener {
    void onDecryptionKeySubmitted(String decryptionKey);
}
