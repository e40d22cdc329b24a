/*
 * Parameter map for one service-centre call that carries its api code beside the entries;
 * HtmlIBaseService sends the code as apiCode and each non-null entry as text.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 一次服务调用的参数，及其 api code
 *
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void putParam(K key, V value) {
        put(key, value);
    }

    /**
     * 以对象的 JSON 文本作参数
     *
     * @param key
     * @param value
     */
    @SuppressWarnings("unchecked")
    public void putParamToJson(K key, Object value) {
        // Stores the JSON text in place of the object; the cast to V only holds when V accepts a
        // String, as Object does.
        put(key, (V) JsonUtil.buildNonNullBinder().toJson(value));
    }
}
