// Stand-in for the WeChat OpenSDK's PayResp: the answer to a PayReq, of type 5.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return 5;
    }
}
