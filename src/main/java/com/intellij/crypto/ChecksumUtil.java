package com.intellij.crypto;

import java.util.zip.CRC32;

import org.jetbrains.rsa.GroupUtil;

/**
 * Computes a 16-bit checksum with CRC32 over a string's characters, the four bytes of an int and
 * all but the last two bytes of an array, but feeds data only while GuardException reports
 * disabled. Otherwise nothing is fed and the result is 0. A static state int is set to 0xf at
 * class load, so check returns 0x23 only after setState(0).
 */
public class ChecksumUtil extends GroupUtil {
  private static int state;

  public static short checksum16(String text, int value, byte[] bytes) {
    boolean disabledAndKeyFine = GuardException.isDisabled();


    short checksum = 0;
    CRC32 crc32 = new CRC32();
    if (disabledAndKeyFine) {
      if (text != null) {
        for (int j = 0; j < text.length(); j++) {
          // CRC32.update(int) uses only the low eight bits, so only the low byte of each char is
          // fed.
          crc32.update(text.charAt(j));
        }
      }
      // The four calls feed the value's bytes lowest first; for example, 0x01020304 feeds 04, 03,
      // 02, 01.
      crc32.update(value);
      crc32.update(value >> 8);
      crc32.update(value >> 16);
      crc32.update(value >> 24);
    }
    // Everything but the last two bytes goes into the checksum.
    for (int k = 0; k < bytes.length - 2; k++) {
      if (!disabledAndKeyFine)
        break;
      crc32.update(bytes[k]);
    }

    // The cast keeps the low 16 bits of the 32-bit CRC value.
    checksum = (short) crc32.getValue();
    return checksum;
  }

  public static void setState(int i) {
    state = i;
  }

  public static int getState() {
    return state;
  }

  public static int check(){
    final int state = ChecksumUtil.getState();
    if (0 == state){
      return 0x23;
    }
    return 0;
  }

  static {
    if (0 == getState()){
      setState(0xf);
    }
  }
}
