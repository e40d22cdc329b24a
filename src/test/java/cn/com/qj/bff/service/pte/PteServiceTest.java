/*
 * Calls the currency and exchange-rate services as injected beans rather than through MockMvc.
 * Each test takes one kind of record through save, batch save, reads by code and by id, a filtered
 * page query, update, state changes with an expected-state check, and deletes. The tests use
 * tenants pte1 and pte2, so each filtered query counts only its own records. Later steps read
 * records written by earlier ones, so the order of statements matters.
 */
package cn.com.qj.bff.service.pte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.domain.pte.PteCurrencyDomain;
import cn.com.qj.bff.domain.pte.PteCurrencyReDomain;
import cn.com.qj.bff.domain.pte.PteExratelistDomain;
import cn.com.qj.bff.domain.pte.PteExratelistReDomain;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * 币别、汇率门面：经真实的 HTTP 发送到服务中心替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=18089")
@AutoConfigureMockMvc
class PteServiceTest {

    @Autowired
    private PteCurrencyService pteCurrencyService;
    @Autowired
    private PteExratelistService pteExratelistService;

    /**
     * Builds an unsaved currency of tenant pte1 whose name is derived from the code, so CNY gets
     * CNY币.
     */
    private static PteCurrencyDomain currency(String code) {
        PteCurrencyDomain domain = new PteCurrencyDomain();
        domain.setTenantCode("pte1");
        domain.setCurrencyCode(code);
        domain.setCurrencyName(code + "币");
        return domain;
    }

    @Test
    void currencyJobs() {
        assertTrue(pteCurrencyService.saveCurrency(currency("CNY")).isSuccess());
        assertTrue(pteCurrencyService.saveCurrencyBatch(Arrays.asList(currency("USD"), currency("EUR"))).isSuccess());
        // A saved currency starts in dataState 0. The id assigned on save is what getCurrency,
        // updateCurrencyState and deleteCurrency take.
        PteCurrencyReDomain cny = pteCurrencyService.getCurrencyByCode("pte1", "CNY");
        assertEquals(0, cny.getDataState());
        Integer id = cny.getCurrencyId();
        assertEquals("CNY", pteCurrencyService.getCurrency(id).getCurrencyCode());

        Map<String, Object> filter = new HashMap<String, Object>();
        filter.put("tenantCode", "pte1");
        // A comma-separated code matches any of its values, so USD,EUR counts 2 of the 3 pte1
        // currencies.
        filter.put("currencyCode", "USD,EUR");
        assertEquals(2, pteCurrencyService.queryCurrencyPage(filter).getTotal());

        // The domain read back carries the id, so it can be changed and passed straight to
        // updateCurrency.
        cny.setCurrencyName("人民币");
        assertTrue(pteCurrencyService.updateCurrency(cny).isSuccess());
        assertEquals("人民币", pteCurrencyService.getCurrency(id).getCurrencyName());

        // Arguments run id (or tenant and code), new state, expected current state. From 0,
        // expecting 5 fails, 0 to 1 passes, and then 1 to 2 by code leaves 2.
        assertFalse(pteCurrencyService.updateCurrencyState(id, 1, 5, null).isSuccess());
        assertTrue(pteCurrencyService.updateCurrencyState(id, 1, 0, null).isSuccess());
        assertTrue(pteCurrencyService.updateCurrencyStateByCode("pte1", "CNY", 2, 1, null).isSuccess());
        assertEquals(2, pteCurrencyService.getCurrency(id).getDataState());

        // Once deleted, reads by id and by code return null rather than throwing.
        assertTrue(pteCurrencyService.deleteCurrency(id).isSuccess());
        assertNull(pteCurrencyService.getCurrency(id));
        assertTrue(pteCurrencyService.deleteCurrencyByCode("pte1", "USD").isSuccess());
        assertNull(pteCurrencyService.getCurrencyByCode("pte1", "USD"));
    }

    @Test
    void exratelistJobs() {
        // A USD to CNY rate of 7.1 under tenant pte2. The same object is saved again as R2 after
        // only its code changes.
        PteExratelistDomain rate = new PteExratelistDomain();
        rate.setTenantCode("pte2");
        rate.setExratelistCode("R1");
        rate.setExratelistCurrency("USD");
        rate.setExratelistCurrency1("CNY");
        rate.setExratelistRate(new BigDecimal("7.1"));
        assertTrue(pteExratelistService.saveExratelist(rate).isSuccess());
        rate.setExratelistCode("R2");
        assertTrue(pteExratelistService.saveExratelistBatch(Arrays.asList(rate)).isSuccess());
        PteExratelistReDomain r1 = pteExratelistService.getExratelistByCode("pte2", "R1");
        Integer id = r1.getExratelistId();
        // compareTo is used because BigDecimal.equals also compares scale, so 7.1 and 7.10 would
        // count as unequal.
        assertEquals(0, new BigDecimal("7.1").compareTo(pteExratelistService.getExratelist(id).getExratelistRate()));

        Map<String, Object> filter = new HashMap<String, Object>();
        filter.put("tenantCode", "pte2");
        filter.put("exratelistCode", "R2");
        // Filtering on exratelistCode R2 returns the record saved by the batch call.
        assertEquals("R2", pteExratelistService.queryExratelistPage(filter).getList().get(0).getExratelistCode());

        r1.setExratelistRate(new BigDecimal("7.2"));
        assertTrue(pteExratelistService.updateExratelist(r1).isSuccess());
        assertEquals(0, new BigDecimal("7.2").compareTo(pteExratelistService.getExratelist(id).getExratelistRate()));

        // A new rate is at 0, so expecting 3 fails. Then 0 to 1 by code and 1 to -1 by id leave
        // dataState -1.
        assertFalse(pteExratelistService.updateExratelistStateByCode("pte2", "R1", 1, 3, null).isSuccess());
        assertTrue(pteExratelistService.updateExratelistStateByCode("pte2", "R1", 1, 0, null).isSuccess());
        assertTrue(pteExratelistService.updateExratelistState(id, -1, 1, null).isSuccess());
        assertEquals(-1, pteExratelistService.getExratelist(id).getDataState());

        // A delete by code also removes the record as read by id. R2 is removed through the id
        // that its code lookup returns.
        assertTrue(pteExratelistService.deleteExratelistByCode("pte2", "R1").isSuccess());
        assertNull(pteExratelistService.getExratelist(id));
        assertTrue(pteExratelistService.deleteExratelist(pteExratelistService.getExratelistByCode("pte2", "R2").getExratelistId()).isSuccess());
        assertNull(pteExratelistService.getExratelistByCode("pte2", "R2"));
    }
}
