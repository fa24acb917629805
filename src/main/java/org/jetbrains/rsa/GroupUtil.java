package org.jetbrains.rsa;

/** The base of the licence helpers. */
public class GroupUtil {
}
