/*
 * Passes the faked sign-in outcome from sendReq to handleIntent as intent extras on the entry
 * activity.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Stand-in for WeChat sign-in (no WeChat client here): a SendAuth request opens the app's
 * .wxapi.WXEntryActivity, whose handleIntent hands its handler a SendAuth.Resp carrying the code of
 * system property stub.wechat.code (ERR_OK); ERR_AUTH_DENIED when stub.wechat.result=denied;
 * ERR_USER_CANCEL when no code is set.
 */
public class WXAPIFactory {
    private static final String EXTRA_ERR = "stub.wechat.errCode";
    private static final String EXTRA_CODE = "stub.wechat.code";

    /**
     * Ignores appId and checkSignature, unlike the WeChat SDK, which binds the API to that appId;
     * here only registerApp sets it.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class Api implements IWXAPI {
        private final Context mContext;
        private String mAppId;

        Api(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            mAppId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (mAppId == null || !(req instanceof SendAuth.Req)) {
                return false;
            }
            String code = System.getProperty("stub.wechat.code");
            int err = "denied".equals(System.getProperty("stub.wechat.result")) ? BaseResp.ErrCode.ERR_AUTH_DENIED
                    : code == null || code.isEmpty() ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
            Intent intent = new Intent().setClassName(mContext, mContext.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_ERR, err);
            if (err == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(EXTRA_CODE, code);
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            handler.onResp(resp);
            return true;
        }
    }
}
