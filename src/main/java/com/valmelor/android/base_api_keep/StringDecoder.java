package com.valmelor.android.base_api_keep;

import stringguard.runtime.codec.impl.core.StringCipher;

public final class StringDecoder {
  private static final StringCipher DECODER = new StringCipher();

  // Decodes an encrypted string constant with the given key.
  public static String decode(byte[] value, byte[] key) {
    return DECODER.decode(value, key);
  }
}
