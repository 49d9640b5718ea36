/*
 * Fetches a channel's live viewer figures off the main thread and reports them to the caller's
 * Handler. It sends a GET request for the given app id and channel name, reads the audience total
 * and the broadcaster count from the response's "data" object, and keeps them in fields.
 * onPostExecute then reads those fields and posts one Message whatever the outcome.
 */
package com.zenvorix.user.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncLiveUserCount extends AsyncTask {
    private final String TAG = AsyncLiveUserCount.class.getSimpleName();
    /**
     * Becomes true only when the channel exists and the top-level "success" flag is true; it stays
     * false on a null response, a missing channel or a JSON error.
     */
    private Boolean result = false;
    private Context context;
    private Handler mHandler;
    /**
     * Both counts stay 0 unless the channel exists, and they are sent in the failure message too.
     */
    private int uid, audianceCount = 0, broadcastercount = 0;
    private String channelname, appid;
    private int responseCode;

    public AsyncLiveUserCount(Context context, Handler mHandler, int uid, String channelname,String appid) {
        this.context = context;
        this.mHandler = mHandler;
        this.uid = uid;
        this.channelname = channelname;
        this.appid = appid;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {

        return fetchUserCount();
    }

    public Boolean fetchUserCount() {
        String url = "https://api.agora.io/dev/v1/channel/user/"+appid+"/" + channelname;
        JSONParserAgoraViewer json = new JSONParserAgoraViewer();
        JSONObject results = json.makeHttpRequest(url, "GET", null, 1);
        if (results != null) {
            JSONObject jsonObject = null;
            try {
                Log.e("CheckSum result >>", results.toString());
                jsonObject = results.getJSONObject("data");
                boolean isChannelExists = jsonObject.optBoolean("channel_exist");
                if (isChannelExists) {
                    audianceCount = jsonObject.optInt("audience_total");
                    JSONArray videoBroadCastersArray = jsonObject.optJSONArray("broadcasters");
                    // A missing "broadcasters" array counts as zero broadcasters rather than
                    // failing.
                    broadcastercount = videoBroadCastersArray != null ? videoBroadCastersArray.length() : 0;
                    result = results.optBoolean("success");
                } else {
                    return result;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute((Boolean) result);
        // The cast holds because doInBackground always returns fetchUserCount's Boolean.
        if ((boolean) result) {
            // The two messages differ only in arg1: 1 for success, 0 otherwise. obj carries the
            // audience count as an Integer and arg2 carries the broadcaster count.
            Message message = new Message();
            message.obj = audianceCount;
            message.arg1 = 1;
            message.arg2 = broadcastercount;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = audianceCount;
            message.arg1 = 0;
            message.arg2 = broadcastercount;
            mHandler.sendMessage(message);
        }
    }
}
