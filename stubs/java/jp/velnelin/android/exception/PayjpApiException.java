// Stand-in for the card library's PayjpApiException (the card service refused a request); unchecked.
package jp.velnelin.android.exception;

public class PayjpApiException extends RuntimeException {
}
