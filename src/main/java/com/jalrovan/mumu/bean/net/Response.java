package com.jalrovan.mumu.bean.net;

import org.json.JSONObject;

/**
 * One reply of the server: {"status":"ok"|..., "ecode":"...", "edesc":"...", "res":{...}}.
 * getJson() is the "res" object; getData() is the api's bean parsed from it (or the "res" text
 * when the api names no bean), or the Bitmap / file path a download sets.
 */
public class Response {
    private final ServerApi api;
    private boolean ok;
    private boolean fromCache;
    private String code = "";
    private String message = "";
    private String rawText;
    private JSONObject json = new JSONObject();
    private Object data;

    public Response(ServerApi api) {
        this.api = api;
    }

    public void parseJson(String text) {
        rawText = text;
        try {
            JSONObject envelope = new JSONObject(text);
            ok = "ok".equals(envelope.optString("status"));
            code = envelope.optString("ecode");
            message = envelope.optString("edesc");
            JSONObject res = envelope.optJSONObject("res");
            json = res == null ? new JSONObject() : res;
            JsonBean bean = api == null ? null : api.newBean();
            if (bean != null) {
                bean.parseJson(envelope.optString("res"));
                data = bean;
            } else {
                data = envelope.optString("res");
            }
        } catch (Exception e) {
            ok = false;
        }
    }

    public void reset() {
        ok = false;
        fromCache = false;
        code = "";
        message = "";
        rawText = null;
        json = new JSONObject();
        data = null;
    }

    public void setOk() {
        ok = true;
    }

    public void setError() {
        ok = false;
    }

    public boolean isSuccess() {
        return ok;
    }

    public boolean isOk() {
        return ok;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public ServerApi getApi() {
        return api;
    }

    public ServerApi getApiType() {
        return getApi();
    }

    public ServerApi getRequestType() {
        return api;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    /** The whole reply, "res" and all. */
    public JSONObject getResponse() {
        try {
            return new JSONObject(rawText);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public ServerApi getType() {
        return api;
    }

    public String getRawText() {
        return rawText;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public Object getResult() {
        return data;
    }

    public Object getBitmap() {
        return data;
    }

    public boolean isEmpty() {
        return data == null;
    }
}
