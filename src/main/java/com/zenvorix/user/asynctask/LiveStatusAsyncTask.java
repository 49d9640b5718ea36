/*
 * Runs a background GET to Agora's channel-user endpoint for the given app id and channel name and
 * reduces the JSON reply to one Boolean. The result is true only when data holds channel_exist set
 * to true and a non-empty broadcasters array; any other reply, a null reply or a JSON error gives
 * false. onPostExecute then posts a Message to the handler with obj set to that Boolean and arg1
 * set to 1 for true or 0 for false.
 */
package com.zenvorix.user.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvorix.user.utils.JSONParserAgora;
import com.zenvorix.user.widget.progressbar.CustomPBar;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStatusAsyncTask extends AsyncTask {

    private final String TAG = LiveStatusAsyncTask.class.getSimpleName();

    private Context context;
    private int uid;
    private int viewers = 0;
    private Boolean isChannelExist = false;
    private String channelname;
    private String appid;
    private Handler mHandler;
    private CustomProgressBar progressBar;
    private CustomPBar customPBar;
    private int responseCode;

    public LiveStatusAsyncTask(Context context, Handler mHandler, int uid, String channelname, String appid) {
        this.context = context;
        this.mHandler = mHandler;
        this.uid = uid;
        this.channelname = channelname;
        this.appid = appid;
    }

    public Boolean checkChannelExist() {

        //Get method request
        JSONParserAgora jsonParser = new JSONParserAgora();
        JSONObject json = jsonParser.makeHttpRequest("https://api.agora.io/dev/v1/channel/user/" + appid + "/" + channelname, "GET", null, 1);

        if (json != null) {
            try {
                // getJSONObject throws when data is missing or is not an object; the catch below
                // turns that into the false result.
                JSONObject dataObj = json.getJSONObject("data");

                if (dataObj != null) {
                    // A channel with channel_exist true but an empty broadcasters array still
                    // yields false, as does a missing key.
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
        // The cast unboxes the Boolean that doInBackground returned.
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
    }

}
