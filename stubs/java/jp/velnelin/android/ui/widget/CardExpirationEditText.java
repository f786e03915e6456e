// Stand-in for the card library's expiration field (in its card form layout): a plain text field.
package jp.velnelin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CardExpirationEditText extends TextInputEditText {

    public CardExpirationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
