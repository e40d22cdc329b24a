/*
 * Runs the inquiry and quotation web endpoints through MockMvc on a server fixed at port 18089,
 * logged in as a user of a per-test tenant. Each test first logs in as buyer and seeds SKU S1
 * through the centre endpoint. It then creates buyer enrolls through the web API (create) or
 * writes seller quotations straight into the centre (seller), and checks what the endpoints
 * return. The session and tenant fields are shared state. The tenant must be set before login and
 * centre, which both read it, and login must run before call, because call sends the current
 * session.
 */
package cn.com.qj.bff.controller.eq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 询报价接口：登录替身登录后调用，记录在服务中心替身中
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=18089")
@AutoConfigureMockMvc
class EqControllerTest {

    /**
     * Static because JUnit Jupiter makes a new test instance for each method, so an instance field
     * would restart at zero. As a static it gives T1, T2, T3 across the tests, keeping each test's
     * records under its own tenant.
     */
    private static int tenants;

    @Autowired
    private MockMvc mockMvc;
    /**
     * Parses response bodies into JSON trees inside call.
     */
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Replaced on every login and attached by call to every request, so the acting user is whoever
     * last called login.
     */
    private MockHttpSession session;
    /**
     * Sent as tenantCode at login and substituted for each T0 in JSON passed to centre.
     */
    private String tenant;

    /** 调用接口（奇数位参数名，偶数位参数值），空应答为 null */
    private JsonNode call(String path, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(path).session(session);
        // Parameters are read two at a time, so an odd count throws
        // ArrayIndexOutOfBoundsException; call(p, "a", "1", "b", "2") sends a=1 and b=2.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Decoded explicitly as UTF-8 so the Chinese names and messages in responses compare equal
        // to the literals in the asserts.
        String body = mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : objectMapper.readTree(body);
    }

    /**
     * A fresh session drops whatever the previous user stored. The company name is derived, so
     * login("buyer") gives buyer公司, which the create test expects back as memberBname.
     */
    private void login(String userPcode) throws Exception {
        session = new MockHttpSession();
        call("/web/stub/login.json", "userPcode", userPcode, "tenantCode", tenant, "merberCompname", userPcode + "公司");
    }

    /**
     * String.replace swaps every T0, so under tenant T3 the text "tenantCode":"T0" becomes
     * "tenantCode":"T3". The dataObj of the response is returned as text; a response without
     * dataObj fails with a NullPointerException, because get returns null.
     */
    private String centre(String apiCode, String json) throws Exception {
        return call("/stub/centre", "apiCode", apiCode, "domain", json.replace("T0", tenant)).get("dataObj").asText();
    }

    @BeforeEach
    void setUp() throws Exception {
        // The counter is bumped before login and centre read tenant. The SKU seeded below, S1
        // named XL for goods T恤 at 100 and 80, is the one create() refers to.
        tenant = "T" + ++tenants;
        login("buyer");
        centre("rs.sku.saveSku", "{\"tenantCode\":\"T0\",\"skuCode\":\"S1\",\"skuName\":\"XL\",\"goodsName\":\"T恤\",\"pricesetNprice\":100,\"pricesetPrefprice\":80}");
    }

    private String create() throws Exception {
        // Posts a buyer enroll whose single goods line gives only skuCode S1, quantity 3 and a
        // remark, and returns the new enroll code from dataObj.
        return call("/web/eq/eqAuctionEnroll/createEqAuctionEnroll.json", "eqAuctionEnrollStr",
                "{\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"S1\",\"goodsNum\":3,\"goodsWebremark\":\"急\"}]}").get("dataObj").asText();
    }

    private String seller(String buyer, String goodsName) throws Exception {
        // Writes a seller quotation (auctionEnrollType 0, dataState 2) for the given buyer
        // straight into the centre, bypassing the web API. It carries contract HT1, amounts 500
        // and 420, and two goods lines: the given name at 100/80 and 帽子 at 30/25. Returns its
        // code.
        return centre("eq.auctionEnroll.saveAuctionEnroll", "{\"tenantCode\":\"T0\",\"memberBcode\":\"" + buyer
                + "\",\"auctionEnrollType\":\"0\",\"dataState\":2,\"auctionQutinfo\":\"HT1\",\"auctionPriceAmount\":500,\"auctionPriceNow\":420,"
                + "\"eqAuctionGoodsDomainList\":[{\"goodsName\":\"" + goodsName + "\",\"pricesetNprice\":100,\"pricesetPrefprice\":80},"
                + "{\"goodsName\":\"帽子\",\"pricesetNprice\":30,\"pricesetPrefprice\":25}]}");
    }

