// Stand-in for the card library's 3-D Secure verifier: the card service's 3-D Secure page cannot open here (and no
// token reaches it, as token creation fails), so the flow starts nothing and every result is canceled.
package jp.velnelin.android.verifier;

import android.app.Activity;

import java.io.IOException;

import jp.velnelin.android.Task;
import jp.velnelin.android.model.Token;
import jp.velnelin.android.model.TokenId;

public class PayjpVerifier {
    private static final int REQUEST_CODE = 10;

    public void startThreeDSecureFlow(TokenId tokenId, Activity activity) {
    }

    public void handleThreeDSecureResult(int requestCode, ResultHandler handler) {
        if (requestCode == REQUEST_CODE) {
            handler.onResult(new ThreeDSecureResult());
        }
    }

    public Task<Token> completeTokenThreeDSecure(ThreeDSecureResult result) {
        return new Task<>(new IOException("card service is not reachable"));
    }

    public interface ResultHandler {
        void onResult(ThreeDSecureResult result);
    }

    public static final class ThreeDSecureResult {
        private ThreeDSecureResult() {
        }

        public boolean isSuccess() {
            return false;
        }
    }
}
