// Stand-in for the card library behind jp.velnelin.android (a card tokenisation and 3-D Secure service, a billing
// service): the card service cannot be reached from here, so token creation fails as it does when offline.
package jp.velnelin.android;

import java.io.IOException;

import jp.velnelin.android.model.Token;
import jp.velnelin.android.verifier.PayjpVerifier;

public final class Payjp {
    private static final PayjpVerifier VERIFIER = new PayjpVerifier();

    private Payjp() {
    }

    public static void init(PayjpConfiguration configuration) {
    }

    public static TokenService token() {
        return new TokenService();
    }

    public static PayjpVerifier verifier() {
        return VERIFIER;
    }

    public static final class TokenService {
        private TokenService() {
        }

        public Task<Token> createToken(PayjpTokenParam param) {
            return new Task<>(new IOException("card service is not reachable"));
        }
    }
}
