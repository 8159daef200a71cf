package com.valmelor.android.wifimaster.config;

import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_net.NetCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean;
import com.valmelor.android.base_api_net.utils.GsonUtils;
import com.valmelor.android.common.AppContext;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ConfigFetcher extends Observable<ConfigBean>  {
    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigFetcher() {}

    @Override
    protected void subscribeActual(@NonNull Observer<? super ConfigBean> emitter) {
        // 条件不满足时，直接返回未验证的默认配置
        if (!StrategyManager.isFreshInstall()) {
            // 创建一个默认的ConfigBean，标记为未经验证
            ConfigBean defaultConfig = new ConfigBean();
            defaultConfig.isVerity = false;
            emitter.onNext(defaultConfig);
            emitter.onComplete();
            return;
        }

        // 发起网络请求获取远程配置
        NetManager.getInstance().reqPolicy(AppContext.getContext(), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            new HashMap<>(), 
            new TreeMap<>(), 
            new NetCallback() {
                @Override
                public void onFailure(final int code, final Throwable throwable) {
                    final String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable + StringDecoder.decode(new byte[]{}, new byte[]{});
                    emitter.onError(throwable);
                }
                
                @Override
                public void onSuccess(final JSONObject jsonObject) {
                    final String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    
                    try {
                        // 解析远程返回的配置
                        final ConfigBean remoteConfig = GsonUtils.fromJson(jsonObject.toString(), ConfigBean.class);
                        
                        // 仅在远程配置不为空时发出
                        if (remoteConfig != null) {
                            emitter.onNext(remoteConfig);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 解析出错时使用默认配置
                        final ConfigBean defaultConfig = new ConfigBean();
                        emitter.onNext(defaultConfig);
                    }
                    
                    emitter.onComplete();
                }
            }
        );
    }
}
