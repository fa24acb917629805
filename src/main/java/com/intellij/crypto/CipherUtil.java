/*
 * Decodes a licence in three steps that share one DecodeResult. decrypt turns hex text into bytes
 * by modular exponentiation. verify checks the two-byte checksum at the end of those bytes. apply
 * then stores the name and every byte before the checksum.
 */
package com.intellij.crypto;

import java.math.BigInteger;
import java.util.Arrays;

/** The RSA step, the checksum check and the filling of a licence decode. */
public class CipherUtil {
    /** Hex text, raised to the exponent modulo the modulus, as bytes. */
    public static byte[] decrypt(String encoded, DecodeResult result, BigInteger exponent, BigInteger modulus) {
        // Parses the text in radix 16. toByteArray returns the minimal two's-complement form, so
        // the result can start with an extra zero byte.
        return new BigInteger(encoded, 16).modPow(exponent, modulus).toByteArray();
    }

    /** Throws unless the last two bytes hold the checksum of name, value and the other bytes. */
    public static void verify(byte[] bytes, DecodeResult result, String name, int value) throws GuardException {
        if (bytes.length < 2) {
            throw new GuardException();
        }
        // Reads the last two bytes big-endian into a short, so the bytes 0x12, 0x34 give 0x1234.
        // The computed checksum is also a short, so the two compare bit for bit.
        short stored = (short) ((bytes[bytes.length - 2] & 0xff) << 8 | bytes[bytes.length - 1] & 0xff);
        if (stored != ChecksumUtil.checksum16(name, value, bytes)) {
            throw new GuardException();
        }
    }

    /** Stores the name and the payload, the bytes before the checksum. */
    public static void apply(byte[] bytes, DecodeResult result, String name, int value) {
        result.name = name;
        // Needs at least two bytes, which verify checks. With fewer, Arrays.copyOf gets a negative
        // length and throws.
        result.payload = Arrays.copyOf(bytes, bytes.length - 2);
    }
}
