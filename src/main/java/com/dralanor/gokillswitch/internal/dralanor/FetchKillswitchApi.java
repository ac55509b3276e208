/*
 * Builds the HTTP request for the killswitch check and turns its JSON reply into KillswitchInfo.
 * The context overload derives version, language and base URL, then delegates to the four-argument
 * overload. That overload issues a GET with the key and version as query parameters and the
 * language as Accept-Language. Parsing goes through ApiGsonTransformer, whose shared Gson instance
 * maps the JSON strings for actions and button types to enums using the two lookup tables filled
 * in the static block.
 */
package com.dralanor.gokillswitch.internal.dralanor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.dralanor.gokillswitch.ButtonType;
import com.dralanor.gokillswitch.KillswitchAction;
import com.dralanor.gokillswitch.R;
import com.dralanor.gokillswitch.internal.KillswitchInfo;
import com.dralanor.http.Request;
import com.dralanor.http.ResponseTransformer;
import com.dralanor.net.http.HttpResponse;
import com.dralanor.net.transform.ResponseTransformerFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FetchKillswitchApi {

    private static final String ACTION_OK = "ok";
    private static final String ACTION_ALERT = "alert";
    private static final String ACTION_KILL = "kill";
    /**
     * Lookup is by exact string: "kill" yields KillswitchAction.KILL, while "KILL" finds no entry
     * and deserializes as null.
     */
    private final static Map<String, KillswitchAction> ACTION_MAP = new HashMap<>();

    private static final String TYPE_CANCEL = "cancel";
    private static final String TYPE_URL = "url";
    /**
     * Button types follow the same exact-match rule: "url" gives ButtonType.URL, and any unlisted
     * string gives null.
     */
    private final static Map<String, ButtonType> BUTTON_TYPE_MAP = new HashMap<>();


    static {
        ACTION_MAP.put(ACTION_OK, KillswitchAction.OK);
        ACTION_MAP.put(ACTION_ALERT, KillswitchAction.ALERT);
        ACTION_MAP.put(ACTION_KILL, KillswitchAction.KILL);

        BUTTON_TYPE_MAP.put(TYPE_CANCEL, ButtonType.CANCEL);
        BUTTON_TYPE_MAP.put(TYPE_URL, ButtonType.URL);
    }


    /**
     * Locale.getDefault().getLanguage() gives a lowercase code such as "en" for the
     * Accept-Language header, and the version string is passed through VersionNumberSanitizer
     * before use.
     */
    public static Request fetchKillswitchRequest(Context context, String apiKey) {
        return fetchKillswitchRequest(
                apiKey,
                VersionNumberSanitizer.sanitize(getCurrentVersion(context)),
                Locale.getDefault().getLanguage(),
                // The system property "killswitch.baseUrl", when set, points the check at another service.
                System.getProperty("killswitch.baseUrl", context.getString(R.string.config_killswitch_base_url))
        );
    }

    public static Request fetchKillswitchRequest(String apiKey, String appVersion, String language, String baseUrl) {
        return new Request
                .Builder()
                .url(baseUrl)
                .method(Request.HttpMethod.GET)
                .transformer(new ApiGsonTransformer())
                .clazz(KillswitchInfo.class)
                .queryParam("key", apiKey)
                .queryParam("version", appVersion)
                .header("Accept-Language", language)
                .build();
    }

    /**
     * Asks the package manager about this app's own package; if it throws NameNotFoundException,
     * the placeholder "unknown" is returned instead of a versionName.
     */
    private static String getCurrentVersion(Context context) {

        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    private static class StringEnumDeserializer<T> implements JsonDeserializer<T> {

        private final Map<String, T> map;

        private StringEnumDeserializer(Map<String, T> map) {
            this.map = map;
        }

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String value = json.getAsString();
            // A string with no entry in the map yields null instead of an error, so an unlisted
            // server value does not fail the whole parse.
            return value != null ? map.get(value) : null;
        }
    }

    private static class ApiGsonTransformer<T> implements ResponseTransformerFactory<T> {

        /**
         * Built once and shared by every transformer instance; Gson instances are thread-safe, so
         * concurrent checks can reuse it.
         */
        private static final Gson GSON = (new GsonBuilder())
                .registerTypeAdapter(KillswitchAction.class, new StringEnumDeserializer(ACTION_MAP))
                .registerTypeAdapter(ButtonType.class, new StringEnumDeserializer(BUTTON_TYPE_MAP))
                .create();

        @Override
        public ResponseTransformer<T> transform(HttpResponse httpResponse, Class responseClass) {
            // Reads the whole body into a String and lets Gson build an instance of the class set
            // on the request. A malformed body surfaces as a JsonParseException, which both API
            // classes catch.
            Object object = GSON.fromJson(new String(httpResponse.readBody()), responseClass);
            return new ResponseTransformer<>((T) object);
        }
    }
}
