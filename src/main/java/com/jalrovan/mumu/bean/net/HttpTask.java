/*
 * Performs one HTTP request on an AsyncTask background thread and hands the body to the subclass's
 * onResponse, then reports the outcome to an optional TaskListener on the main thread.
 * doInBackground calls sendRequest, which picks the request shape: a multipart POST when files are
 * given, a JSON POST when only params are given, and otherwise a GET. A 200 reply goes to fetch,
 * which calls onResponse. A result of 1 means onResponse finished without throwing. The last
 * caught exception is kept in a field so that onPostExecute can pass it to onTaskFailure.
 */
package com.jalrovan.mumu.bean.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.JsonUtils;
import com.jalrovan.mumu.module.app.App;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public abstract class HttpTask extends AsyncTask<Void, Void, Integer> {

    private String url;
    private Map params;
    /**
     * Written on the background thread and read in onPostExecute; it stays null when the failure
     * was a non-200 status or a transport error that sendRequest logged itself.
     */
    private Exception exception;
    private Map files;
    private TaskListener listener;

    public HttpTask(String url, Map params, Map file) {
        this.url = url;
        this.params = params;
        this.files = file;
    }

    /**
     * Runs the subclass parser on the background thread. It returns 1 if onResponse completes, and
     * 0 with the exception stored if onResponse throws.
     */
    private int fetch(String url, String response, boolean reloaded) {
        try {

            onResponse(url, response);
            return 1;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            exception = e;
        } catch (IOException e) {
            e.printStackTrace();
            exception = e;
        } catch (Exception e) {
            e.printStackTrace();
            exception = e;
        }
        return 0;
    }

    private void notifySuccess() {
        if (listener != null) {
            listener.onTaskSuccess(this);
        }
    }

    private void notifyFailure(Exception e) {
        if (listener != null) {
            listener.onTaskFailure(this, e);
        }
    }


    /**
     * A null response means the status was not 200 or execute failed. In that case the method
     * returns 0 without storing an exception, so the listener's failure callback gets a null
     * exception.
     */
    @Override
    protected Integer doInBackground(Void... params) {
        try {
            String response = sendRequest(url, this.params);

            if (response != null)
                return fetch(url, response, true);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            exception = e;
        } catch (IOException e) {
            e.printStackTrace();
            exception = e;
        } catch (Exception e) {
            e.printStackTrace();
            exception = e;
        }

        return 0;
    }

    public String sendRequest(String url, Map params) throws IOException {

        DefaultHttpClient httpclient = new DefaultHttpClient();

        // Both the connect and socket-read timeouts are 20 000 ms.
        httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20 * 1000);
        httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20 * 1000);

        HttpUriRequest request;
        // A non-null files map selects multipart even when it is empty, and then params are sent
        // as form parts instead of JSON.
        if (files != null) {
            MultipartEntity mre = new MultipartEntity();
            if (params != null && !params.isEmpty()) {
                Set set = params.entrySet();

                for (Object aSet : set) {
                    Entry entry = (Entry) aSet;
                    // Each value is sent as its toString in UTF-8, so every param value must be
                    // non-null.
                    mre.addPart((String) entry.getKey(), new StringBody(entry.getValue().toString(), Charset.forName("UTF-8")));
                }
            }

            if (!files.isEmpty()) {
                Set set2 = files.entrySet();

                for (Object aSet2 : set2) {
                    Entry entry = (Entry) aSet2;
                    // A file that does not exist on disk is left out without any error.
                    if (((File) entry.getValue()).exists())
                        mre.addPart((String) entry.getKey(), new FileBody((File) entry.getValue()));
                }
            }

            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(mre);
            request = httpPost;
        } else if (params != null) {
            StringEntity entity = null;
            try {
                JSONObject object = JsonUtils.mapToJsonObject(params);
                LogUtils.logAuto(object.toString());
                entity = new StringEntity(object.toString(), "UTF-8");
            } catch (NullPointerException e) {
                LogUtils.logThrowable(e);
            }

            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(entity);
            request = httpPost;
        } else {
            request = new HttpGet(url);
        }

        request.addHeader("Charset", "UTF-8");
        // 如果有 cookie，将 cookie 填充到 header
        if (!TextUtils.isEmpty(App.loginInfo) || !TextUtils.isEmpty(App.deviceInfo))
            request.setHeader("Cookie", App.getLoginInfo());

        HttpResponse response = null;

        int statusCode = 0;

        try {
            // A thrown exception is logged here and not rethrown; statusCode stays 0, so the
            // method returns null.
            response = httpclient.execute(request);
            statusCode = response.getStatusLine().getStatusCode();
        } catch (Exception e) {
            LogUtils.logInfo("SessionTask", "url: " + url);
            LogUtils.logThrowable(e);
        }

        // Only status 200 yields a body; any other code, such as 404 or 500, yields null.
        return statusCode == HttpStatus.SC_OK ? EntityUtils.toString(response.getEntity()) : null;
    }

    protected abstract void onResponse(String url, String response) throws IOException;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Any value other than 1 counts as failure and passes on the stored exception, which may
        // be null.
        if (result == 1)
            notifySuccess();
        else
            notifyFailure(exception);
    }
}
