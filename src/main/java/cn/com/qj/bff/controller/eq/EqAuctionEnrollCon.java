/*
 * Serves REST endpoints for quote sheets of enroll type "1" that the logged-in member creates and
 * manages: create, page, list goods, change state, read, replace goods and delete. Bodies arrive
 * as a JSON string bound to EqAuctionEnrollReDomain. Tenant and member fields are overwritten from
 * the session rather than taken from the body. Calls on an existing sheet first load it by tenant
 * and code and compare its memberBcode with the session user pcode, answering "参数错误！" when it is
 * missing and "权限错误！" on mismatch. Creation fills each goods line from the SKU service before the
 * sheet is saved.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 询报价 - 报价单
 **/
@RestController
@RequestMapping(value = "/web/eq/eqAuctionEnroll", name = "报价单")
public class EqAuctionEnrollCon extends SpringmvcController {
    @Override protected String getContext() {
        return "eqAuctionEnroll";
    }

    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;

    /**
     * Goods lines of a quote sheet, paged by enroll code.
     */
    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    /**
     * Product center lookup used to complete goods lines by sku code.
     */
    @Autowired
    private RsSkuService rsSkuService;

    /**
     * 添加报价单
     *
     * @param request
     * @param eqAuctionEnrollStr
     * @return
     */
    @RequestMapping(value = "createEqAuctionEnroll.json", name = "添加报价单")
    public HtmlJsonReBean createEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        // Prefix for every log line this method writes, so its entries can be grouped.
        String FUNC_CODE = "createEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but null");
        }
        //String解析为domain
        EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil.buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);

        // The parsed object is logged before the null check; a failed parse is logged as null and
        // then rejected just below.
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));

        if (eqAuctionEnroll == null) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        UserSession userSession = getUserSession(request);
        // Identity fields always come from the session. Type "1" marks sheets made here, which is
        // the type queryEqAuctionEnrollPage filters on.
        eqAuctionEnroll.setTenantCode(userSession.getTenantCode());
        eqAuctionEnroll.setMemberBcode(userSession.getUserPcode());
        eqAuctionEnroll.setMemberBname(userSession.getMerberCompname());
        eqAuctionEnroll.setAuctionEnrollType("1");

        //遍历报价单商品列表， 使用skuCode 向商品中心查询sku数据， 完善商品相关信息
        if (eqAuctionEnroll.getEqAuctionGoodsDomainList() != null) {
            for (EqAuctionGoodsDomain target : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
                String skuCode = target.getSkuCode();
                if (StringUtils.isBlank(skuCode)) {
                    // Any blank sku code aborts the whole create, so nothing is saved, even if
                    // earlier lines were valid.
                    return new HtmlJsonReBean("skuCode is empty");
                }
                HashMap<String, Object> dParam = new HashMap<String, Object>();
                dParam.put("tenantCode", getTenantCode(request));
                dParam.put("skuCode", skuCode);

                logger.error(FUNC_CODE + "getSkuByCode", dParam);

                // One product-center lookup per line, by tenant and sku code. A missing sku also
                // aborts the whole create.
                RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(dParam);

                logger.error(FUNC_CODE + "skuByCode", JsonUtil.buildNonEmptyBinder().toJson(skuByCode));

                if (skuByCode == null) {
                    return new HtmlJsonReBean(String.format("sku of skuCode(%s) is not exists", skuCode));
                }

                // copyProperties may overwrite any property of the same name on the line, so the
                // two buyer-entered values are saved first and restored after the copy.
                BigDecimal goodsNum = target.getGoodsNum();
                String goodsWebremark = target.getGoodsWebremark();
                BeanUtils.copyProperties(skuByCode, target);
                target.setGoodsNum(goodsNum);
                target.setGoodsWebremark(goodsWebremark);
                // goodsSpec1 is set to the SKU name after the copy, replacing any value copied
                // into it.
                target.setGoodsSpec1(skuByCode.getSkuName());
            }
        }

        //保存报价单
        return eqAuctionEnrollServiceRepository.saveAuctionEnroll(eqAuctionEnroll);
    }

    /**
     * 查询报价单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEqAuctionEnrollPage.json", name = "查询报价单")
    public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionEnrollPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // These filters override request keys of the same name, so a caller can only page
            // their own type "1" sheets in their session tenant.
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession = getUserSession(request);
            param.put("tenantCode", userSession.getTenantCode());
            param.put("memberBcode", userSession.getUserPcode());
            param.put("auctionEnrollType", "1");
        }
        return eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(param);
    }

    /**
     * 查询报价单商品列表
     *
     * @param request
     * @param auctionEnrollCode 报价单编码
     * @return
     */
    @RequestMapping(value = "queryEqAuctionGoodsPage.json", name = "查询报价单商品")
    public SupQueryResult<EqAuctionGoodsDomain> queryEqAuctionGoodsPage(HttpServletRequest request, String auctionEnrollCode) {
        String FUNC_CODE = "queryEqAuctionGoodsPage ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "auctionEnrollCode", auctionEnrollCode);

        // A blank code gives an empty result instead of an error bean, and so does a null
        // parameter map below.
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new SupQueryResult<>();
        }
        Map<String, Object> map = assemMapParam(request);

        logger.error(FUNC_CODE + "map", map);

        if (map == null) {
            return new SupQueryResult<>();
        }
        // tenantCode and auctionEnrollCode are set explicitly, over any values assembled from the
        // request.
        map.put("tenantCode", getTenantCode(request));
        map.put("auctionEnrollCode", auctionEnrollCode);
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
        // A non-owner gets the same empty result as a missing sheet.
        if (null == auctionEnrollByCode || !auctionEnrollByCode.getMemberBcode().equals(getUserSession(request).getUserPcode())) {
            return new SupQueryResult<>();
        }

        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map);
    }


    /**
     * 更新报价单状态
     *
     * @param request
     * @param auctionEnrollCode  询报价单编码
     * @param oldDataState       原始状态
     * @param newDataState       新状态
     * @return
     */
    @RequestMapping(value = "updateEqAuctionEnrollState.json", name = "更新报价单状态")
    public HtmlJsonReBean updateEqAuctionEnrollState(HttpServletRequest request, String auctionEnrollCode, Integer oldDataState, Integer newDataState) {
        String FUNC_CODE = "updateEqAuctionEnrollState ----> ";
        logger.error(FUNC_CODE + "start", String.format("auctionEnrollCode: %s, oldDataState: %d, newDataState: %d", auctionEnrollCode, oldDataState, newDataState));

        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new HtmlJsonReBean("error", "auctionEnrollCode is required but is empty");
        }
        // Both states are required; the old state is passed along with the new one to the
        // repository update.
        if (oldDataState == null) {
            return new HtmlJsonReBean("error", "oldDataState is required but is empty");
        }
        if (newDataState == null) {
            return new HtmlJsonReBean("error", "newDataState is required but is empty");
        }
        UserSession userSession = getUserSession(request);
        // The record is looked up with the session tenant, while the update below passes
        // getTenantCode(request).
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(userSession.getTenantCode(), auctionEnrollCode);
        if (null == auctionEnrollByCode) return new HtmlJsonReBean("error", "参数错误！");
        if(!auctionEnrollByCode.getMemberBcode().equals(userSession.getUserPcode())) return new HtmlJsonReBean("error", "权限错误！");
        Map<String, Object> map = new HashMap<>();
        // Only a move to state 1 sends auctionAudit set to the current time; other states send an
        // empty map.
        if (1 == newDataState) {
            map.put("auctionAudit", new Date());
        }

        return eqAuctionEnrollServiceRepository.updateAuctionEnrollStateByCode(getTenantCode(request), auctionEnrollCode, newDataState, oldDataState, map);
    }

    /**
     * 查看询报价单
     * @param request
     * @param auctionEnrollCode
     * @return
     */
    @RequestMapping(value = "readEqAuctionEnroll.json", name = "查看报价单")
    public HtmlJsonReBean readEqAuctionEnroll(HttpServletRequest request, String auctionEnrollCode) {
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new HtmlJsonReBean("error", "auctionEnrollCode is required but is empty");
        }
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
        // Only a found sheet with a different owner is rejected. When nothing is found, the
        // success bean wraps null.
        if (null != auctionEnrollByCode && !auctionEnrollByCode.getMemberBcode().equals(getUserSession(request).getUserPcode())) return new HtmlJsonReBean("error", "权限错误！");
        return new HtmlJsonReBean(auctionEnrollByCode);
    }

    /**
     * 更新报价单的商品列表
     * @param request
     * @param eqAuctionEnrollStr
     * @return
     */
    @RequestMapping(value = "updateEqAuctionEnroll.json", name = "更新报价单(更新商品)")
    public HtmlJsonReBean updateEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr){
        String FUNC_CODE = "addEqAuctionGoods ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but is empty");
        }
        //String解析为domain
        EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil
                .buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);

        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));

        if (eqAuctionEnroll == null) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        // The code is required because it locates the stored sheet; the body's own id is not used
        // for the lookup.
        if (eqAuctionEnroll.getAuctionEnrollCode() == null) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr.auctionEnrollCode is required but is null");
        }
        UserSession userSession = getUserSession(request);
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(userSession.getTenantCode(), eqAuctionEnroll.getAuctionEnrollCode());
        if (null == auctionEnrollByCode) return new HtmlJsonReBean("error", "参数错误！");
        if(!auctionEnrollByCode.getMemberBcode().equals(userSession.getUserPcode())) return new HtmlJsonReBean("error", "权限错误！");
        // The id comes from the stored record and the tenant and member from the session, so the
        // update always targets the stored sheet whatever the body says.
        eqAuctionEnroll.setAuctionEnrollId(auctionEnrollByCode.getAuctionEnrollId());
        eqAuctionEnroll.setTenantCode(userSession.getTenantCode());
        eqAuctionEnroll.setMemberBcode(userSession.getUserPcode());

        return eqAuctionEnrollServiceRepository.updateAuctionEnroll(eqAuctionEnroll);
    }

    @RequestMapping(value = "deleteAuctionEnrollByCode.json", name = "删除报价单")
    public HtmlJsonReBean deleteAuctionEnrollByCode(HttpServletRequest request, String auctionEnrollCode) {
        UserSession userSession = getUserSession(request);
        // The same ownership checks as the update endpoints run first, then the sheet is deleted
        // by session tenant and code.
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(userSession.getTenantCode(), auctionEnrollCode);
        if (null == auctionEnrollByCode) return new HtmlJsonReBean("error", "参数错误！");
        if(!auctionEnrollByCode.getMemberBcode().equals(userSession.getUserPcode())) return new HtmlJsonReBean("error", "权限错误！");
        return eqAuctionEnrollServiceRepository.deleteAuctionEnrollByCode(userSession.getTenantCode(), auctionEnrollCode);
    }
}
