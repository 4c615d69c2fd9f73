package com.xiaomi.ad.mediation.mimonew;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the init settings. The stand-in has no
 * debug or sandbox mode, so the settings change nothing.
 */
public class MIMOAdSdkConfig {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
