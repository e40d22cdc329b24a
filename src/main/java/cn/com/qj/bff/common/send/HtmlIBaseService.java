/*
 * Sends a service-centre call as an HTTP form POST and turns the JSON answer into a typed object.
 * Each public method builds the request with send, which puts the api code and every non-null
 * parameter, as text, into a form posted to the configured url. It then passes the answer to read
 * with the Jackson type it wants: a given class, HtmlJsonReBean, or SupQueryResult of a class. The
 * RestTemplate and the injected ObjectMapper are shared by all calls.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 向服务中心发送 api code 与参数（表单），读回 JSON 应答
 *
 */
@Service
public class HtmlIBaseService {

    /**
     * Created once with default settings and shared by every call of this bean.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Every call posts to this one endpoint; the apiCode in the form, not the url, tells
     * operations apart.
     */
    @Value("${htmlIBaseService.url}")
    private String url;

    /**
     * 调用并读回对象，服务中心无此记录时返回 null
     *
     * @param pmap
     * @param clazz
     * @return
     */
    public Object senReObject(PostParamMap<String, Object> pmap, Class<?> clazz) {
        return read(send(pmap), objectMapper.constructType(clazz));
    }

    /**
     * 调用并读回应答
     *
     * @param pmap
     * @return
     */
    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        return read(send(pmap), objectMapper.constructType(HtmlJsonReBean.class));
    }

    /**
     * 调用并读回分页查询结果
     *
     * @param pmap
     * @param clazz
     * @return
     */
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        // SupQueryResult<T> is built as a generic type so Jackson makes the list rows into T
        // instead of maps.
        return read(send(pmap), objectMapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
    }

    private String send(PostParamMap<String, Object> pmap) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        // apiCode goes in first; a parameter that is also keyed apiCode would be added as a second
        // value under that name.
        form.add("apiCode", pmap.getApiCode());
        for (Map.Entry<String, Object> entry : pmap.entrySet()) {
            // Null values are left out rather than sent as the text null; other values go as
            // toString(), so a structured value must already be JSON text, as putParamToJson makes
            // it.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue().toString());
            }
        }
        return restTemplate.postForObject(url, form, String.class);
    }

    private <T> T read(String json, JavaType type) {
        // A missing or empty body counts as no record and gives null, which the get methods of the
        // repositories pass on.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return objectMapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            // The raw answer is kept in the message so the text that failed to parse can be seen.
            throw new IllegalStateException("unreadable answer of the service centre: " + json, e);
        }
    }
}
