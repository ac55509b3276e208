/*
 * Runs a killswitch check against an endpoint chosen by the caller, with the API key, version
 * string, language and base URL all passed in at construction. startKillSwitchRequest checks
 * connectivity first. It then starts a new thread that builds the GET request through
 * FetchKillswitchApi's four-argument overload and reports either the parsed KillswitchInfo or a
 * failure to the callback.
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

public class DralanorCustomableKillswitchApi implements KillswitchService {

    private static final String LOGTAG = "DralanorKillswitchApi";

    private final String apiKey;
    private final Context context;
    private final String version;
    private final String language;
    private final String baseUrl;

    public DralanorCustomableKillswitchApi(Context context, String apiKey, String version, String language, String baseUrl) {
        this.context = context;
        this.apiKey = apiKey;
        this.version = version;
        this.language = language;
        this.baseUrl = baseUrl;
    }

    @Override
    public void startKillSwitchRequest(final Callback callback) {

        // With no connection the failure is reported at once on the caller's thread, and no thread
        // is started.
        if (!Connectivity.isConnected(context)) {
            callback.onRequestFailed();
            return;
        }

        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {

                // Everything from here runs on the new thread, so both callback methods are
                // invoked off the caller's thread.
                Request request = FetchKillswitchApi.fetchKillswitchRequest(apiKey, version, language, baseUrl);
                try {
                    // execute can end in request, interruption, server or JSON parse errors. Every
                    // case except interruption logs and calls onRequestFailed, while interruption
                    // calls neither callback.
                    ResponseTransformer<KillswitchInfo> response = request.execute();
                    callback.onResponse(response.getValue());
                } catch (RequestException e) {
                    Log.e(LOGTAG, "Killswitch exception", e);
                    callback.onRequestFailed();
                } catch (InterruptedException e) {
                    // Thread was interrupted, nothing else to do
                } catch (ServerException e) {
                    // A 404 status is logged as a bad key, and any other status is logged with its
                    // code; both cases then report failure.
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
