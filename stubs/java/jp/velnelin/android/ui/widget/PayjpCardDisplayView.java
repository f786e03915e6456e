// Stand-in for the card library's card picture (in its card form layout): a plain frame.
package jp.velnelin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayjpCardDisplayView extends FrameLayout {

    public PayjpCardDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
