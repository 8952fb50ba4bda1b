package com.melnorex.shootyourdream.com.util;

import java.util.List;

public class ListUtil {

    /**
     * Returns null for a null or empty list.
     */
    public static <T> T firstOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
