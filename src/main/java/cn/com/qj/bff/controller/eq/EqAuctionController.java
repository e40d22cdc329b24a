/*
 * Serves JSON endpoints that let a logged-in member page, inspect, and accept or reject quote
 * sheets of enroll type "0" addressed to them. Each endpoint builds a parameter map from the
 * request and adds fixed filters, then calls the enroll and goods service repositories. List rows
 * are enriched one by one with a goods count, the first goods line as a preview and a price
 * difference. Before a sheet is returned or changed, the session's user pcode (and for id-based
 * calls the tenant code) is compared with the stored record; a failed check yields null, an empty
 * result or an error bean.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 询报价接口api
 *
 */
@Controller
@RequestMapping(value = "/web/eq/auction", name = "询报价")
public class EqAuctionController extends SpringmvcController {
    private static String CODE = "eq.auction.con";

    @Override
    protected String getContext() {
        return "auction";
    }

    /**
     * Goods lines of quote sheets, queried either by goods name or by enroll code.
     */
    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    /**
     * Quote sheet headers: paged queries, lookups by id or by tenant and code, and state updates.
     */
    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;
    @Autowired
    protected OcContractService ocContractService;

    /**
     * 获取询报价单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEqAuctionList.json", name = "获取报价单列表")
    @ResponseBody
    public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Fixed filters override request keys of the same name: newest-first ordering, fuzzy
        // matching, the session member as owner, DATA_STATE limited to the listed states, and
        // enroll type "0".
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("memberBcode",this.getUserSession(request).getUserPcode());
            param.put("colName0","DATA_STATE");
            param.put("colValue0","-1,1,2,3,4,5");
            param.put("auctionEnrollType","0");
        }
        // Read once here because the goods-name path builds three separate query maps that all
        // need them.
        String userPcode =this.getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        // A goods-name search takes three steps. It first runs a fuzzy goods query to collect
        // enroll codes, then an enroll query limited to those codes and this member, and finally a
        // paged enroll query on the codes that survive. Without a goods name, the else branch
        // pages the enroll table directly.
        if (param.get("goodsName") != null&& StringUtils.isNotBlank(param.get("goodsName").toString())){
            String goodsName=param.get("goodsName").toString();
            StringBuffer codes=new StringBuffer();
            Set<String> hash=null;
            Map<String,Object> goodsMap=new HashMap<String,Object>();
            goodsMap.put("goodsName",goodsName);
            goodsMap.put("tenantCode",tenantCode);
            goodsMap.put("fuzzy",true);
            SupQueryResult<EqAuctionGoodsDomain> supQueryResult = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMap);
            if (supQueryResult!=null&& ListUtil.isNotEmpty(supQueryResult.getList())){
                List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList = supQueryResult.getList();
                for (EqAuctionGoodsDomain eqAuctionGoodsDomain:eqAuctionGoodsDomainList) {
                    // A comma is added only before the second and later codes, so lines for sheets
                    // A1, A2, A1 produce "A1,A2,A1"; the same sheet appears once per matching
                    // goods line.
                    if(StringUtils.isNotBlank(codes.toString())){
                        codes.append(",");
                    }
                    codes.append(eqAuctionGoodsDomain.getAuctionEnrollCode());
                }
            }
            //根据商品名称相似搜索的查询数据为空，则直接返回null
            if (StringUtils.isBlank(codes.toString())) {
                // When no goods match, the endpoint returns null rather than an empty result, and
                // the enroll queries are skipped.
                return null;
            }
            // The HashSet removes duplicates, so "A1,A2,A1" becomes {A1, A2}. Re-joining follows
            // hash order, so the order of codes is not kept.
            hash = new HashSet<String>(Arrays.asList(codes.toString().split(",")));
            codes=new StringBuffer();
            for (String item: hash) {
                if (StringUtils.isNotBlank(codes.toString())){
                    codes.append(",");
                }
                codes.append(item);
            }
            // The same map is reused, so it is cleared first; otherwise goodsName and fuzzy from
            // the goods query would carry into the enroll query.
            goodsMap.clear();
            goodsMap.put("auctionEnrollCode",codes.toString());
            goodsMap.put("tenantCode",tenantCode);
            goodsMap.put("memberBcode",userPcode);
            goodsMap.put("auctionEnrollType","0");
            goodsMap.put("order", true);
            goodsMap.put("colName0","DATA_STATE");
            goodsMap.put("colValue0","-1,1,2,3,4,5");
            // No page or rows keys are set on this query, unlike the final one. It only narrows
            // the candidate codes.
            SupQueryResult<EqAuctionEnrollReDomain> reDomainSupQueryResult = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(goodsMap);
            StringBuffer UserCodes=new StringBuffer();
            // Only rows whose memberBcode equals the session user are kept, even though
            // memberBcode was already passed as a filter.
            for (EqAuctionEnrollReDomain eqAuctionEnrollReDomain:reDomainSupQueryResult.getList()) {
                if (userPcode.equals(eqAuctionEnrollReDomain.getMemberBcode())){
                    if (StringUtils.isNotBlank(UserCodes.toString())){
                        UserCodes.append(",");
                    }
                    UserCodes.append(eqAuctionEnrollReDomain.getAuctionEnrollCode());
                }
            }
            // Again null, not an empty result, when none of the matched sheets belong to this
            // member.
            if (StringUtils.isBlank(UserCodes.toString())) return null;

            goodsMap.clear();
            goodsMap.put("auctionEnrollCode",UserCodes.toString());
            goodsMap.put("tenantCode",tenantCode);
            // The request's paging is applied only to this last query, so page counts reflect the
            // member's own matching sheets.
            goodsMap.put("page",param.get("page"));
            goodsMap.put("rows",param.get("rows"));
            goodsMap.put("order", true);
            goodsMap.put("colName0","DATA_STATE");
            goodsMap.put("colValue0","-1,1,2,3,4,5");
            SupQueryResult<EqAuctionEnrollReDomain> domainSupQueryResult = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(goodsMap);
            if (domainSupQueryResult!=null&&ListUtil.isNotEmpty(domainSupQueryResult.getList())){
                // One map serves every row; both of its keys are overwritten on each pass, so no
                // value leaks between rows.
                Map<String,Object> goodsMaps=new HashMap<>();
                for (EqAuctionEnrollReDomain enrollReDomain:domainSupQueryResult.getList()) {
                    // contractBillcode is filled from auctionQutinfo for each row.
                    enrollReDomain.setContractBillcode(enrollReDomain.getAuctionQutinfo());
                    String auctionEnrollCode = enrollReDomain.getAuctionEnrollCode();
                    goodsMaps.put("auctionEnrollCode",auctionEnrollCode);
                    goodsMaps.put("fuzzy", false);
                    SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMaps);
                    if (queryAuctionGoodsPage!=null&&ListUtil.isNotEmpty(queryAuctionGoodsPage.getList())){
                        // goodsCount is the number of lines the query returned, while the list is
                        // cut to the first line only, as a preview.
                        enrollReDomain.setGoodsCount(queryAuctionGoodsPage.getList().size());
                        enrollReDomain.setEqAuctionGoodsDomainList(Arrays.asList(queryAuctionGoodsPage.getList().get(0)));
                    }
                    // The sheet is fetched again by code on every row to get its current prices.
                    // preferentialPrice = amount − now, for example 1200 − 1000 = 200, and is set
                    // only when both are non-null. auctionPriceNow is copied even when it is null.
                    EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
                    if (auctionEnrollByCode.getAuctionPriceAmount() != null && auctionEnrollByCode.getAuctionPriceNow() != null) {
                        enrollReDomain.setPreferentialPrice(auctionEnrollByCode.getAuctionPriceAmount().subtract(auctionEnrollByCode.getAuctionPriceNow()));
                    }
                    enrollReDomain.setAuctionPriceNow(auctionEnrollByCode.getAuctionPriceNow());
                }
            }
            return domainSupQueryResult;
        }else {
            // The assembled map, including the request's page and rows, goes straight to the
            // repository.
            SupQueryResult<EqAuctionEnrollReDomain> supQueryResult = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(param);
            if (supQueryResult!=null&&ListUtil.isNotEmpty(supQueryResult.getList())){
                Map<String,Object> goodsMap=new HashMap<>();
                for (EqAuctionEnrollReDomain enrollReDomain:supQueryResult.getList()) {
                    String auctionEnrollCode = enrollReDomain.getAuctionEnrollCode();
                    enrollReDomain.setContractBillcode(enrollReDomain.getAuctionQutinfo());
                    goodsMap.put("auctionEnrollCode",auctionEnrollCode);
                    goodsMap.put("fuzzy", false);
                    SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMap);
                    if (queryAuctionGoodsPage!=null&&ListUtil.isNotEmpty(queryAuctionGoodsPage.getList())){
                        enrollReDomain.setGoodsCount(queryAuctionGoodsPage.getList().size());
                        enrollReDomain.setEqAuctionGoodsDomainList(Arrays.asList(queryAuctionGoodsPage.getList().get(0)));
                        // Unlike the goods-name branch, the price lookup here runs only for rows
                        // that have goods lines, so rows without lines keep their prices as
                        // queried.
                        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
                        if (auctionEnrollByCode.getAuctionPriceAmount() != null && auctionEnrollByCode.getAuctionPriceNow() != null) {
                            enrollReDomain.setPreferentialPrice(auctionEnrollByCode.getAuctionPriceAmount().subtract(auctionEnrollByCode.getAuctionPriceNow()));
                        }
                        enrollReDomain.setAuctionPriceNow(auctionEnrollByCode.getAuctionPriceNow());
                    }
                }
            }
            return supQueryResult;
        }
    }

    /**
     * 查看报价单关联商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getEqAuctionGoodsPage.json", name = "查看报价单关联商品")
    @ResponseBody
    public SupQueryResult<EqAuctionGoodsDomain> getEqAuctionGoodsPage(HttpServletRequest request) {
        // Exact match on the goods query. The whole assembled map is forwarded, while the
        // ownership check below reads auctionEnrollCode directly from the request parameter.
        Map<String, Object> param = assemMapParam(request);
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        //只看本人报价单的商品
        EqAuctionEnrollReDomain auctionEnroll = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(getTenantCode(request), request.getParameter("auctionEnrollCode"));
        // A missing sheet or a sheet owned by someone else both give an empty result, so a caller
        // cannot tell the two apart.
        if (null == auctionEnroll || !getUserSession(request).getUserPcode().equals(auctionEnroll.getMemberBcode())) {
            return new SupQueryResult<>();
        }
        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(param);
    }

    /**
     * 查看报价单详情
     *
     * @param request
     * @param auctionEnrollId
     * @return
     */
    @RequestMapping(value = "getEqAuction.json", name = "查看报价单详情")
    @ResponseBody
    public EqAuctionEnrollReDomain getEqAuction(HttpServletRequest request, String auctionEnrollId) {
        // A blank id returns null. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(auctionEnrollId)) {
            return null;
        }
        //获取详情
        EqAuctionEnrollReDomain auctionEnroll = eqAuctionEnrollServiceRepository.getAuctionEnroll(Integer.valueOf(auctionEnrollId));
        //只看本租户本人的报价单
        UserSession userSession = getUserSession(request);
        // Lookup is by numeric id alone, so both the tenant and the member must match the session
        // before anything is returned.
        if (null == auctionEnroll || !userSession.getTenantCode().equals(auctionEnroll.getTenantCode()) || !userSession.getUserPcode().equals(auctionEnroll.getMemberBcode())) {
            return null;
        }
        //获取优惠价格
        Map<String, Object> goodsMaps = new HashMap<>();
        goodsMaps.put("auctionEnrollCode", auctionEnroll.getAuctionEnrollCode());
        goodsMaps.put("fuzzy", false);
        SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMaps);
        if (queryAuctionGoodsPage != null && ListUtil.isNotEmpty(queryAuctionGoodsPage.getList())) {
            // Sums (nprice − prefprice) over every line, skipping lines where either price is
            // null. For example, lines (100, 90) and (50, 45) give 15. With no goods lines,
            // preferentialPrice keeps whatever the loaded record held.
            BigDecimal sumMoney = BigDecimal.ZERO;
            for (EqAuctionGoodsDomain eqAuctionGoodsDomain : queryAuctionGoodsPage.getList()) {
                if (eqAuctionGoodsDomain.getPricesetNprice() != null && eqAuctionGoodsDomain.getPricesetPrefprice() != null) {
                    sumMoney = sumMoney.add(eqAuctionGoodsDomain.getPricesetNprice().subtract(eqAuctionGoodsDomain.getPricesetPrefprice()));
                }
            }
            auctionEnroll.setPreferentialPrice(sumMoney);
        }


        return auctionEnroll;
    }

    /**
     * 接收拒绝报价单
     *
     * @param request
     * @param auctionEnrollId
     * @param dataOpbillstate
     * @return
     */
    @RequestMapping(value = "updateEqAuctionEnroll.json", name = "接收拒绝报价单")
    @ResponseBody
    public HtmlJsonReBean updateEqAuctionEnroll(HttpServletRequest request, String auctionEnrollId, String dataOpbillstate) {

        // Both parameters are required. Non-numeric values make the Integer.valueOf calls below
        // throw.
        if (StringUtils.isBlank(auctionEnrollId) || StringUtils.isBlank(dataOpbillstate)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionEnrollId or dataOpbillstate is null");
        }
        EqAuctionEnrollReDomain auctionEnroll = eqAuctionEnrollServiceRepository.getAuctionEnroll(Integer.valueOf(auctionEnrollId));
        UserSession userSession = getUserSession(request);
        if (null == auctionEnroll) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误！");
        // A missing record and a foreign record get different messages: "参数错误！" versus "权限错误！".
        if (!userSession.getTenantCode().equals(auctionEnroll.getTenantCode()) || !userSession.getUserPcode().equals(auctionEnroll.getMemberBcode())) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "权限错误！");

        // The requested state goes in as the new state and the record's current dataState as the
        // old one; the last argument is passed as null.
        return eqAuctionEnrollServiceRepository.updateAuctionEnrollState(Integer.valueOf(auctionEnrollId), Integer.valueOf(dataOpbillstate), auctionEnroll.getDataState(), null);

    }
}
