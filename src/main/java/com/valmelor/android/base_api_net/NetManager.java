/*
 * One shared OkHttpClient that sends two kinds of request and posts every result to the main
 * thread through a Handler. reqPolicy builds a GET from a path, query parameters and headers, then
 * parses the body as JSON. doLivePost sends a map as JSON to the live path and returns the body
 * text. Both resolve paths against the same base address and treat a non-2xx status as a failure.
 */
package com.valmelor.android.base_api_net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.common.AppContext;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP calls of the app. The base address is the string resource {@code net_base_url}; the system
 * property {@code net.base.url} overrides it.
 */
public final class NetManager {
    private static final String LIVE_PATH = "live";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static NetManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetManager() {}

    /**
     * Synchronized so that two threads racing on first use still share one client and its
     * connection pool.
     */
    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    private static HttpUrl url(Context context, String path) {
        String base = System.getProperty("net.base.url", context.getString(R.string.net_base_url));
        // addPathSegments splits on slashes, so "v1/policy" appends two segments to the base;
        // HttpUrl.get throws if the base is not a valid http or https URL.
        return HttpUrl.get(base).newBuilder().addPathSegments(path == null ? "" : path).build();
    }

    /** Asks for the policy at {@code path}; answers on the main thread. */
    public void reqPolicy(Context context, String path, Map<String, String> headers,
                          Map<String, String> params, NetCallback callback) {
        HttpUrl.Builder url = url(context, path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure has no HTTP status, so -1 is passed as the code.
                mainHandler.post(() -> callback.onFailure(-1, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response body on every path, including the error
                // ones.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // Parsed on the OkHttp worker thread; only the finished object crosses to the
                    // main thread.
                    JSONObject json = new JSONObject(r.body().string());
                    mainHandler.post(() -> callback.onSuccess(json));
                } catch (Exception e) {
                    // A bad status or an unparsable body lands here with the real status code, for
                    // example 500 for a server error or 200 when the JSON is malformed.
                    mainHandler.post(() -> callback.onFailure(response.code(), e));
                }
            }
        });
    }

    /** Posts the online-time report as JSON; answers on the main thread. */
    public void doLivePost(Map<String, Object> body, MCallback callback) {
        // Gson writes the map as a JSON object, posted to the base address plus the live path.
        Request request = new Request.Builder()
                .url(url(AppContext.getContext(), LIVE_PATH))
                .post(RequestBody.create(new Gson().toJson(body), JSON))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    String text = r.body().string();
                    mainHandler.post(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
