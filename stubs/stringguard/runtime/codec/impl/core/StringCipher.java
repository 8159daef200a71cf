// Stand-in for the string-hiding runtime that StringDecoder calls. It holds no key and decodes
// nothing: it hands the stored bytes back as they are, so the empty arrays in the code give "".
package stringguard.runtime.codec.impl.core;

import java.nio.charset.StandardCharsets;

public final class StringCipher {
  public String decode(byte[] value, byte[] key) {
    return new String(value, StandardCharsets.UTF_8);
  }
}
