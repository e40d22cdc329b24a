/*
 * 替身（stand-in）：代替平台的服务中心（eq、rs、pte 等），它们在此无法获取。
 * 按 api code “centre.table.method” 在内存中保存记录，并按方法名做保存、读取、查询、修改、改状态与删除。
 */
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务中心替身：表名 table，主键 tableId，编码 tableCode
 */
@RestController
public class CentreStubCon {

    private static final String GOODS_LIST = "eqAuctionGoodsDomainList";

    private final Map<String, Map<Integer, Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    @Autowired
    private ObjectMapper objectMapper;

    @PostMapping("/stub/centre")
    public synchronized Object call(@RequestParam Map<String, String> param) throws JsonProcessingException {
        String[] api = param.remove("apiCode").split("\\.");
        String table = api[1];
        int at = api[2].indexOf(Character.toUpperCase(table.charAt(0)) + table.substring(1));
        if (at < 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "unknown api " + api[2]);
        }
        String op = api[2].substring(0, at);
        String how = api[2].substring(at + table.length());
        Object domain = "save".equals(op) || "update".equals(op) && how.isEmpty() ? json(param.values().iterator().next()) : null;
        Map<String, Object> record = domain instanceof Map ? find(table, asMap(domain)) : find(table, param);
        switch (op) {
            case "save":
                List<String> codes = new ArrayList<>();
                for (Object one : "Batch".equals(how) ? (List<?>) domain : Collections.singletonList(domain)) {
                    codes.add(save(table, asMap(one)));
                }
                return new HtmlJsonReBean((Object) String.join(",", codes));
            case "get":
                return record;
            case "query":
                return query(table, asMap(json(param.get("map"))));
            case "update":
                if (how.startsWith("State")) {
                    return updateState(record, param);
                }
                Map<String, Object> changes = asMap(domain);
                if (record == null) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, table + " is not exists");
                }
                Object goods = changes.remove(GOODS_LIST);
                changes.values().removeIf(Objects::isNull);
                record.putAll(changes);
                saveGoods(table, record, goods);
                return new HtmlJsonReBean((Object) record.get(table + "Code"));
            case "delete":
                if (record == null) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, table + " is not exists");
                }
                rows(table).remove(record.get(table + "Id"));
                return new HtmlJsonReBean((Object) record.get(table + "Code"));
            default:
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "unknown api " + api[2]);
        }
    }

    private Map<Integer, Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    private Object json(String text) throws JsonProcessingException {
        return text == null ? null : objectMapper.readValue(text, Object.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object json) {
        return (Map<String, Object>) json;
    }

    /**
     * 按主键，或按编码（与租户，如给出）找记录
     */
    private Map<String, Object> find(String table, Map<String, ?> keys) {
        Object id = keys.get(table + "Id");
        if (id != null) {
            return rows(table).get(Integer.valueOf(id.toString()));
        }
        Object code = keys.get(table + "Code");
        Object tenantCode = keys.get("tenantCode");
        return rows(table).values().stream()
                .filter(r -> code != null && code.equals(r.get(table + "Code")))
                .filter(r -> tenantCode == null || tenantCode.equals(r.get("tenantCode")))
                .findFirst().orElse(null);
    }

    private String save(String table, Map<String, Object> record) {
        Object goods = record.remove(GOODS_LIST);
        int id = lastIds.merge(table, 1, Integer::sum);
        record.put(table + "Id", id);
        record.putIfAbsent(table + "Code", UUID.randomUUID().toString().replace("-", ""));
        record.putIfAbsent("dataState", 0);
        rows(table).put(id, record);
        saveGoods(table, record, goods);
        return record.get(table + "Code").toString();
    }

    /**
     * 报价单的商品列表存为其 auctionGoods 记录，替换原有的
     */
    private void saveGoods(String table, Map<String, Object> enroll, Object goods) {
        if (!"auctionEnroll".equals(table) || !(goods instanceof List)) {
            return;
        }
        Object code = enroll.get("auctionEnrollCode");
        Object tenantCode = enroll.get("tenantCode");
        rows("auctionGoods").values().removeIf(g -> code.equals(g.get("auctionEnrollCode")) && Objects.equals(tenantCode, g.get("tenantCode")));
        for (Object one : (List<?>) goods) {
            Map<String, Object> record = asMap(one);
            record.put("auctionEnrollCode", code);
            record.put("tenantCode", tenantCode);
            save("auctionGoods", record);
        }
    }

    private SupQueryResult<Map<String, Object>> query(String table, Map<String, Object> map) {
        Map<String, Object> filters = map == null ? new HashMap<>() : new HashMap<>(map);
        boolean fuzzy = Boolean.parseBoolean(String.valueOf(filters.remove("fuzzy")));
        boolean order = Boolean.parseBoolean(String.valueOf(filters.remove("order")));
        Object page = filters.remove("page");
        Object pageRows = filters.remove("rows");
        for (int i = 0; filters.containsKey("colName" + i); i++) {
            String column = filters.remove("colName" + i).toString().toLowerCase();
            StringBuilder field = new StringBuilder();
            for (String part : column.split("_")) {
                field.append(field.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            }
            filters.put(field.toString(), filters.remove("colValue" + i));
        }
        List<Map<String, Object>> found = rows(table).values().stream()
                .filter(r -> filters.entrySet().stream().allMatch(f -> matches(r.get(f.getKey()), f.getValue(), fuzzy)))
                .collect(Collectors.toList());
        if (order) {
            Collections.reverse(found);
        }
        SupQueryResult<Map<String, Object>> result = new SupQueryResult<>();
        result.setTotal(found.size());
        int size = pageRows == null ? found.size() : Integer.parseInt(pageRows.toString());
        int from = page == null ? 0 : (Integer.parseInt(page.toString()) - 1) * size;
        result.setList(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return result;
    }

    /**
     * 空条件不过滤；含逗号时匹配其中任一值；fuzzy 时文本字段按包含匹配
     */
    private static boolean matches(Object value, Object filter, boolean fuzzy) {
        if (filter == null || filter.toString().isEmpty()) {
            return true;
        }
        if (value == null) {
            return false;
        }
        for (String one : filter.toString().split(",")) {
            if (fuzzy && value instanceof String ? ((String) value).contains(one) : value.toString().equals(one)) {
                return true;
            }
        }
        return false;
    }

    private HtmlJsonReBean updateState(Map<String, Object> record, Map<String, String> param) throws JsonProcessingException {
        if (record == null || !String.valueOf(record.get("dataState")).equals(param.get("oldDataState"))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dataState is not " + param.get("oldDataState"));
        }
        record.put("dataState", Integer.valueOf(param.get("dataState")));
        Map<String, Object> map = asMap(json(param.get("map")));
        if (map != null) {
            record.putAll(map);
        }
        return new HtmlJsonReBean((Object) String.valueOf(record.get("dataState")));
    }
}
