/*
 * Upload reply parsed from JSON: file_s_path becomes the relative path and file_http_path the http
 * path, and toString prints both.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class UploadResult extends JsonBean {
    private String httpPath;
    private String relativePath;

    public String getHttpPath() {
        return httpPath;
    }

    public void setRelativePath(String m) {
        this.relativePath = m;
    }

    public void setHttpPath(String m) {
        this.httpPath = m;
    }

    @Override
    public void parseJson(String str) {
        JSONObject item = getJsonObject(str);

        // optString gives an empty string, not null, for a missing key, so getHttpPath then
        // returns "".
        setRelativePath(item.optString("file_s_path"));
        setHttpPath(item.optString("file_http_path"));
    }

    @Override
    public String toString() {
        return "UpLoadResult [relativePath=" + relativePath + ", httpPath=" + httpPath + "]";
    }
}
