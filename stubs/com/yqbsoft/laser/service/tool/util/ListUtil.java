/*
 * 替身（stand-in）：代替 yqbsoft laser 框架的 ListUtil，该框架在此无法获取。
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
