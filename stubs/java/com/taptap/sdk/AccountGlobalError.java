/* Stand-in for the TapTap sign-in SDK (a sign-in service): it keeps what the app hands it. */
package com.taptap.sdk;

public class AccountGlobalError extends Exception {
    public AccountGlobalError(String message) {
        super(message);
    }
}
