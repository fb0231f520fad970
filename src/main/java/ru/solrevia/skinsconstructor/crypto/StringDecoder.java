/*
 * Turns a Base64 string back into text by XORing its decoded bytes against the key, which repeats
 * as often as needed, and building a String from the result with the platform default charset.
 */
package ru.solrevia.skinsconstructor.crypto;

import android.util.Base64;

public abstract class StringDecoder {

    // Decodes Base64 input and XORs it with the bytes of the key.
    public static String decode(String input, String key) {
        byte[] inputBytes = fromBase64(input);
        byte[] keyBytes = key.getBytes();
        byte[] resultBytes = xor(inputBytes, keyBytes);
        return new String(resultBytes);
    }

    private static byte[] xor(byte[] data, byte[] skey) {
        byte[] output = new byte[data.length];

        for (int i = 0; i < data.length; i++) {
            // The key index wraps with the modulo, so with a 3-byte key the data byte at index 4
            // is XORed with key byte 1.
            output[i] = (byte) ((data[i] ^ skey[i % skey.length]));
        }

        return output;
    }

    private static byte[] fromBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
