/*
 * 替身（stand-in）：代替 yqbsoft laser 框架的 JsonUtil，该框架在此无法获取；交由 Jackson 完成。
 */
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON 转换器：normal 输出全部字段，nonNull 不输出 null 字段，nonEmpty 不输出空字段
 */
public class JsonUtil {

    private static final JsonUtil NORMAL = new JsonUtil(JsonInclude.Include.ALWAYS);
    private static final JsonUtil NON_NULL = new JsonUtil(JsonInclude.Include.NON_NULL);
    private static final JsonUtil NON_EMPTY = new JsonUtil(JsonInclude.Include.NON_EMPTY);

    private final ObjectMapper mapper;

    private JsonUtil(JsonInclude.Include include) {
        mapper = new ObjectMapper().setSerializationInclusion(include)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    public static JsonUtil buildNonNullBinder() {
        return NON_NULL;
    }

    public static JsonUtil buildNonEmptyBinder() {
        return NON_EMPTY;
    }

    /**
     * JSON 文本转为对象，无法解析时返回 null
     */
    public <T> T getJsonToObject(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            return null;
        }
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
