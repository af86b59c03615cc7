/*
 * Receives a DingTalk SDK callback intent and turns its result into a broadcast inside this app.
 * onCreate reads the app key from manifest metadata and builds the share API with it. It then
 * hands that API the launching intent, with this activity as the event handler, so results come
 * back through onResp. onResp picks one of two code ranges, auth (101 to 103) or share (-1, 0,
 * -2), and puts a code and a message into a "ddauthshare" broadcast before finishing. Setup errors
 * also send share code -2, so a receiver sees them the same way as a share that failed.
 */
package uni.UNIBD66E2E.ddshare;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;

public class DDShareActivity extends Activity implements IDDAPIEventHandler {
    /**
     * Set only in onCreate; no other method here reads it.
     */
    private IDDShareApi mIDDShareApi;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.i("ddshare", "onCreate==========>");
        // If this fails, the failure is broadcast as a failed share and the activity closes.
        try {
            String appkey = get_dingtalk_Appid();
            // The key comes from get_dingtalk_Appid, which returns an empty string when the
            // metadata is missing; the value is passed on without a check.
            mIDDShareApi = DDShareApiFactory.createDDShareApi(DDShareActivity.this, appkey, false);
            // Passing this as the handler routes the parsed result to onReq or onResp on this same
            // object.
            mIDDShareApi.handleIntent(getIntent(),this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ddshare","e===========>"+e.toString());
            Intent msgIntent = new Intent("ddauthshare");
            // Setting the package limits delivery to receivers inside this app.
            msgIntent.setPackage(getPackageName());
            msgIntent.putExtra("code", -2);
            msgIntent.putExtra("msg", "分享失败:"+e.toString());
            sendBroadcast(msgIntent);
            finish();
        }
    }
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; this path neither broadcasts nor calls finish.
        Log.i("ddshare","onReq=============>");
    }
    @Override
    public void onResp(BaseResp baseResp) {
        int errorCode = baseResp.mErrCode;
        Log.i("ddshare","errorCode==========>"+errorCode);
        Log.i("ddshare", "errMsg==========>"+baseResp.mErrStr);
        // An auth result needs both type 100 and the SendAuth.Resp class; a type-100 response of
        // any other class falls to the share branch. Example: mErrCode 0 on a SendAuth.Resp gives
        // code 101, with res.code as msg.
        if(baseResp.getType()==100&&(baseResp instanceof SendAuth.Resp)){
            SendAuth.Resp res = (SendAuth.Resp) baseResp;
            Intent msgIntent = new Intent("ddauthshare");
            msgIntent.setPackage(getPackageName());
            switch (errorCode) {
                case -2: { // 取消授权
                    msgIntent.putExtra("code", 102);
                    msgIntent.putExtra("msg", "授权取消");
                    sendBroadcast(msgIntent);
                    break;
                }
                case 0: { // 授权成功
                    msgIntent.putExtra("code", 101);
                    // Here msg carries the response's code field rather than readable text.
                    msgIntent.putExtra("msg", res.code);
                    sendBroadcast(msgIntent);
                    break;
                }
                default: {
                    msgIntent.putExtra("code", 103);
                    // Unlike the share branch, mErrStr is sent as is, with no prefix.
                    msgIntent.putExtra("msg", baseResp.mErrStr);
                    sendBroadcast(msgIntent);
                    break;
                }
            }
        }else{
            Intent msgIntent = new Intent("ddauthshare");
            msgIntent.setPackage(getPackageName());
            // Share results map cancel (-2) to -1 and success (0) to 0. Any other value, for
            // example -3, lands in default as code -2, with "分享失败:" and mErrStr as msg.
            switch (errorCode){
                case -2:{
                    msgIntent.putExtra("code", -1);
                    msgIntent.putExtra("msg", "用户取消分享");
                    sendBroadcast(msgIntent);
                    break;
                }
                case 0:{
                    msgIntent.putExtra("code", 0);
                    msgIntent.putExtra("msg", "分享成功");
                    sendBroadcast(msgIntent);
                    break;
                }
                default:{
                    msgIntent.putExtra("code", -2);
                    msgIntent.putExtra("msg", "分享失败:"+baseResp.mErrStr);
                    sendBroadcast(msgIntent);
                    break;
                }
            }
        }
        // Runs after either branch, so each handled response sends exactly one broadcast and then
        // closes the activity.
        finish();
    }

    private String get_dingtalk_Appid() {
        // Stays the returned value when the package lookup fails or the app has no metadata
        // bundle.
        String appkey = "";
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                // A purely numeric manifest value is stored as a number, so this cast throws;
                // onCreate's catch reports it.
                appkey = (String) info.metaData.get("dingtalk:appid");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is swallowed here, so onCreate goes on with the empty key.
            e.printStackTrace();
        }
        return appkey;
    }
}
