package com.valmelor.android.base_api.otj;

import java.util.UUID;

public final class JEventTj {
    private JEventTj() {}

    /** A new id for one request, so its reports can be joined. */
    public static String randomUniId() {
        return UUID.randomUUID().toString();
    }
}
