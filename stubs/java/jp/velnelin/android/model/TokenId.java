// Stand-in for the card library's TokenId: the id of a token to verify.
package jp.velnelin.android.model;

public class TokenId {
    public final String id;

    public TokenId(String id) {
        this.id = id;
    }
}
