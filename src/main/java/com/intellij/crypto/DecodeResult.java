/*
 * Mutable result that CipherUtil.apply fills with the decoded name and the payload bytes.
 */
package com.intellij.crypto;

/** What a licence decode yields: the name and the payload. */
public class DecodeResult {
    public String name;
    public byte[] payload;
}
