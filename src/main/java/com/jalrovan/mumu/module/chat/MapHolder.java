package com.jalrovan.mumu.module.chat;

import java.io.Serializable;
import java.util.Map;

/**
 * One database row as a map of column name to value, serializable so it can travel in a Bundle.
 */
public class MapHolder implements Serializable {

    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
