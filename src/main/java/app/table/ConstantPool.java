// Stand-in for the obfuscator's key helper: it returns a plain combination of its arguments,
// derives no real key and decodes nothing.
package app.table;

/** Stand-in for the obfuscator's key helper; derives no real key. */
public class ConstantPool {
    private final long value;

    private ConstantPool(long value) {
        this.value = value;
    }

    /**
     * Holds first XOR second. Example: connect(12, 10, ctx) holds 6, advance(3) then gives 5, and
     * the held value stays 6 across calls.
     */
    public static ConstantPool connect(long first, long second, Object context) {
        return new ConstantPool(first ^ second);
    }

    public long advance(long salt) {
        return value ^ salt;
    }
}
