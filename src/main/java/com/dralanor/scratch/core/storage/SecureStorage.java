/*
 * Keeps strings encrypted in SharedPreferences under a two-layer scheme: an RSA key pair held in
 * the Android keystore wraps a random AES key and a fixed IV, and both are kept as hex in the same
 * preferences. The constructor creates the key pair and the wrapped AES material when they are
 * missing, and every later get and put relies on them. put encrypts each value with AES-CBC under
 * a fresh IV and stores the IV and ciphertext together as hex. get splits them apart again,
 * unwrapping the AES key through RSA on every call. Read failures purge the entry and return null,
 * while write failures are only logged.
 */
package com.dralanor.scratch.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.hex.HexUtils;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Secure storage with AES.
 *
 */
public class SecureStorage implements SecureStore
{
    private static final String TAG = "com.dralanor.scratch.core.l.a";

    /**
     * Alias of the RSA pair; the same entry supplies the public key for wrapping and the private
     * key for unwrapping.
     */
    private static final String SECURE_STRING_ALIAS = "scratchSecureKey";
    private static final String SECURE_STRING_PREFERENCE = "scratchSecureStorage";
    /**
     * Preference keys for the hex of the RSA-wrapped AES key and IV; they share the file with
     * entries written by put.
     */
    private static final String PREFERENCE_AES_KEY = "scratchAesKey";
    private static final String PREFERENCE_AES_IV = "scratchAesIv";
    /**
     * The first ':' in a stored value separates the hex IV from the hex ciphertext.
     */
    private static final char IV_SEPARATOR = ':';

    private final SharedPreferences preferences;
    private KeyStore keyStore;
    private SecureRandom random = new SecureRandom();

    public SecureStorage(Context context)
    {
        // Mode 0 is Context.MODE_PRIVATE, so the preference file is readable only by this app.
        this(context, context.getSharedPreferences(SECURE_STRING_PREFERENCE, 0));
    }

    SecureStorage(Context context, SharedPreferences preferences)
    {
        this.preferences = preferences;
        try
        {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, with a null parameter, before its
            // aliases or entries can be read.
            this.keyStore.load(null);

            boolean hasKeyPair = false;
            Enumeration<String> aliases = this.keyStore.aliases();
            while (aliases.hasMoreElements())
            {
                if (SECURE_STRING_ALIAS.equals(aliases.nextElement()))
                {
                    hasKeyPair = true;
                }
            }

            if (!hasKeyPair)
            {
                Log.d(TAG, "No alias found, generating key pair");

                // The pair is made only when the alias is absent; replacing an existing pair would
                // leave the stored AES key and IV impossible to unwrap.
                generateKeyPair(context);
            }
            else
            {
                Log.d(TAG, "Keypair found");
            }

            if (!preferences.contains(PREFERENCE_AES_KEY))
            {
                generateAesKey();
                generateIv();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "Unable to load keystore", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Unwraps the stored AES key with the RSA private key on each call, so the clear key is never
     * held in a field.
     */
    private SecretKeySpec getAesKey() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        byte[] encodedAesKey = HexUtils.fromHex(preferences.getString(PREFERENCE_AES_KEY, null));
        byte[] decodedAesKey = decryptWithRsa(encodedAesKey);
        // SecretKeySpec copies the bytes it is given, so zeroing decodedAesKey afterwards leaves
        // the returned key intact.
        SecretKeySpec key = new SecretKeySpec(decodedAesKey, "AES");

        // Fill array with 0 to clear it.
        Arrays.fill(decodedAesKey, (byte) 0);

        return key;
    }

    private void generateKeyPair(Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException
    {
        // Naming the AndroidKeyStore provider makes the generated pair land in the keystore under
        // the alias instead of being returned for storage.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);

        generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                .setAlias(SECURE_STRING_ALIAS)
                .setSubject(new X500Principal("CN=App, O=App"))
                .setSerialNumber(BigInteger.ONE)
                .setKeySize(2048)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build());

        generator.generateKeyPair();
        Log.d(TAG, "Keypair generated");
    }

    private byte[] doCipher(Cipher cipher, byte[] bytes) throws BadPaddingException, IllegalBlockSizeException
    {
        return cipher.doFinal(bytes, 0, bytes.length);
    }

    private byte[] encryptWithAes(byte[] clear, IvParameterSpec iv) throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        // A new cipher and a freshly unwrapped key are used for every call, so no cipher state is
        // shared between calls.
        Cipher cipher = createAesCipher();
        cipher.init(Cipher.ENCRYPT_MODE, getAesKey(), iv);
        return doCipher(cipher, clear);
    }

    /**
     * One fixed IV, stored RSA-wrapped, read only for values stored without an IV of their own.
     */
    private IvParameterSpec getAesIv() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        byte[] encodedIv = HexUtils.fromHex(preferences.getString(PREFERENCE_AES_IV, null));
        byte[] decodedIv = decryptWithRsa(encodedIv);
        return new IvParameterSpec(decodedIv);
    }

