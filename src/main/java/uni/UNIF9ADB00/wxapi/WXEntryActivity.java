package uni.UNIF9ADB00.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * 微信回调入口，处理逻辑由 AbsWXCallbackActivity 提供
 */
public class WXEntryActivity extends AbsWXCallbackActivity{
}
