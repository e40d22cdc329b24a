/*
 * 替身（stand-in）：代替 yqbsoft laser 框架的 StringUtils，该框架在此无法获取。
 */
package com.yqbsoft.laser.service.tool.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isBlank(String str) {
        return !org.springframework.util.StringUtils.hasText(str);
    }

    public static boolean isNotBlank(String str) {
        return org.springframework.util.StringUtils.hasText(str);
    }
}