    @Test
    void createFillsGoodsFromSkuAndQueries() throws Exception {
        // The new enroll is the only one under this tenant, so it is expected first. Type 1 marks
        // it as created by the buyer, unlike the 0 that seller writes.
        String code = create();
        JsonNode enroll = call("/web/eq/eqAuctionEnroll/queryEqAuctionEnrollPage.json").get("list").get(0);
        assertEquals(code, enroll.get("auctionEnrollCode").asText());
        assertEquals("1", enroll.get("auctionEnrollType").asText());
        assertEquals("buyer公司", enroll.get("memberBname").asText());
        JsonNode goods = call("/web/eq/eqAuctionEnroll/queryEqAuctionGoodsPage.json", "auctionEnrollCode", code).get("list").get(0);
        // Name T恤 and spec XL come from SKU S1, while quantity and remark come from the request.
        assertEquals("T恤", goods.get("goodsName").asText());
        assertEquals("XL", goods.get("goodsSpec1").asText());
        assertEquals(3, goods.get("goodsNum").asInt());
        assertEquals("急", goods.get("goodsWebremark").asText());
        // Without auctionEnrollCode the goods query returns nothing rather than every line.
        assertEquals(0, call("/web/eq/eqAuctionEnroll/queryEqAuctionGoodsPage.json").get("total").asInt());
        assertEquals(code, call("/web/eq/eqAuctionEnroll/readEqAuctionEnroll.json", "auctionEnrollCode", code)
                .get("dataObj").get("auctionEnrollCode").asText());
    }

    @Test
    void createRefusesBadInput() throws Exception {
        String path = "/web/eq/eqAuctionEnroll/createEqAuctionEnroll.json";
        // Refusals checked: a missing parameter, unparsable JSON, a goods line without skuCode,
        // and a skuCode that no SKU has, which also carries errorCode error.
        assertEquals("param eqAuctionEnrollStr is required but null", call(path).get("msg").asText());
        assertEquals("json serialization error", call(path, "eqAuctionEnrollStr", "{oops").get("msg").asText());
        assertEquals("skuCode is empty", call(path, "eqAuctionEnrollStr", "{\"eqAuctionGoodsDomainList\":[{}]}").get("msg").asText());
        JsonNode unknown = call(path, "eqAuctionEnrollStr", "{\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"NO\"}]}");
        assertEquals("error", unknown.get("errorCode").asText());
        assertEquals("sku of skuCode(NO) is not exists", unknown.get("msg").asText());
    }

    @Test
    void stateChangeChecksOldStateAndStampsAudit() throws Exception {
        String code = create();
        String path = "/web/eq/eqAuctionEnroll/updateEqAuctionEnrollState.json";
        // oldDataState must match the stored state. A new enroll is at 0, so 3 to 1 fails, while 0
        // to 1 succeeds and leaves dataState 1 with an auctionAudit text set.
        assertEquals("auctionEnrollCode is required but is empty", call(path, "oldDataState", "0", "newDataState", "1").get("msg").asText());
        assertEquals(false, call(path, "auctionEnrollCode", code, "oldDataState", "3", "newDataState", "1").get("success").asBoolean());
        assertTrue(call(path, "auctionEnrollCode", code, "oldDataState", "0", "newDataState", "1").get("success").asBoolean());
        JsonNode enroll = call("/web/eq/eqAuctionEnroll/readEqAuctionEnroll.json", "auctionEnrollCode", code).get("dataObj");
        assertEquals(1, enroll.get("dataState").asInt());
        assertTrue(enroll.get("auctionAudit").isTextual());
    }

