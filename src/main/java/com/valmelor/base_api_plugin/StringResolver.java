package com.valmelor.base_api_plugin;

import stringguard.runtime.codec.impl.core.StringCipher;

public final class StringResolver {
  private static final StringCipher DECODER = new StringCipher();

  // Resolves an encrypted string constant with the given key.
  public static String resolve(byte[] value, byte[] key) {
    return DECODER.decode(value, key);
  }
}
