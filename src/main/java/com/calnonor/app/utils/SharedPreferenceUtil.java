/*
 * Static helpers over two Android preference files. The file "savedContants" is opened lazily by
 * isSharedPreferences and backs the typed getters and setters and the model helpers. The file
 * "SaveMap" is opened when the class loads and is used only by setMap and getMap. Model objects
 * are stored as fastjson JSON strings under fixed keys and parsed back on read, with a missing or
 * unreadable value yielding null. Every write ends in commit, which blocks until the change is
 * written, and many methods reuse the static editor field for one edit at a time.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.base.SP_BaseModel;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferenceUtil {
    public static final String CC_SP_MODEL_USER = "cc_sp_model_user";

    public static final String CC_SP_MODEL_PERSON_MODEL = "cc_sp_model_person_model";

    public static final String CC_SP_MODEL_VIDEO = "cc_sp_model_video";

    public static final String CC_SP_MODEL_PLAYED_ROLE = "cc_sp_model_played_role";
    /**
     * Editor for "SaveMap", created once and reused by every setMap call.
     */
    public static SharedPreferences.Editor editors;
    public static SharedPreferences sp;

    static {
        // Runs on first use of the class, so VCApplication.getInstance() must already return the
        // application by then.
        sp = VCApplication.getInstance().getSharedPreferences("SaveMap", Context.MODE_PRIVATE);
        editors = sp.edit();
    }

    public static final String CC_SP_MODEL_THEATRE = "cc_sp_model_theatre";
    public static final String CC_SP_MODEL_THEATRE_SCRIPTS = "cc_sp_model_theatre_scripts";
    public static final String CC_SP_MODEL_ADD_ROLE = "cc_sp_modelling_role";
    public static final String CC_SP_MODEL_CUSTOM_ROLE = "cc_sp_modelling_custom_role";

    /**
     * Lazily opened "savedContants" file; editor is reassigned by each method that builds a
     * multi-step edit.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * Opens the file on the first call and returns the cached instance afterwards.
     */
    private static SharedPreferences isSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = VCApplication.getInstance().getSharedPreferences("savedContants",
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void putString(String key, String value) {
        // commit writes synchronously, but its boolean result is not passed back to the caller.
        isSharedPreferences().edit().putString(key, value).commit();

    }

    /**
     * A missing key yields an empty string.
     */
    public static String getString(String key) {
        return isSharedPreferences().getString(key, "");

    }

    public static void putInt(String key, int value) {
        isSharedPreferences().edit().putInt(key, value).commit();

    }

    /**
     * Returns 0 when the key is missing, and also when the key holds a non-int value, because
     * getInt then throws ClassCastException, which is caught here.
     */
    public static int getInt(String key) {
        int res = 0;
        try {
            res = isSharedPreferences().getInt(key, 0);
        } catch (Exception e) {
            res = 0;
        }

        return res;
    }

    public static void putLong(String key, long value) {
        isSharedPreferences().edit().putLong(key, value).commit();
    }

    /**
     * Same fallback as getInt: a missing key or a non-long value gives 0.
     */
    public static long getLong(String key) {
        long res = 0;
        try {
            res = isSharedPreferences().getLong(key, 0);
        } catch (Exception e) {
            res = 0;
        }


        return res;
    }

    public static void putBoolean(String key, boolean value) {
        isSharedPreferences().edit().putBoolean(key, value).commit();

    }

    public static boolean getBoolean(String key) {
        // A missing key gives false; a non-boolean value makes getBoolean throw
        // ClassCastException, which is not caught here.
        return isSharedPreferences().getBoolean(key, false);

    }

    public static void confirmFirstStart() {
        isSharedPreferences().edit().putBoolean("firstTimeStart", true).commit();
    }

    /**
     * Reports true until confirmFirstStart has stored true under "firstTimeStart".
     */
    public static boolean isFirstStart() {
        return !isSharedPreferences().getBoolean("firstTimeStart", false);
    }

    /**
     * Chooses the editor call by the value's runtime type: Integer, Long, Boolean, String, Float
     * or Set. A null value, or any other type such as Double, matches no branch, so nothing is
     * stored but true is still returned. false comes only from a thrown exception, and the result
     * of commit is ignored.
     */
    public static boolean putData(String key, Object val) {
        editor = isSharedPreferences().edit();
        boolean res = true;
        try {
            if (val instanceof Integer) {
                editor.putInt(key, (Integer)val);
            } else if (val instanceof Long) {
                editor.putLong(key, (Long)val);
            } else if (val instanceof Boolean) {
                editor.putBoolean(key, (Boolean)val);
            } else if (val instanceof String) {
                editor.putString(key, (String)val);
            } else if (val instanceof Float) {
                editor.putFloat(key, (Float)val);
            } else if (val instanceof Set) {
                // Unchecked cast: the set is stored as given, so it must hold only strings.
                editor.putStringSet(key, (Set<String>)val);
            }
            editor.commit();
        } catch (Exception e) {
            res = false;
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Returns the stored value boxed as it was saved (Integer, Long, String and so on), or null if
     * the key is absent.
     */
    public static Object getData(String key) {
        Map<String, ?> res = isSharedPreferences().getAll();
        return res.get(key);
    }

    /***
     * 存储sp模型
     */
    public static boolean saveSpModel(String strKey, SP_BaseModel modelSave) {
        try {
            // A null model is saved as an empty string, replacing any earlier value.
            String strJSONObject = modelSave != null ? JSON.toJSONString(modelSave) : "";
            putString(strKey, strJSONObject);
            // true means only that serialization did not throw; the result of commit is not
            // checked.
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /***
     * 获取sp模型对象
     */
    public static <T> T getSpModel(String strKey, Class<T> toClass) {
        // A key never written comes back from getString as an empty string; parsing happens only
        // for non-blank text, and parse errors are swallowed, leaving modelRes null.
        T modelRes = null;
        try {
            String strJSONObject = getString(strKey);
            if (StringUtil.isNotBlank(strJSONObject)) {
                modelRes = JSON.parseObject(strJSONObject, toClass);
            }
        } catch (Exception e) {
        }
        return modelRes;
    }



    /***
     * 保存选中的造人模型
     */
    public static void saveSelectedPersonModel(SP_BaseModel model) {
        saveSpModel(CC_SP_MODEL_PERSON_MODEL, model);
    }

    /***
     * 获取已选择的造人
     */
    public static Entity_PersonModel_ES getSelectedPersonModel() {
        // Works like getSpModel for the person-model key, but prints the stack trace when parsing
        // fails.
        Entity_PersonModel_ES selectedModel = null;
        try {
            String strJSONObject = getString(CC_SP_MODEL_PERSON_MODEL);
            if (StringUtil.isNotBlank(strJSONObject)) {
                selectedModel = JSON.parseObject(strJSONObject, Entity_PersonModel_ES.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedModel;
    }

    /***
     * 清空造人模型
     */
    public static boolean clearPersonModel() {
        // Removes only the person-model key; the result of commit tells whether the removal was
        // written.
        editor = isSharedPreferences().edit();
        editor.remove(CC_SP_MODEL_PERSON_MODEL);
        boolean res = editor.commit();// 清空
        return res;
    }

    /***
     * 保存集合数据
     */
    public static boolean saveListData(String strKey, String listData) {
        try {
            // Null or empty text is refused with false and leaves any stored list untouched.
            if (listData != null && listData.length() > 0 && !listData.equals("")) {
                putString(strKey, listData);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /***
     * 获取集合数据
     */
    public static <T> List<T> getListData(String strKey, Class<T> toClass) {
        // Returns null when nothing is stored but an empty list when the stored text fails to
        // parse, so callers must handle both cases.
        List<T> list = null;
        try {
            String strJSONObject = getString(strKey);
            if (StringUtil.isNotBlank(strJSONObject)) {
                list = JSON.parseArray(strJSONObject, toClass);
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /***
     * 清除用户缓存
     */
    public static boolean clearUserCache() {
        // Removes only the user key and returns the result of commit.
        editor = isSharedPreferences().edit();
        editor.remove(CC_SP_MODEL_USER);
        boolean res = editor.commit();// 清空
        return res;

    }

    /***
     * 清空剧场,形象，角色模式缓存
     */
    public static void clearTheatreAndVideoCacheData() {
        // All four removals go into one editor and one commit, so they are applied together.
        editor = isSharedPreferences().edit();
        editor.remove(CC_SP_MODEL_THEATRE);// 清空剧场缓存
        editor.remove(CC_SP_MODEL_PLAYED_ROLE);// 清空角色缓存
        editor.remove(CC_SP_MODEL_THEATRE_SCRIPTS);// 清空剧场所选脚本
        editor.remove(CC_SP_MODEL_VIDEO);
        editor.commit();// 清空
    }

    public static void removeData(String dataKey) {
        editor = isSharedPreferences().edit();
        editor.remove(dataKey);
        editor.commit();// 清空
    }

    /**
     * Stores the map in the "SaveMap" file as a JSON array holding a single object with every
     * entry, so {a=1, b=2} becomes [{"a":"1","b":"2"}]. It writes through the shared editors
     * field, and commit replaces whatever was stored under key.
     */
    public static void setMap(String key, LinkedHashMap<String, String> data) {
        JSONArray mJsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = data.entrySet()
                .iterator();
        JSONObject object = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry.equals("")) {
                iterator.remove();
                editors.remove(key);
            }
            try {
                // A null key makes put throw JSONException, which is swallowed, so that entry is
                // left out.
                object.put(entry.getKey(), entry.getValue());

            } catch (JSONException e) {
            }
        }
        mJsonArray.put(object);
        editors.putString(key, mJsonArray.toString());
        editors.commit();
    }

    /**
     * Reads from "SaveMap" through sp, mirroring setMap. A missing key gives an empty string,
     * which JSONArray rejects with a JSONException, so the result is an empty map. Malformed data
     * likewise returns only the entries read before the error.
     */
    public static LinkedHashMap<String, String> getMap(String key) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        String result = sp.getString(key, "");
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // getString turns non-string values into text; if two objects in the array
                        // share a name, the later value wins.
                        String value = itemObject.getString(name);
                        data.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /***
     * 保存选中的造人模型
     */
    public static void saveSelectedAddRole(Entity_AddRole model) {
        // Besides the JSON, the role id is kept as its own long under "avatarRoleId", set to 0
        // when the model is null.
        saveSpRole(CC_SP_MODEL_ADD_ROLE, model);
        putLong("avatarRoleId", model != null ? model.getAvatarRoleId() : 0L);
    }

    /***
     * 存储sp模型
     */
    public static boolean saveSpRole(String strKey, Entity_AddRole modelSave) {
        try {
            // A null role is saved as an empty string, and true is returned whenever serialization
            // does not throw.
            String strJSONObject = modelSave != null ? JSON.toJSONString(modelSave) : "";
            putString(strKey, strJSONObject);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /***
     * 获取已选择的造人
     */
    public static Entity_AddRole getSelectedAddRole() {
        // Mirrors getSelectedPersonModel for the add-role key.
        Entity_AddRole selectedModel = null;
        try {
            String strJSONObject = getString(CC_SP_MODEL_ADD_ROLE);
            if (StringUtil.isNotBlank(strJSONObject)) {
                selectedModel = JSON.parseObject(strJSONObject, Entity_AddRole.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedModel;
    }

    /***
     * 清空造人模型
     */
    public static boolean clearAddRole() {
        // Removes only the role JSON; the "avatarRoleId" long written by saveSelectedAddRole stays
        // in place.
        editor = isSharedPreferences().edit();
        editor.remove(CC_SP_MODEL_ADD_ROLE);
        boolean res = editor.commit();// 清空
        return res;
    }

    /***
     * 保存选中的造人模型
     */
    public static void saveSelectedCustomRole(Entity_FindChannelRoom model) {
        saveCustomRole(CC_SP_MODEL_CUSTOM_ROLE, model);
    }

    /***
     * 存储sp模型
     */
    public static boolean saveCustomRole(String strKey, Entity_FindChannelRoom modelSave) {
        try {
            // Same contract as saveSpModel: a null room is stored as an empty string, and the
            // result of commit is not checked.
            String strJSONObject = modelSave != null ? JSON.toJSONString(modelSave) : "";
            putString(strKey, strJSONObject);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /***
     * 获取已选择的造人
     */
    public static Entity_FindChannelRoom getSelectedCustomRole() {
        // Mirrors getSelectedPersonModel for the custom-role key.
        Entity_FindChannelRoom selectedModel = null;
        try {
            String strJSONObject = getString(CC_SP_MODEL_CUSTOM_ROLE);
            if (StringUtil.isNotBlank(strJSONObject)) {
                selectedModel = JSON.parseObject(strJSONObject, Entity_FindChannelRoom.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedModel;
    }

    /***
     * 清空造人模型
     */
    public static boolean clearCustomRole() {
        // Returns whether commit wrote the removal.
        editor = isSharedPreferences().edit();
        editor.remove(CC_SP_MODEL_CUSTOM_ROLE);
        return editor.commit();
    }
}
