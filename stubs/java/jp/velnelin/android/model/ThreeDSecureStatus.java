// Stand-in for the card library's 3-D Secure status of a card; the code names only UNVERIFIED.
package jp.velnelin.android.model;

public enum ThreeDSecureStatus {
    UNVERIFIED
}
