/*
 * Encrypts strings and stores them in private preferences under a caller-chosen name, choosing the
 * key scheme by API level. getInstance lazily builds one instance per process. Construction
 * creates the keystore key, a stored IV, and below API 23 an RSA-wrapped AES key. encrypt and
 * decrypt resolve the AES key on every call and always use the same stored IV with a 128-bit tag.
 * The values are kept Base64-encoded, and callers read them back by name through decrypt.
 */
package co.tallato.data.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Keeps string values AES/GCM-encrypted in the "TallatoKeyStore" preferences. On API 23 and up
 * the AES key lives in AndroidKeyStore. Below 23, a random AES key is wrapped with an
 * AndroidKeyStore RSA key pair and stored in preferences.
 */
class TallatoKeyStore {

    /**
     * Holds the IV, the wrapped key and the caller values in one file, so callers must not use
     * PUBLIC_IV or ENCRYPTED_AES_KEY as value names.
     */
    private static final String SHARED_PREFERENCE_NAME = "TallatoKeyStore";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * On API 23 and above this alias names the AES key. Below 23 it names the RSA pair.
     */
    private static final String KEY_ALIAS = "Tallato, Inc.";
    private static final String KEY_ALIAS_NEW = "Tallato";
    private static final String AES_MODE = "AES/GCM/NoPadding";
    /**
     * Used only below API 23, to wrap and unwrap the 16-byte AES key.
     */
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";

    private static final String PUBLIC_IV = "PUBLIC_IV";
    private static final String ENCRYPTED_KEY = "ENCRYPTED_AES_KEY";

    /**
     * Assigned in generateEncryptKey, and assigned again by each getAESKeyFromKS call.
     */
    private KeyStore keyStore;

    /**
     * Set only after a constructor finishes without throwing, so a failed construction is retried
     * on the next getInstance call. A later call with another context reuses the first instance.
     */
    private static TallatoKeyStore INSTANCE;

    /**
     * Order matters below API 23: the RSA pair must exist before generateAESKey wraps the new key
     * with it. If generateAESKey fails, the error is printed and no wrapped key is stored. The
     * instance is still cached, so no retry happens in this process.
     */
    private TallatoKeyStore(Context context) throws NoSuchPaddingException, NoSuchProviderException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException,
            CertificateException, IOException {
        generateEncryptKey(context);
        generateRandomIV(context);

        if (Build.VERSION.SDK_INT < 23) {
            try {
                generateAESKey(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized TallatoKeyStore getInstance(Context context) throws NoSuchPaddingException,
            NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            KeyStoreException, CertificateException, IOException {
        if (INSTANCE == null) {
            INSTANCE = new TallatoKeyStore(context);
        }

        return INSTANCE;
    }

    /**
     * Loading with null is how the AndroidKeyStore provider is opened. Each key is generated only
     * when its alias is absent, so the same key survives across launches.
     */
    @SuppressLint("InlinedApi")
    private void generateEncryptKey(Context context) throws NoSuchProviderException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException,
            CertificateException, IOException {
        this.keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
                // Randomized encryption is turned off because encrypt passes its own IV, and the
                // keystore rejects a caller-supplied IV when randomization is required.
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                keyGenerator.generateKey();
            }
        } else {
            // If generation under KEY_ALIAS throws, the pair is created under KEY_ALIAS_NEW
            // instead. rsaEncrypt and rsaDecrypt use whichever alias holds the pair.
            if (!keyStore.containsAlias(KEY_ALIAS) && !keyStore.containsAlias(KEY_ALIAS_NEW)) {
                try {
                    generateSpecBuilder(context, KEY_ALIAS);
                } catch (Exception e) {
                    generateSpecBuilder(context, KEY_ALIAS_NEW);
                }
            }
        }
    }

    /**
     * The parameter shadows the constant, so the pair is stored under whichever alias the caller
     * passes. The self-signed certificate runs from now until 30 years from now, with subject
     * "CN=" plus the alias and serial number 10.
     */
    private void generateSpecBuilder(Context context, String KEY_ALIAS)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
            .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
            .setSerialNumber(BigInteger.TEN)
            .setStartDate(start.getTime())
            .setEndDate(end.getTime())
            .build();

        KeyPairGenerator keyPairGenerator = KeyPairGenerator
                .getInstance("RSA", "AndroidKeyStore");
        keyPairGenerator.initialize(spec);
        keyPairGenerator.generateKeyPair();
    }

    /**
     * Creates the 12-byte GCM nonce only once per install. Every later encrypt and decrypt reuses
     * it. apply updates the in-memory preferences at once, so encrypt in the same process can read
     * the new IV.
     */
    private void generateRandomIV(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String ivBytes = preferences.getString(PUBLIC_IV, null);
        if (ivBytes == null) {
            SecureRandom secureRandom = new SecureRandom();
            byte[] ivBytesNew = secureRandom.generateSeed(12);
            String ivStr = Base64.encodeToString(ivBytesNew, Base64.DEFAULT);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PUBLIC_IV, ivStr);
            editor.apply();
        }
    }

