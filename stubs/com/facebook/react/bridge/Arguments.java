// Stand-in for React Native's Arguments: makes maps and arrays and converts them to and from
// Bundles (nested maps as nested Bundles) and plain Java collections.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Arguments {
    /**
     * Gives a JavaOnlyMap, where React Native's Arguments gives a WritableNativeMap backed by
     * native code.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /**
     * Gives a JavaOnlyArray, where React Native's Arguments gives a WritableNativeArray.
     */
    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /** Converts a plain Java map with nested maps and lists, as from JSON, to a WritableMap. */
    public static WritableMap makeNativeMap(Map<String, Object> map) {
        // Builds a JavaOnlyMap, where React Native builds a WritableNativeMap.
        JavaOnlyMap result = new JavaOnlyMap();
        for (Map.Entry<String, Object> entry : map.entrySet())
            putValue(result, entry.getKey(), entry.getValue());
        return result;
    }

    public static WritableArray makeNativeArray(List<?> list) {
        JavaOnlyArray result = new JavaOnlyArray();
        for (Object value : list)
            result.push(fromJava(value));
        return result;
    }

    public static Bundle toBundle(ReadableMap map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.toHashMap().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map)
                bundle.putBundle(entry.getKey(), toBundle(makeNativeMap((Map<String, Object>) value)));
            else if (value instanceof String || value == null)
                bundle.putString(entry.getKey(), (String) value);
            else if (value instanceof Boolean)
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Number)
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            else
                bundle.putSerializable(entry.getKey(), (ArrayList<Object>) value);
        }
        return bundle;
    }

    public static WritableMap fromBundle(Bundle bundle) {
        JavaOnlyMap result = new JavaOnlyMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            putValue(result, key, value instanceof Bundle ? fromBundle((Bundle) value) : value);
        }
        return result;
    }

    private static void putValue(JavaOnlyMap map, String key, Object value) {
        Object converted = fromJava(value);
        if (converted instanceof WritableMap)
            map.putMap(key, (WritableMap) converted);
        else if (converted instanceof WritableArray)
            map.putArray(key, (WritableArray) converted);
        else if (converted instanceof Boolean)
            map.putBoolean(key, (Boolean) converted);
        else if (converted instanceof Number)
            map.putDouble(key, ((Number) converted).doubleValue());
        else
            map.putString(key, (String) converted);
    }

    private static Object fromJava(Object value) {
        if (value instanceof Map)
            return makeNativeMap((Map<String, Object>) value);
        if (value instanceof List)
            return makeNativeArray((List<?>) value);
        return value;
    }

    static Object toJava(Object value) {
        if (value instanceof ReadableMap)
            return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray)
            return ((ReadableArray) value).toArrayList();
        return value;
    }
}
