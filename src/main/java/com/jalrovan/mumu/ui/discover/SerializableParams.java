/*
 * A Serializable holder that carries a params map in a Bundle. It keeps the given map itself, not
 * a copy.
 */
package com.jalrovan.mumu.ui.discover;

import java.io.Serializable;
import java.util.Map;

public class SerializableParams implements Serializable {
    private Map params;

    public SerializableParams(Map params) {
        this.params = params;
    }

    public Map getParams() {
        return params;
    }
}
