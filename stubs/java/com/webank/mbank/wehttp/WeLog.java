// Plain stand-in for the WeBank SDK's HTTP log setting: holds only what this app uses.
package com.webank.mbank.wehttp;

public final class WeLog {

    private WeLog() {
    }

    /** How much of each exchange is logged. */
    public enum Level {
        BODY
    }
}
