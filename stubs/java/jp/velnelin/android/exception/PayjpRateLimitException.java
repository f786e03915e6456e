// Stand-in for the card library's PayjpRateLimitException (too many requests); unchecked.
package jp.velnelin.android.exception;

public class PayjpRateLimitException extends RuntimeException {
}
