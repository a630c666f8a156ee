/*
 * Holds one shared Gson behind a lazily created singleton. It turns objects into json and back, by
 * Class or by generic Type, and turns a json array into a List.
 */
package com.bradatec.pshlaowu.utils.dataUtil;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson 单例：json 与对象互转
 */
public class GsonUtil {
    private static GsonUtil Instance;
    private final Gson gson = new Gson();

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized GsonUtil getInstance() {
        if (Instance == null)
            Instance = new GsonUtil();
        return Instance;
    }

    public String ObjToJson(Object obj, Type type) {
        return gson.toJson(obj, type);
    }

    public <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T jsonToObj(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** 数组 json 转为可修改的 List */
    public <T> List<T> jsonToList(String json, Class<T[]> cls) {
        T[] array = gson.fromJson(json, cls);
        // Arrays.asList is fixed-size, so its items are copied into an ArrayList that can grow. A
        // null array from Gson, e.g. for the json null, is returned as null.
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }
}