    @Test
    void updateReplacesGoods() throws Exception {
        String code = create();
        // The two lines sent replace the one create() made, so the goods total is 2 and the first
        // line sent comes first.
        assertTrue(call("/web/eq/eqAuctionEnroll/updateEqAuctionEnroll.json", "eqAuctionEnrollStr", "{\"auctionEnrollCode\":\"" + code
                + "\",\"eqAuctionGoodsDomainList\":[{\"goodsName\":\"裤子\"},{\"goodsName\":\"袜子\"}]}").get("success").asBoolean());
        JsonNode goods = call("/web/eq/eqAuctionEnroll/queryEqAuctionGoodsPage.json", "auctionEnrollCode", code);
        assertEquals(2, goods.get("total").asInt());
        assertEquals("裤子", goods.get("list").get(0).get("goodsName").asText());
    }

    @Test
    void onlyOwnerDeletes() throws Exception {
        String code = create();
        String path = "/web/eq/eqAuctionEnroll/deleteAuctionEnrollByCode.json";
        // An unknown code is a parameter error and another user's enroll is a permission error;
        // only the owner's delete succeeds, after which dataObj holds no text.
        assertEquals("参数错误！", call(path, "auctionEnrollCode", "NO").get("msg").asText());
        login("other");
        assertEquals("权限错误！", call(path, "auctionEnrollCode", code).get("msg").asText());
        login("buyer");
        assertTrue(call(path, "auctionEnrollCode", code).get("success").asBoolean());
        assertNull(call("/web/eq/eqAuctionEnroll/readEqAuctionEnroll.json", "auctionEnrollCode", code).get("dataObj").textValue());
    }

