/*
 * Holds the settings read at initialization: the test-server flag, the WeChat app id and the
 * activity class given to the Rakuten processor. The Builder writes straight into the one
 * PayConfig it creates, and build returns that same object.
 */
package com.zalroria.pay.ZPay.constant;

import android.app.Activity;

public final class PayConfig {

    public static final class Builder {
        private final PayConfig config;

        public Builder() {
            config = new PayConfig();
        }

        public Builder testService(boolean test) {
            this.config.testService = test;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.config.wxAppId = wxAppId;
            return this;
        }

        public Builder rakutenResultActivity(Class<? extends Activity> rakutenResultActivity) {
            this.config.rakutenResultActivity = rakutenResultActivity;
            return this;
        }

        /**
         * No copy is made, so a Builder setter called after build still changes the returned
         * config; fields never set stay false or null.
         */
        public PayConfig build() {
            return this.config;
        }

    }

    private boolean testService;
    private String wxAppId;
    private Class<? extends Activity> rakutenResultActivity;

    private PayConfig() {
    }

    public static Builder create() {
        return new Builder();
    }

    public boolean testService() {
        return testService;
    }

    public String wxAppId() {
        return wxAppId;
    }

    public Class<? extends Activity> rakutenResultActivity() {
        return rakutenResultActivity;
    }
}
