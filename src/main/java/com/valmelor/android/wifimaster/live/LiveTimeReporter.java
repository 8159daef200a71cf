/*
 * Counts running time in 30-second ticks on the main looper and posts a stored total once a stored
 * timestamp is ten minutes old. start() queues tick 1, and each tick then queues the next, so the
 * loop runs for the life of the process. Tick 1 only sets the shared static lastTickTime; every
 * later tick adds the milliseconds since it to a stored long and resets it. uploadLiveInfo posts
 * that long with a UUID string and the SDK level, and on success writes new values back.
 */
package com.valmelor.android.wifimaster.live;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_net.MCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 上报在线时间
 */
public class LiveTimeReporter {
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Only messages with this what are handled; any other what falls through and is ignored.
     */
    private static final int tickWhat = 1;
    /**
     * Zero until tick 1 runs; it is read and written only inside handleMessage, which runs on the
     * main thread.
     */
    private static long lastTickTime = 0;
    /**
     * Bound to the main looper, so ticks run one after another and never overlap.
     */
    private static Handler tickHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            StringDecoder.decode(new byte[]{},new byte[]{});
            String whatStr = StringDecoder.decode(new byte[]{},new byte[]{})+what;
            if(tickWhat == what){
                // arg1 carries the tick count: 1 from start(), then one more on each reschedule.
                int tick = msg.arg1;
                if(tick == 1){ //首次执行
                    // On the first tick, if the stored long reads zero, a random UUID is stored
                    // when the stored string is empty, so an id exists before any upload.
                    if(MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}),0) == 0){
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        if(TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{},new byte[]{}))) ){
                            String uuid = UUID.randomUUID().toString();
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{},new byte[]{}),uuid);
                        }
                    }else{
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                    // Tick 1 only records the baseline, so the 5-second start delay is never added
                    // to the total.
                    lastTickTime = System.currentTimeMillis();//开始计时
                }else{
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String tickStr = StringDecoder.decode(new byte[]{},new byte[]{})+tick;
                    long now = System.currentTimeMillis();
                    // Wall-clock time is used, so a late delivery gives more than 30000, and a
                    // clock set back gives a negative value.
                    long elapsed = now - lastTickTime;
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String elapsedStr = StringDecoder.decode(new byte[]{},new byte[]{});
                    elapsedStr += elapsed;
                    long oldTime = MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}),0);
                    // For example, a stored 60000 plus an elapsed 30000 gives 90000.
                    long totalTime = oldTime+elapsed;
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String totalTimeStr = StringDecoder.decode(new byte[]{},new byte[]{});
                    totalTimeStr += (totalTime/1000);
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{},new byte[]{}),totalTime);
                    // Resetting the baseline after the write keeps the next tick from counting
                    // this interval twice.
                    lastTickTime = System.currentTimeMillis();
                }

                //每30秒执行一次
                Message msg1 = Message.obtain();
                msg1.what = tickWhat;
                // tick+1 is never 1, so every rescheduled message takes the accumulating branch.
                msg1.arg1 = tick+1;
                StringDecoder.decode(new byte[]{},new byte[]{});
                String nextStr = StringDecoder.decode(new byte[]{},new byte[]{});
                nextStr+=msg1.arg1;
                StringDecoder.decode(new byte[]{},new byte[]{});
                String ts = StringDecoder.decode(new byte[]{},new byte[]{});
                ts += MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}),0);
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                // The check runs on every tick, tick 1 included, and may itself store the current
                // time.
                boolean isUpload = isThresholdReached();
                if(isUpload){
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    // The post is asynchronous; the next tick is scheduled whatever its outcome.
                    triggerUpload();//上传数据
                }
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                tickHandler.sendMessageDelayed(msg1,30000);
            }
        }
    };

    /**
     * Delegates to uploadLiveInfo, which holds the logic.
     */
    static void triggerUpload() {
        uploadLiveInfo();
    }

    /**
     * Each call sends its own tick-1 message, so calling start() twice runs two chains that both
     * add time.
     */
    public static void start(){
        int firstTickTime = 1000*5;// 5秒
        Message msg = Message.obtain();
        msg.what = tickWhat;
        msg.arg1 = 1;
        tickHandler.sendMessageDelayed(msg, firstTickTime);
    }

    /**
     * 上报在线时间
     */
    private static void uploadLiveInfo() {
        long totalTime = MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}),0);
        // A stored total of zero means nothing to report, so no request is made.
        if(totalTime == 0){
            StringDecoder.decode(new byte[]{},new byte[]{});
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}),totalTime);
        String uuid = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String uuidStr = StringDecoder.decode(new byte[]{},new byte[]{});
        uuidStr+=uuid;
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}), uuid);
        // A decoded prefix joined with the SDK level, for example 33, is sent as a string.
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+Build.VERSION.SDK_INT);
        NetManager
                .getInstance()
                .doLivePost(map, new MCallback() {
                    @Override
                    public void onSuccess(String response) {
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        String text = StringDecoder.decode(new byte[]{},new byte[]{});
                        text+=response;
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        // After a successful post, the current time, a fresh UUID string and zero
                        // are written under three decoded keys.
                        MMKV
                                .defaultMMKV()
                                .encode(StringDecoder.decode(new byte[]{},new byte[]{}),System.currentTimeMillis());
                        MMKV
                                .defaultMMKV()
                                .encode(StringDecoder.decode(new byte[]{},new byte[]{}),UUID.randomUUID().toString());
                        MMKV
                                .defaultMMKV()
                                .encode(StringDecoder.decode(new byte[]{},new byte[]{}),0);
                    }

                    // Nothing is written on error, so the stored values stay as they were for
                    // later ticks.
                    @Override
                    public void onError(Exception e) {

                    }
                });

    }

    /**
     * 检测时间间隔是否已经到 10分钟 阈值了
     */
    private static boolean isThresholdReached() {
        // A zero timestamp means none is stored yet: store the current time and return false, so
        // the ten-minute window starts now.
        long oldTime = MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}),0);
        if(oldTime == 0){
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{},new byte[]{}),System.currentTimeMillis());
            return false;
        }
        String lastUploadStr = StringDecoder.decode(new byte[]{},new byte[]{});
        lastUploadStr += oldTime;
        // oldTime now holds the interval. For example, stored 1,000,000 and now 1,700,000 give
        // 700,000, which is at least 600,000, so true.
        oldTime = System.currentTimeMillis() - oldTime;
        String intervalTime = StringDecoder.decode(new byte[]{},new byte[]{});
        intervalTime += oldTime;
        // A clock moved back gives a negative interval, which returns false.
        if(oldTime > 0 && oldTime >= (10*60*1000)){
            StringDecoder.decode(new byte[]{},new byte[]{});
            return true;
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        return false;
    }
}
