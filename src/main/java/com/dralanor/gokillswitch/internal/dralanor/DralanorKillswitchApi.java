/*
 * Runs the killswitch check with only a context and an API key, leaving version, language and base
 * URL to FetchKillswitchApi's context overload. The flow matches DralanorCustomableKillswitchApi.
 * A connectivity check runs on the caller's thread, then a background thread executes the request
 * and hands the KillswitchInfo or a failure to the callback.
 */
package com.dralanor.gokillswitch.internal.dralanor;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.dralanor.gokillswitch.KillswitchService;
import com.dralanor.gokillswitch.internal.Connectivity;
import com.dralanor.gokillswitch.internal.KillswitchInfo;
import com.dralanor.http.Request;
import com.dralanor.http.ResponseTransformer;
import com.dralanor.net.error.RequestException;
import com.dralanor.net.error.ServerException;

public class DralanorKillswitchApi implements KillswitchService {

    private static final String LOGTAG = "DralanorKillswitchApi";

    private final Context context;
    private final String apiKey;

    public DralanorKillswitchApi(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public void startKillSwitchRequest(final Callback callback) {

        // When offline, onRequestFailed runs synchronously and no background thread is created.
        if (!Connectivity.isConnected(context)) {
            callback.onRequestFailed();
            return;
        }

        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {

                // The context is read here, on the background thread, to look up the package
                // version and the base URL resource.
                Request request = FetchKillswitchApi.fetchKillswitchRequest(context, apiKey);
                try {
                    // Of the caught errors, only InterruptedException ends without any callback;
                    // the others are logged and then call onRequestFailed.
                    ResponseTransformer<KillswitchInfo> response = request.execute();
                    callback.onResponse(response.getValue());
                } catch (RequestException e) {
                    Log.e(LOGTAG, "Killswitch exception", e);
                    callback.onRequestFailed();
                } catch (InterruptedException e) {
                    // Thread was interrupted, nothing else to do
                } catch (ServerException e) {
                    // Status 404 gets its own key message, and other statuses are logged with
                    // their code.
                    if (e.getStatusCode() == 404) {
                        Log.e(LOGTAG, "Invalid API KEY");
                    } else {
                        Log.e(LOGTAG, "Killswitch error, status code = " + e.getStatusCode());
                    }
                    callback.onRequestFailed();
                } catch (JsonParseException e) {
                    Log.e(LOGTAG, "Killswitch exception", e);
                    callback.onRequestFailed();
                }
            }
        });
        request.start();
    }
}
