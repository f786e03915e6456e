// Stand-in for the card library's card brands; the code names no brand.
package jp.velnelin.android.model;

public enum CardBrand {
}
