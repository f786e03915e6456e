// Stand-in for the card library's PayjpCardException (the card was declined); unchecked.
package jp.velnelin.android.exception;

public class PayjpCardException extends RuntimeException {
}
