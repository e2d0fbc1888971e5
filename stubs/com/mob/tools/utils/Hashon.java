// Stand-in for Mob tools (Mob, not served): turns a map into JSON text.
package com.mob.tools.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

public class Hashon {

    public String fromHashMap(HashMap<String, Object> map) {
        return map == null ? "{}" : JSON.toJSONString(map);
    }
}