    /**
     * Prefers KEY_ALIAS and returns KEY_ALIAS_NEW otherwise, even when neither alias holds an
     * entry.
     */
    private String rsaAlias() throws KeyStoreException {
        return keyStore.containsAlias(KEY_ALIAS) ? KEY_ALIAS : KEY_ALIAS_NEW;
    }

    /**
     * Encrypts with the public key from the pair's certificate. Closing the CipherOutputStream
     * runs the cipher's final step, and without it the returned array would be empty.
     */
    private byte[] rsaEncrypt(byte[] secret) throws Exception {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)
                this.keyStore.getEntry(rsaAlias(), null);

        Cipher inputCipher = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
        cipherOutputStream.write(secret);
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }

    /**
     * Decrypts with the private key and drains the stream one byte at a time until read returns
     * -1. The collected bytes are then copied into a plain array.
     */
    private byte[] rsaDecrypt(byte[] encrypted) throws Exception{
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)
                this.keyStore.getEntry(rsaAlias(), null);

        Cipher outputCipher = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        outputCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(encrypted), outputCipher);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while((nextByte = cipherInputStream.read()) != -1){
            values.add((byte)nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for(int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }
        return bytes;
    }

    /**
     * 16 random bytes make an AES-128 key. It is generated only when no wrapped key is stored, so
     * values encrypted earlier stay readable.
     */
    private void generateAESKey(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String key = preferences.getString(ENCRYPTED_KEY, null);
        if (key == null) {
            byte[] keyBytes = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(keyBytes);

            byte[] encryptedKey = rsaEncrypt(keyBytes);
            String keyStr = Base64.encodeToString(encryptedKey, Base64.DEFAULT);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(ENCRYPTED_KEY, keyStr);
            editor.apply();
        }
    }

    /**
     * Reopens the keystore and returns the AES key under KEY_ALIAS. Only the API 23 and above
     * paths call this.
     */
    private Key getAESKeyFromKS() throws NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, KeyStoreException, CertificateException,
            IOException, UnrecoverableKeyException {
        this.keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);

        return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
    }

    /**
     * Reverses generateAESKey: Base64 decode, RSA unwrap, then wrap the raw 16 bytes as an AES
     * key.
     */
    private Key getSecretKey(Context context) throws Exception {
        SharedPreferences preferences
                = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String encodedKeyStr = preferences.getString(ENCRYPTED_KEY, null);
        byte[] encryptedKeyBytes = Base64.decode(encodedKeyStr, Base64.DEFAULT);

        byte[] keyBytes = rsaDecrypt(encryptedKeyBytes);
        return new SecretKeySpec(keyBytes,"AES");
    }

    /**
     * If key setup fails, the exception is printed and the cipher stays uninitialised. doFinal
     * then throws IllegalStateException to the caller.
     */
    void encrypt(Context context, String key, String value)
            throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        Cipher cipher;
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String ivBytes = preferences.getString(PUBLIC_IV, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = Cipher.getInstance(AES_MODE);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, getAESKeyFromKS(),
                        new GCMParameterSpec(128, Base64.decode(ivBytes, Base64.DEFAULT)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cipher = Cipher.getInstance(AES_MODE);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(context),
                        new GCMParameterSpec(128, Base64.decode(ivBytes, Base64.DEFAULT)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // GCM output is the ciphertext with the 16-byte tag appended. Base64.DEFAULT inserts line
        // breaks, and decrypt's Base64.decode accepts them.
        String encodedStr = Base64.encodeToString(
                cipher.doFinal(value.getBytes("UTF-8")), Base64.DEFAULT);
        setStringToSharedPrefs(context, key, encodedStr);
    }

    /**
     * Returns null when nothing, or an empty string, is stored under the given name. A changed key
     * or IV makes GCM tag verification fail, and doFinal throws.
     */
    String decrypt(Context context, String key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException,
            UnsupportedEncodingException {
        String decrypted = null;

        Cipher cipher;
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String ivBytes = preferences.getString(PUBLIC_IV, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = Cipher.getInstance(AES_MODE);
            try {
                cipher.init(Cipher.DECRYPT_MODE, getAESKeyFromKS(),
                        new GCMParameterSpec(128, Base64.decode(ivBytes, Base64.DEFAULT)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cipher = Cipher.getInstance(AES_MODE);
            try {
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(context),
                        new GCMParameterSpec(128, Base64.decode(ivBytes, Base64.DEFAULT)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String encryptedStr = getStringFromSharedPrefs(context, key);
        if(!TextUtils.isEmpty(encryptedStr)) {
            byte[] encrypted = cipher.doFinal(
                    Base64.decode(encryptedStr.getBytes("UTF-8"), Base64.DEFAULT));

            // Uses the platform default charset, which is UTF-8 on Android and so matches
            // encrypt's explicit UTF-8.
            decrypted = new String(encrypted);
        }

        return decrypted;
    }

    private String getStringFromSharedPrefs(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    private void setStringToSharedPrefs(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
