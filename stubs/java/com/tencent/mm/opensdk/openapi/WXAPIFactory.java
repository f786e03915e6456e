// Stand-in for the WeChat OpenSDK's WXAPIFactory (the served AAR's classes lack the stack map frames the JVM's
// verifier needs, so they cannot load on this host). A payment request goes to the WeChat app (com.tencent.mm)
// when it is installed; its answer comes back to the entry activity as the extras "errCode" and "errStr".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String WECHAT = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!installed() || !(req instanceof PayReq)) {
                    return false;
                }
                PayReq pay = (PayReq) req;
                Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(WECHAT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", pay.appId).putExtra("partnerId", pay.partnerId).putExtra("prepayId", pay.prepayId)
                        .putExtra("package", pay.packageValue).putExtra("nonceStr", pay.nonceStr)
                        .putExtra("timeStamp", pay.timeStamp).putExtra("sign", pay.sign);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("errCode", BaseReq.ERR_COMM);
                resp.errStr = intent.getStringExtra("errStr");
                handler.onResp(resp);
                return true;
            }

            private boolean installed() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }
        };
    }
}
