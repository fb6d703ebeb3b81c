package app.api;

import T9.i_2;

import app.ads2.InitValueSupplier;

public abstract class ServiceHolder {
    public static final i_2 service;

    static {
        // Built once when the class is first loaded; every caller shares this single instance.
        InitValueSupplier ads = new InitValueSupplier(25);
        service = new i_2(ads);
    }
}
