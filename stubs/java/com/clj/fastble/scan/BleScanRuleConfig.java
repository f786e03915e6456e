// Stand-in for FastBle's scan rule: which MAC a scan looks for and how long it runs.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String mDeviceMac;
    private long mScanTimeOut = 10000;

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceMac(String mac) {
            config.mDeviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
