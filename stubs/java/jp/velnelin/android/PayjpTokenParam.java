// Stand-in for the card library's token request; the stand-in service sends none.
package jp.velnelin.android;

/**
 * Every Builder argument is ignored; build() always returns an empty token request.
 */
public class PayjpTokenParam {

    private PayjpTokenParam() {
    }

    public static class Builder {
        public Builder(String number, String expMonth, String expYear, String cvc) {
        }

        public Builder threeDSecure(boolean threeDSecure) {
            return this;
        }

        public Builder name(String name) {
            return this;
        }

        public Builder email(String email) {
            return this;
        }

        public Builder phone(String phone) {
            return this;
        }

        public PayjpTokenParam build() {
            return new PayjpTokenParam();
        }
    }
}
