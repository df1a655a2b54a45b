/*
 * Upload result listener that writes the uploaded file's http path into a caller-supplied map
 * under a fixed key.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

import java.util.LinkedHashMap;

class MapPutCallback implements ResultListener {
    final CenterManager owner;
    private final LinkedHashMap values;
    private final String key;

    MapPutCallback(CenterManager outer, LinkedHashMap linkedHashMap, String s) {
        owner = outer;
        values = linkedHashMap;
        key = s;
    }

    @Override
    public void onResult(Response response) {
        // On failure nothing is written, so the key keeps its old value or stays absent.
        if (response.isSuccess()) {
            UploadResult uploadResult = (UploadResult) response.getData();
            values.put(key, uploadResult.getHttpPath());
        }
    }

}
