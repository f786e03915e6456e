// Stand-in for the card library's accepted-brands row (in its card form layout): a plain row of brand images.
package jp.velnelin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PayjpAcceptedBrandsView extends LinearLayout {

    public PayjpAcceptedBrandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
