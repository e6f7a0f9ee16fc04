/* Stand-in for the MSA OAID SDK (a device identifier service): it keeps what the app hands it. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
