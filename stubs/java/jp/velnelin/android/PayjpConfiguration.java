// Stand-in for the card library's configuration (public key, 3-D Secure redirect name); the stand-in service uses none.
package jp.velnelin.android;

public class PayjpConfiguration {

    private PayjpConfiguration() {
    }

    public static class Builder {
        public Builder(String publicKey) {
        }

        public Builder setThreeDSecureRedirectName(String name) {
            return this;
        }

        public PayjpConfiguration build() {
            return new PayjpConfiguration();
        }
    }
}
