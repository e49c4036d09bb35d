package valbevex.jiea.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obbetia.nirvana.base.model.StringHolder;
import com.obbetia.nirvana.common.DensityUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat comes back here with its answer. An authorization code is posted sticky as a
 * StringHolder, which the login page (LoginFragment) and BindAccountActivity take; the activity
 * shows nothing and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, DensityUtils.getMetaData(this, "com.talrerix.wx.appid"), false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in hands a code on; a cancel or a refusal just closes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().postSticky(new StringHolder(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
