/*
 * Performs the same channel check as a background GET to Agora's channel-user endpoint, but
 * completes the path from one string resource, R.string.str_key, instead of an app id and channel
 * name. A CustomProgressBar is shown for the length of the request. The bar is created in the
 * constructor and shown in onPreExecute. onPostExecute dismisses it before sending the handler a
 * Message whose obj is the Boolean result and whose arg1 is 1 for true or 0 for false.
 */
package com.zenvorix.user.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvorix.user.R;
import com.zenvorix.user.utils.JSONParserAgora;
import com.zenvorix.user.widget.progressbar.CustomPBar;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStatusAsyncWithProgress extends AsyncTask {

    private final String TAG = LiveStatusAsyncWithProgress.class.getSimpleName();

    private Context context;
    private int uid;
    private int viewers = 0;
    private Boolean isChannelExist = false;
    private Handler mHandler;
    private CustomProgressBar progressBar;
    private CustomPBar customPBar;
    private int responseCode;

    public LiveStatusAsyncWithProgress(Context context, Handler mHandler, int uid) {
        this.context = context;
        this.mHandler = mHandler;
        this.uid = uid;
        progressBar = new CustomProgressBar(context, "");
    }

    public Boolean checkChannelExist() {

        //Get method request
        JSONParserAgora jsonParser = new JSONParserAgora();
        JSONObject json = jsonParser.makeHttpRequest("https://api.agora.io/dev/v1/channel/user/" + context.getResources().getString(R.string.str_key), "GET", null, 1);
        if (json != null) {
            try {
                JSONObject dataObj = json.getJSONObject("data");
                if (dataObj != null) {
                    // True only when channel_exist is true and broadcasters is a non-empty array;
                    // a null reply, missing data or a JSON error gives false.
                    if (dataObj.has("channel_exist") && dataObj.has("broadcasters")
                            && dataObj.optJSONArray("broadcasters") != null && dataObj.optJSONArray("broadcasters").length() != 0) {
                        return dataObj.optBoolean("channel_exist");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isChannelExist;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return checkChannelExist();
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Dismisses only while the bar is showing and the owning Activity is not finishing; the
        // cast expects context to be an Activity, and any exception, such as a failed cast, is
        // caught so the handler message is still sent.
        try {
            if (this.progressBar != null)
                if (this.progressBar.isShowing() && !((Activity) this.context).isFinishing())
                    this.progressBar.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((boolean) o) {
            Message message = new Message();
            message.obj = o;
            message.arg1 = 1;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = o;
            message.arg1 = 0;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressBar.show();
    }
}
