// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served): 3-D Secure 2 settings,
// which no payment here reaches.
package com.stripe.android;

public class PaymentAuthConfig {

    /**
     * Does nothing in this stub, unlike Stripe Android, where init keeps the config for 3-D Secure
     * 2 authentication; every builder here also drops its settings.
     */
    public static void init(PaymentAuthConfig config) {
    }

    public static class Builder {
        public Builder set3ds2Config(Stripe3ds2Config config) {
            return this;
        }

        public PaymentAuthConfig build() {
            return new PaymentAuthConfig();
        }
    }

    public static class Stripe3ds2Config {

        public static class Builder {
            public Builder setTimeout(int minutes) {
                return this;
            }

            public Builder setUiCustomization(Stripe3ds2UiCustomization uiCustomization) {
                return this;
            }

            public Stripe3ds2Config build() {
                return new Stripe3ds2Config();
            }
        }
    }

    public static class Stripe3ds2UiCustomization {

        public static class Builder {
            public Builder setLabelCustomization(Stripe3ds2LabelCustomization labelCustomization) {
                return this;
            }

            public Stripe3ds2UiCustomization build() {
                return new Stripe3ds2UiCustomization();
            }
        }
    }

    public static class Stripe3ds2LabelCustomization {

        public static class Builder {
            public Builder setTextFontSize(int size) {
                return this;
            }

            public Stripe3ds2LabelCustomization build() {
                return new Stripe3ds2LabelCustomization();
            }
        }
    }
}
