/*
 * Turns JSON array text into a typed list with Gson. The element type is built at run time from
 * the class passed in, so rows are real instances of T. Every failure is logged and becomes a new
 * empty list.
 */
package com.ixdenex.oil.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * json数组转对象列表
 */
public class GsonData {

    /**
     * Never null: null, "", "null", text that is not an array, or a row Gson cannot read give an
     * empty list. The list is an ArrayList the caller may change.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        try {
            // getParameterized builds ArrayList<T> for the runtime class; a raw ArrayList type
            // would make Gson build LinkedTreeMap rows instead of T objects.
            List<T> list = new Gson().fromJson(json,
                    TypeToken.getParameterized(ArrayList.class, clazz).getType());
            if (list != null) {
                return list;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Same as fromJsonArray; a null clazz gives an empty list.
     */
    public static <T> List<T> fromJsonArray1(String json, Class<T> clazz) {
        return fromJsonArray(json, clazz);
    }
}
