// Stand-in for the obfuscator's key helper: it returns a plain combination of its arguments,
// derives no real key and decodes nothing.
package guard.keys;

/** Stand-in for the obfuscator's key helper; derives no real key. */
public class KeyDerivation {
    private final long value;

    private KeyDerivation(long value) {
        this.value = value;
    }

    /**
     * Keeps first XOR second as the stored value.
     */
    public static KeyDerivation of(long first, long second, Object context) {
        return new KeyDerivation(first ^ second);
    }

    /**
     * Returns first ^ second ^ salt. For example, of(5, 3) stores 6, and apply(1) then returns 7.
     */
    public long apply(long salt) {
        return value ^ salt;
    }
}
