package com.intellij.crypto;

import guard.keys.KeyDerivation;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds an RSA modulus and exponent built at class load. A seed from KeyDerivation becomes a DES
 * key that decrypts length-prefixed chunks of an embedded string into two hex strings, which are
 * parsed as BigIntegers. decode passes an encoded text and name to CipherUtil, which decrypts with
 * those values, then verifies and applies the result into a new DecodeResult. State is set to 0x69
 * at load, and check returns 0x61 only while state is zero.
 */
public class RsaKeyStoreA {
  private static BigInteger ourEncodedPublicKey;
  private static BigInteger ourEncodedPublicExponent;
  private static int          state;

  // Decrypts the embedded key strings with a DES key derived from a seed.
  static {
    try {
      // The seed comes only from these fixed arguments and mask, so changing any of them changes
      // the DES key.
      long seed = KeyDerivation.of(2375930693181941672L, -7601420532046487186L, null).apply(177531265934544L) ^ 0x53a691330ed3L;

      if (0 == getState()) {
        setState(0x69);
      }

      Cipher desedeCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // The seed is split big-endian, so 0x0102030405060708 gives key bytes 01 through 08.
      keyBytes[0] = (byte) (seed >>> 56);
      for (int i = 1; i < 8; i++) {
        keyBytes[i] = (byte) (seed << i * 8 >>> 56);
      }
      // Mode 2 is Cipher.DECRYPT_MODE, and the 8-byte IV matches the DES block size.
      desedeCipher.init(2, secretKeyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      final String[] keyArr = new String[2];
      int index = 0;
      final String keysString = "";
      int length = keysString.length();
      // The first chunk is 8 chars long, and the char after each chunk gives the next chunk's
      // length. For example, the first chunk is [0,8), the length char is read at 8, and the next
      // chunk starts at 9.
      char chunkSize = '\b';
      int offset = -1;
      while (true) {
        offset++;
        // ISO-8859-1 maps chars 0 to 255 one-to-one onto bytes, so the ciphertext survives the
        // conversion.
        keyArr[index++] = decodeUtf8(desedeCipher.doFinal(keysString.substring(offset, offset + chunkSize).getBytes("ISO-8859-1"))).intern();
        if ((offset += chunkSize) >= length) {
          break;
        }
        chunkSize = keysString.charAt(offset);
      }
      // The second chunk is the modulus and the first is the exponent.
      ourEncodedPublicKey = new BigInteger(keyArr[1], 16);
      ourEncodedPublicExponent = new BigInteger(keyArr[0], 16);
    } catch (Throwable t) {
      // Rethrows the original throwable unwrapped, so a failure here fails class initialization.
      throw sneakyThrow(t);
    }
  }

  public static DecodeResult decode(String encoded, String name) throws GuardException {
    final DecodeResult result = new DecodeResult();
    // Steps run in order: decrypt, then verify, then apply, each filling the same result.
    byte[] decoded = CipherUtil.decrypt(encoded, result, ourEncodedPublicExponent, ourEncodedPublicKey);
    CipherUtil.verify(decoded, result, name, 14);
    CipherUtil.apply(decoded, result, name, -1);
    return result;
  }

  public static void setState(int i) {
    state = i;
  }

  public static int getState() {
    return state;
  }

  public static int check(){
    final int state = RsaKeyStoreA.getState();
    if (0 == state){
      return 0x61;
    }
    return 0;
  }

  /**
   * Decodes 1-, 2- and 3-byte sequences chosen by the lead byte. For example, C3 A9 gives
   * (3<<6)|0x29 = 0xE9. A 3-byte lead within the last two bytes is dropped.
   */
  private static String decodeUtf8(byte[] bytes) {
    int count = 0;
    int length = bytes.length;
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      int value = 0xff & bytes[i];
      if (value < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        i++;
        chars[count++] = (char) ((value & 0x1f) << 6 | bytes[i] & 0x3f);
      } else if (i < length - 2) {
        i++;
        int second = bytes[i] & 0x3f;
        i++;
        int third = bytes[i] & 0x3f;
        chars[count++] = (char) ((value & 0xf) << 12 | second << 6 | third);
      }
    }
    return new String(chars, 0, count);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
