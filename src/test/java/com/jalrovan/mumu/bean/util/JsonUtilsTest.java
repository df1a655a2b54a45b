package com.jalrovan.mumu.bean.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** Every POST body the app sends is its params map turned into JSON by JsonUtils. */
public class JsonUtilsTest {

    @Test
    public void postBodyKeepsNestedMapsAndLists() throws Exception {
        Map<String, Object> filter = new HashMap<>();
        filter.put("gender", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("cur", 1);
        params.put("filter", filter);
        params.put("uids", Arrays.asList(7L, 9L));

        JSONObject body = new JSONObject(JsonUtils.mapToJsonString(params));

        assertEquals(1, body.getInt("cur"));
        assertEquals(2, body.getJSONObject("filter").getInt("gender"));
        assertEquals(9L, body.getJSONArray("uids").getLong(1));
    }
}
