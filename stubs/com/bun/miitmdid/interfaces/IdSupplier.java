package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's identifier supplier (a device service): only the members the
 * SDK calls.
 */
public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
