/*
 * Checks the 16-bit checksum, the refusal of both key stores and CipherUtil.verify. The checksum
 * depends on the name, the int value and every byte except the last two, because verify stores the
 * checksum in those last two bytes. The last test writes a valid checksum into a buffer, then
 * corrupts one byte and expects verify to fail.
 */
package com.intellij.crypto;

import static org.junit.Assert.*;

import org.junit.Test;

/** Tests of the checksum and the licence decode. */
public class LicenceTest {
    @Test
    public void checksumCoversTextValueAndAllButTheLastTwoBytes() {
        short sum = ChecksumUtil.checksum16("name", 7, new byte[] {1, 2, 3, 4});
        // Changing only the last two bytes leaves the sum unchanged, because those bytes are where
        // verify reads the stored checksum.
        assertEquals(sum, ChecksumUtil.checksum16("name", 7, new byte[] {1, 2, 9, 9}));
        assertNotEquals(sum, ChecksumUtil.checksum16("name", 7, new byte[] {1, 5, 3, 4}));
        assertNotEquals(sum, ChecksumUtil.checksum16("other", 7, new byte[] {1, 2, 3, 4}));
        assertNotEquals(sum, ChecksumUtil.checksum16("name", 8, new byte[] {1, 2, 3, 4}));
    }

    @Test
    public void decodeIsRefusedAndAWrongChecksumThrows() throws GuardException {
        try {
            // Decoding fails while the key store class initialises, so the error comes out as
            // ExceptionInInitializerError.
            RsaKeyStoreA.decode("1", "name");
            fail();
        } catch (ExceptionInInitializerError refused) {
        }
        try {
            RsaKeyStoreB.decode("1", "name");
            fail();
        } catch (ExceptionInInitializerError refused) {
        }
        byte[] bytes = {1, 2, 3, 0, 0};
        short sum = ChecksumUtil.checksum16("name", 14, bytes);
        // Writes the sum big-endian into the last two bytes, which is the layout verify reads
        // back.
        bytes[3] = (byte) (sum >> 8);
        bytes[4] = (byte) sum;
        DecodeResult result = new DecodeResult();
        CipherUtil.verify(bytes, result, "name", 14);
        // Changing a covered byte changes the computed sum, so verify now throws GuardException.
        bytes[0] = 9;
        try {
            CipherUtil.verify(bytes, result, "name", 14);
            fail();
        } catch (GuardException expected) {
        }
    }
}
