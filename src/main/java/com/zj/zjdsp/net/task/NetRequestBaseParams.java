package com.zj.zjdsp.net.task;

import com.zj.zjdsp.core.config.SdkConfig;
import com.zj.zjdsp.core.utils.AppInfoUtil;

import java.util.Map;

/**
 * The parameters every DSP GET carries: the app facts and, once the server has given one, the token.
 */
public enum NetRequestBaseParams {
    INSTANCE;

    public Map<String, String> getParams() {
        Map<String, String> params = AppInfoUtil.getInfo();
        // token wins over xToken whenever it is non-null, even when empty. In that case no x_token
        // is sent at all.
        String token = SdkConfig.token != null ? SdkConfig.token : SdkConfig.xToken;
        if (token != null && !token.isEmpty()) {
            params.put("x_token", token);
        }
        return params;
    }
}
