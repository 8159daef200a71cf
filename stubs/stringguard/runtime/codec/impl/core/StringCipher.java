// Stand-in for the string-hiding runtime that StringDecoder and StringResolver call. It holds no
// key and decodes nothing: every hidden string is empty at run time.
package stringguard.runtime.codec.impl.core;

public final class StringCipher {
    public String decode(byte[] value, byte[] key) {
        return "";
    }
}
