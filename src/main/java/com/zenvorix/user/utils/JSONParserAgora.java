package com.zenvorix.user.utils;

import android.content.Context;
import android.util.Log;

import com.zenvorix.user.R;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking JSON call to Agora's REST API (channel user lists); run it off the main thread.
 */
public class JSONParserAgora {

    private static final String TAG = JSONParserAgora.class.getSimpleName();
    private static final String AGORA_HOST = "https://api.agora.io";

    /**
     * Sends method to url with params (may be null) form-encoded, as the query of a GET or the
     * body otherwise, and returns the reply parsed as JSON, or null when the call or the parsing
     * fails. The "https://api.agora.io" prefix of url is replaced by the configured host: system
     * property "zenvorix.agora_host" if set, else the string resource agora_rest_host. The last
     * argument is not used (callers pass 1).
     */
    public JSONObject makeHttpRequest(String url, String method, Map<String, String> params, int requestType) {
        HttpURLConnection connection = null;
        try {
            String query = encode(params);
            String target = getHost() + url.substring(url.startsWith(AGORA_HOST) ? AGORA_HOST.length() : 0);
            if (query.length() > 0 && "GET".equals(method)) {
                target += (target.contains("?") ? "&" : "?") + query;
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            if (query.length() > 0 && !"GET".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(body.toString());
        } catch (Exception e) {
            Log.e(TAG, "Agora request failed: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String getHost() {
        String host = System.getProperty("zenvorix.agora_host");
        if (host != null && host.length() > 0) {
            return host;
        }
        Context context = RazrApplication.getAppContext();
        return context != null ? context.getString(R.string.agora_rest_host) : AGORA_HOST;
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return query.toString();
    }
}