    @Test
    void auctionListShowsOnlyOwnQuotations() throws Exception {
        // The data is a quotation for buyer, one for other and an enroll created by buyer, yet the
        // list shows only the first: total 1.
        String code = seller("buyer", "T恤");
        seller("other", "围巾");
        create();
        JsonNode list = call("/web/eq/auction/queryEqAuctionList.json");
        assertEquals(1, list.get("total").asInt());
        JsonNode enroll = list.get("list").get(0);
        assertEquals(code, enroll.get("auctionEnrollCode").asText());
        // contractBillcode carries the auctionQutinfo HT1 given in seller, and goodsCount counts
        // both goods lines.
        assertEquals("HT1", enroll.get("contractBillcode").asText());
        assertEquals(2, enroll.get("goodsCount").asInt());
        assertEquals("T恤", enroll.get("eqAuctionGoodsDomainList").get(0).get("goodsName").asText());
        assertEquals(80, enroll.get("preferentialPrice").asInt());
        assertEquals(420, enroll.get("auctionPriceNow").asInt());
        // goodsName matches by substring, so 恤 finds T恤. 围巾 belongs only to other's quotation and
        // 鞋 to none; both give an empty body, hence null.
        assertEquals(code, call("/web/eq/auction/queryEqAuctionList.json", "goodsName", "恤").get("list").get(0).get("auctionEnrollCode").asText());
        assertNull(call("/web/eq/auction/queryEqAuctionList.json", "goodsName", "围巾"));
        assertNull(call("/web/eq/auction/queryEqAuctionList.json", "goodsName", "鞋"));
        // An enroll created by buyer and moved from state 0 to 1 must still stay out of the list,
        // unlike the second quotation.
        call("/web/eq/eqAuctionEnroll/updateEqAuctionEnrollState.json", "auctionEnrollCode", create(), "oldDataState", "0", "newDataState", "1");
        String second = seller("buyer", "T恤");
        // rows 1 cuts the page to one entry while total still counts both matches, with the
        // newest, second, first.
        JsonNode page = call("/web/eq/auction/queryEqAuctionList.json", "goodsName", "恤", "rows", "1");
        assertEquals(2, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals(second, page.get("list").get(0).get("auctionEnrollCode").asText());
        // A third quotation without auctionQutinfo or amounts, still matched by 恤, making the
        // total 3.
        centre("eq.auctionEnroll.saveAuctionEnroll", "{\"tenantCode\":\"T0\",\"memberBcode\":\"buyer\",\"auctionEnrollType\":\"0\",\"dataState\":2,"
                + "\"eqAuctionGoodsDomainList\":[{\"goodsName\":\"T恤\"}]}");
        assertEquals(3, call("/web/eq/auction/queryEqAuctionList.json", "goodsName", "恤").get("total").asInt());
        // Being newest, it heads the unfiltered list, where preferentialPrice is not a number,
        // while the detail endpoint reports 0 for the same record.
        JsonNode unpriced = call("/web/eq/auction/queryEqAuctionList.json").get("list").get(0);
        assertNull(unpriced.get("preferentialPrice").numberValue());
        assertEquals(0, call("/web/eq/auction/getEqAuction.json", "auctionEnrollId", unpriced.get("auctionEnrollId").asText()).get("preferentialPrice").asInt());
    }

    @Test
    void othersQuotationsStayClosed() throws Exception {
        String code = seller("buyer", "T恤");
        String own = create();
        // The quotation id is taken while logged in as buyer and reused below as other.
        String id = call("/web/eq/auction/queryEqAuctionList.json").get("list").get(0).get("auctionEnrollId").asText();
        login("other");
        // As other, the detail gives an empty body, goods pages are empty with or without a code,
        // and every read or change of buyer's records is refused.
        assertNull(call("/web/eq/auction/getEqAuction.json", "auctionEnrollId", id));
        assertEquals(0, call("/web/eq/auction/getEqAuctionGoodsPage.json", "auctionEnrollCode", code).get("total").asInt());
        assertEquals(0, call("/web/eq/auction/getEqAuctionGoodsPage.json").get("total").asInt());
        assertEquals("权限错误！", call("/web/eq/auction/updateEqAuctionEnroll.json", "auctionEnrollId", id, "dataOpbillstate", "3").get("msg").asText());
        assertEquals("权限错误！", call("/web/eq/eqAuctionEnroll/readEqAuctionEnroll.json", "auctionEnrollCode", own).get("msg").asText());
        assertEquals(0, call("/web/eq/eqAuctionEnroll/queryEqAuctionGoodsPage.json", "auctionEnrollCode", own).get("total").asInt());
        assertEquals("权限错误！", call("/web/eq/eqAuctionEnroll/updateEqAuctionEnrollState.json", "auctionEnrollCode", own,
                "oldDataState", "0", "newDataState", "1").get("msg").asText());
        assertEquals("权限错误！", call("/web/eq/eqAuctionEnroll/updateEqAuctionEnroll.json", "eqAuctionEnrollStr",
                "{\"auctionEnrollCode\":\"" + own + "\",\"eqAuctionGoodsDomainList\":[]}").get("msg").asText());
        // The same user code, buyer, under another tenant (X prepended, e.g. XT5) still cannot
        // read or accept the quotation, so the tenant is checked as well as the user.
        tenant = "X" + tenant;
        login("buyer");
        assertNull(call("/web/eq/auction/getEqAuction.json", "auctionEnrollId", id));
        assertEquals("权限错误！", call("/web/eq/auction/updateEqAuctionEnroll.json", "auctionEnrollId", id, "dataOpbillstate", "3").get("msg").asText());
    }

    @Test
    void auctionDetailGoodsAndAcceptance() throws Exception {
        String code = seller("buyer", "T恤");
        // A quotation addressed to buyer is readable by buyer, and both its goods lines count.
        assertEquals(2, call("/web/eq/auction/getEqAuctionGoodsPage.json", "auctionEnrollCode", code).get("total").asInt());
        String id = call("/web/eq/auction/queryEqAuctionList.json").get("list").get(0).get("auctionEnrollId").asText();
        JsonNode enroll = call("/web/eq/auction/getEqAuction.json", "auctionEnrollId", id);
        assertEquals(25, enroll.get("preferentialPrice").asInt());
        String path = "/web/eq/auction/updateEqAuctionEnroll.json";
        // Both auctionEnrollId and dataOpbillstate are required; accepting with dataOpbillstate 3
        // leaves dataState 3.
        assertEquals("auctionEnrollId or dataOpbillstate is null", call(path, "auctionEnrollId", id).get("msg").asText());
        assertTrue(call(path, "auctionEnrollId", id, "dataOpbillstate", "3").get("success").asBoolean());
        assertEquals(3, call("/web/eq/auction/getEqAuction.json", "auctionEnrollId", id).get("dataState").asInt());
    }
}
