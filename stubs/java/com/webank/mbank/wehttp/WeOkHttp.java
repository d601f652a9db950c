// Plain stand-in for the WeBank SDK's HTTP client (the SDK's own calls go to the vendor's service,
// which this stand-in does not reach): keeps the configuration this app sets, on okhttp3.
package com.webank.mbank.wehttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WeOkHttp {

    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static class Config {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        private WeLog.Level level;

        /** Connect, read and write timeouts in seconds. */
        public Config timeout(long connect, long read, long write) {
            builder.connectTimeout(connect, TimeUnit.SECONDS)
                    .readTimeout(read, TimeUnit.SECONDS)
                    .writeTimeout(write, TimeUnit.SECONDS);
            return this;
        }

        public Config log(WeLog.Level level) {
            this.level = level;
            return this;
        }
    }
}
