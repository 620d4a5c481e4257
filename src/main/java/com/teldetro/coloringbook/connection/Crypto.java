/*
 * Wraps request bodies in an encrypted envelope and unwraps responses. encrypt serializes an
 * object to JSON, frames it as s:<byteLength>:"<json>"; and encrypts that with AES-CBC under the
 * stored secret. It then signs Base64(IV) followed by Base64(ciphertext) with HMAC-SHA256 using
 * the same key, and puts the IV, ciphertext and hex MAC into a JSON object that is itself
 * Base64-encoded. decryptApiBody reverses each step, checking the MAC before decrypting and
 * stripping the framing. Failures give an empty string when encrypting and null when decrypting.
 */
package com.teldetro.coloringbook.connection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.coloringbook.ColoringApplication;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class Crypto {

    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    /**
     * Read once when the class loads, so a secret key saved later is not picked up by encrypt; its
     * UTF-8 bytes must be 16, 24 or 32 long to serve as an AES key.
     */
    private static String secret = ColoringApplication.getINSTANCE().getAresPreferences().getSecretKey();

    public static String encrypt(Object body) {
        return encryptBody(body, secret);
    }

    //ENCRYPT PROCESS
    @NonNull
    private static String encryptBody(Object body, String aesKey) {
        String raw_string = null;
        try {

            final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String jsonOutput = gson.toJson(body);
            SecretKeySpec secret = new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");

            // The length counts the JSON's bytes, not its characters: for {"a":1} this gives
            // s:7:"{"a":1}"; as the plaintext.
            byte[] serialize_data = ("s:" + jsonOutput.getBytes().length + ":\"" + jsonOutput + "\";").getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance(AES_MODE);
            // No IV is passed, so the cipher generates a random one, which getIV then reads for
            // the envelope and the MAC.
            cipher.init(Cipher.ENCRYPT_MODE, secret);
            byte[] iv = cipher.getIV();

            byte[] cipher_data = cipher.doFinal(serialize_data);

            String encodedCipher = Base64.encodeToString(cipher_data, Base64.NO_WRAP);

            String algorithm = "HmacSHA256";

            SecretKeySpec signingKey = new SecretKeySpec(aesKey.getBytes("UTF-8"), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);

            // The MAC covers the Base64 text of the IV, not the raw IV bytes, followed by the
            // Base64 ciphertext; decryptBody recomputes it from the same two strings as they
            // appear in the envelope.
            byte[] hmacIn = Base64.encode(iv, Base64.NO_WRAP);
            byte[] msg = getCombinedArray(hmacIn, encodedCipher.getBytes("UTF-8"));


            byte[] rawByte = mac.doFinal(msg);
            String hex = new String(Hex.encodeHex(rawByte));
            AesEncryptionData aesEncryptionData = new AesEncryptionData(new String(Base64.encode(iv, Base64.NO_WRAP), "UTF-8"), encodedCipher, hex);
            raw_string = gson.toJson(aesEncryptionData);

            return Base64.encodeToString(raw_string.getBytes("UTF-8"), Base64.NO_WRAP);

        } catch (Exception e) {

            e.printStackTrace();
            // Any failure, including a missing secret, yields an empty string rather than an
            // exception.
            return "";
        }
    }

    /**
     * Returns the bytes between the first double quote (byte 34) and the last two bytes. For
     * s:7:"{"a":1}"; (14 bytes) the quote is at index 4, so the copy runs from 5 up to 12 and
     * gives {"a":1}. Returns null when decryptBody fails.
     */
    public static String decryptApiBody(String encrypted, String aesKey) {

        byte[] serialize_data = decryptBody(encrypted, aesKey);
        if (serialize_data == null) return null;
        int i = 0;
        while (serialize_data[i] != 34) i++;
        i++;// skip the opening quote

        return new String(Arrays.copyOfRange(serialize_data, i, serialize_data.length - 2));
    }

    @Nullable
    private static byte[] decryptBody(String encrypted, String aesKey) {

        String raw_string = null;
        try {

            // Expects the outer Base64 of a JSON object with iv, value and mac fields, as
            // encryptBody produces.
            byte[] data = Base64.decode(encrypted.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);

            raw_string = new String(data);
            final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            AesEncryptionData aesEncryptionData = gson.fromJson(raw_string, AesEncryptionData.class);

            // The mac is checked as encryptBody makes it, before anything is decrypted.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(aesKey.getBytes("UTF-8"), "HmacSHA256"));
            byte[] expectedMac = mac.doFinal(getCombinedArray(aesEncryptionData.iv.getBytes("UTF-8"), aesEncryptionData.value.getBytes("UTF-8")));
            // A mismatch throws SecurityException, which the catch below turns into a null result
            // like any other failure.
            if (!MessageDigest.isEqual(expectedMac, Hex.decodeHex(aesEncryptionData.mac.toCharArray())))
                throw new SecurityException("MAC mismatch");

            byte[] ivBytes = Base64.decode(aesEncryptionData.iv, Base64.NO_PADDING | Base64.NO_WRAP);

            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            SecretKeySpec secret = new SecretKeySpec(aesKey.getBytes(), "AES");

            Cipher cipherDecrypt = Cipher.getInstance(AES_MODE);

            cipherDecrypt.init(Cipher.DECRYPT_MODE, secret, iv);
            byte[] decryptValue = Base64.decode(aesEncryptionData.value.getBytes("UTF-8"), Base64.NO_PADDING | Base64.NO_WRAP);

            return cipherDecrypt.doFinal(decryptValue);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return null;
    }

    /**
     * Concatenates two arrays in order: [1,2] and [3] give [1,2,3].
     */
    private static byte[] getCombinedArray(byte[] array1, byte[] array2) {
        byte[] combinedArray = new byte[array1.length + array2.length];
        for (int i = 0; i < combinedArray.length; ++i) {
            combinedArray[i] = i < array1.length ? array1[i] : array2[i - array1.length];
        }
        return combinedArray;
    }

    /**
     * Gson maps the field names iv, value and mac directly to the envelope's JSON keys, so
     * renaming them changes the wire format.
     */
    static class AesEncryptionData {
        private String iv;
        private String value;
        private String mac;

        AesEncryptionData(String iv, String value, String mac) {
            this.iv = iv;
            this.value = value;
            this.mac = mac;
        }
    }
}
