/*
 * Keeps the last home page data, the recommended project list and the ad slide as Gson json in one
 * SharedPreferences file, so they can be shown offline. save and read share a lazily built
 * SpfUtils. Each public save/get pair uses one fixed key and passes the same Type to both calls,
 * because the stored json carries no type information.
 */
package com.bradatec.pshlaowu.utils.cacheUtil;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 首页、猜你喜欢、广告页数据以 json 存在 SharedPreferences 中，离线时显示
 */
public class SpCacheUtil {
    private static final String KEY_HOME = "home", KEY_HOME_LIKE = "homeLike", KEY_AD = "ad";
    private static SpfUtils spf;

    /**
     * synchronized so that threads calling at once on first use create only one SpfUtils, built on
     * MyApplication.Instance under the file name "spCache".
     */
    private static synchronized SpfUtils spf() {
        if (spf == null)
            spf = new SpfUtils(MyApplication.Instance, "spCache");
        return spf;
    }

    private static void save(String key, Object data, Type type) {
        // Saving null removes the key, so a later read gives null rather than parsing stored json.
        if (data == null)
            spf().remove(key);
        else
            spf().Save(key, GsonUtil.getInstance().ObjToJson(data, type));
    }

    private static <T> T read(String key, Type type) {
        // A key never saved, or removed, reads as null and is returned as null without calling
        // Gson.
        String json = spf().Read(key, null);
        return json == null ? null : GsonUtil.getInstance().<T>jsonToObj(json, type);
    }

    public static void saveHomeCache(Entity_IndexList data) {
        save(KEY_HOME, data, Entity_IndexList.class);
    }

    public static Entity_IndexList getHomeCache() {
        return read(KEY_HOME, Entity_IndexList.class);
    }

    public static void saveHomeLikeCache(List<Entity_ProjectList.ProjectList> list) {
        // The anonymous TypeToken subclass keeps the element type List<ProjectList> at runtime, so
        // Gson builds ProjectList objects and not plain maps.
        save(KEY_HOME_LIKE, list, new TypeToken<List<Entity_ProjectList.ProjectList>>() {}.getType());
    }

    public static List<Entity_ProjectList.ProjectList> getHomeLikeCache() {
        return read(KEY_HOME_LIKE, new TypeToken<List<Entity_ProjectList.ProjectList>>() {}.getType());
    }

    public static void saveAdCache(Entity_IndexList.LunboSlide slide) {
        save(KEY_AD, slide, Entity_IndexList.LunboSlide.class);
    }

    public static Entity_IndexList.LunboSlide getAdCache() {
        return read(KEY_AD, Entity_IndexList.LunboSlide.class);
    }
}