    private byte[] decryptWithAes(byte[] encrypted, IvParameterSpec iv) throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        Cipher cipher = createAesCipher();
        cipher.init(Cipher.DECRYPT_MODE, getAesKey(), iv);
        return doCipher(cipher, encrypted);
    }

    private Cipher createRsaCipher() throws NoSuchAlgorithmException, NoSuchPaddingException
    {
        // With the 2048-bit key, PKCS#1 v1.5 padding allows at most 256 - 11 = 245 bytes per
        // block, so the 32-byte AES key and the 16-byte IV each fit in one block.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }

    private byte[] encryptWithRsa(byte[] clear) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // The cast expects the alias to hold a private key entry; the public key comes from that
        // entry's certificate.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(SECURE_STRING_ALIAS, null);
        Cipher cipher = createRsaCipher();
        cipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
        return doCipher(cipher, clear);
    }

    private Cipher createAesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException
    {
        // CBC with PKCS5 padding rounds output up to the 16-byte block: a 5-byte value gives 16
        // bytes of ciphertext, and a 16-byte value gives 32.
        return Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    private byte[] decryptWithRsa(byte[] encrypted) throws InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(SECURE_STRING_ALIAS, null);
        Cipher cipher = createRsaCipher();
        cipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
        return doCipher(cipher, encrypted);
    }

    private void generateAesKey()
    {
        try
        {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);
            SecretKey key = keyGen.generateKey();
            byte[] opaqueAesKey = key.getEncoded();
            byte[] encryptedAesKey = encryptWithRsa(opaqueAesKey);

            // Fill array with 0 to clear it.
            Arrays.fill(opaqueAesKey, (byte) 0);

            // apply queues the write asynchronously; reads through this same SharedPreferences
            // object see the new value at once.
            preferences.edit().putString(PREFERENCE_AES_KEY, HexUtils.toHex(encryptedAesKey)).apply();
        }
        catch (Exception ex)
        {
            throw new IllegalStateException("Unable to generate symmetric key", ex);
        }
    }

    private void generateIv()
    {
        try
        {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            byte[] encryptedIv = encryptWithRsa(iv);

            // Fill array with 0 to clear it.
            Arrays.fill(iv, (byte) 0);

            preferences.edit().putString(PREFERENCE_AES_IV, HexUtils.toHex(encryptedIv)).apply();
        }
        catch (Exception ex)
        {
            throw new IllegalStateException("Unable to generate initialization vector", ex);
        }
    }

    /**
     * Get a securely stored string.
     *
     * @param key Key of the string
     * @return String, null if no record found at this key
     */
    @Override
    public String get(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("key cannot be null");
        }

        try
        {
            String encoded = preferences.getString(key, null);
            // An entry that StringUtils.isBlank rejects is reported as missing without attempting
            // decryption.
            if (StringUtils.isBlank(encoded))
            {
                Log.d(TAG, "No secure data saved for key " + key);
                return null;
            }
            else
            {
                // The value's own IV, the separator and the encrypted bytes, in hex; a value without
                // the separator was stored with the fixed IV.
                int separator = encoded.indexOf(IV_SEPARATOR);
                // Without a separator indexOf returns -1, so substring(0) takes the whole string
                // as ciphertext; with a 16-byte IV in hex the separator sits at index 32 and the
                // ciphertext starts at 33.
                byte[] encrypted = HexUtils.fromHex(encoded.substring(separator + 1));
                byte[] decrypted = decryptWithAes(encrypted, separator < 0 ? getAesIv()
                        : new IvParameterSpec(HexUtils.fromHex(encoded.substring(0, separator))));

                // Decoded with the platform default charset, the same one getBytes uses in put.
                return new String(decrypted);
            }
        }
        catch (Exception ex)
        {
            // Any failure, including a key pair that no longer matches the wrapped AES key,
            // deletes the entry so later reads return null directly; the stored value is lost.
            Log.e(TAG, "Unable to load saved data, probably caused by a new key pair. Purging data.", ex);
            preferences.edit().remove(key).apply();
            return null;
        }
    }

    /**
     * Save a string securely.
     *
     * @param key Key
     * @param value String value, if null, it replaces the value at 'key'
     */
    @Override
    public void put(String key, String value)
    {
        if (key == null)
        {
            throw new NullPointerException("key cannot be null");
        }

        try
        {
            if (value == null)
            {
                // SharedPreferences treats a null string as removing the key, so a later get
                // returns null.
                preferences.edit().putString(key, null).apply();
            }
            else
            {
                // A fresh random IV per value means the same string stored twice produces
                // different ciphertext.
                byte[] iv = new byte[16];
                random.nextBytes(iv);
                byte[] encrypted = encryptWithAes(value.getBytes(), new IvParameterSpec(iv));
                // The stored layout is hex(IV) + ':' + hex(ciphertext), which get splits on the
                // first separator.
                String converted = HexUtils.toHex(iv) + IV_SEPARATOR + HexUtils.toHex(encrypted);

                preferences.edit().putString(key, converted).apply();
            }
        }
        catch (Exception ex)
        {
            // Failures are only logged: the caller gets no signal, and any earlier value under the
            // key stays in place.
            Log.e(TAG, "Unable to save data", ex);
        }
    }

    /**
     * Remove a string by key.
     *
     * @param key Key
     */
    @Override
    public void remove(String key)
    {
        // Deletes only the preference entry; the key pair, the wrapped AES key and the IV are
        // untouched.
        preferences.edit().remove(key).apply();
    }
}
