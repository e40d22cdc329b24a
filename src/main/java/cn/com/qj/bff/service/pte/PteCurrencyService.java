/*
 * Forwards currency operations to a remote service. Each method names a "pte.currency.*" route in
 * a new PostParamMap, loads its arguments into that map and hands it to htmlIBaseService, which
 * comes from SupperFacade. Reads come back as PteCurrencyReDomain, the paged query as a
 * SupQueryResult of that type, and writes, state changes and deletes as an HtmlJsonReBean. Each
 * call builds its own map, so no state is shared between calls. A record is picked either by its
 * numeric id or by the pair of tenant code and currency code.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteCurrencyDomain;
import cn.com.qj.bff.domain.pte.PteCurrencyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 币别表
 *
 */
@Repository
public class PteCurrencyService extends SupperFacade   {


	/**
	 * 根据ID读取币别
	 *
	 * @param currencyId
	 * @return
	 */
	public PteCurrencyReDomain getCurrency(Integer currencyId){
		// The route string alone selects the remote operation, so a wrong route runs a different
		// operation with these same parameters.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.getCurrency");
		pmap.putParam("currencyId", currencyId);
		// senReObject gets the target class so the reply is mapped to PteCurrencyReDomain; the
		// cast narrows the returned value to that class.
		return (PteCurrencyReDomain) htmlIBaseService.senReObject(pmap, PteCurrencyReDomain.class);
	}




	/**
	 * 根据ID删除币别
	 *
	 * @param currencyId
	 * @return
	 */
	public HtmlJsonReBean deleteCurrency(Integer currencyId){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.deleteCurrency");
		pmap.putParam("currencyId", currencyId);
		// sendMesReBean returns the remote reply as an HtmlJsonReBean, and the method passes it
		// back without checking it.
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 新增币别
	 *
	 * @param pteCurrencyDomain
	 * @return
	 */
	public HtmlJsonReBean saveCurrency(PteCurrencyDomain pteCurrencyDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.saveCurrency");
		// The domain object goes in through putParamToJson, not putParam, under the key
		// "pteCurrencyDomain", the name the remote operation receives it by.
		pmap.putParamToJson("pteCurrencyDomain", pteCurrencyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改币别
	 *
	 * @param pteCurrencyDomain
	 * @return
	 */
	public HtmlJsonReBean updateCurrency(PteCurrencyDomain pteCurrencyDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.updateCurrency");
		pmap.putParamToJson("pteCurrencyDomain", pteCurrencyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据CODE修改币别状态
	 *
	 * @param tenantCode
	 * @param currencyCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateCurrencyStateByCode(String tenantCode,String currencyCode,Integer dataState,Integer oldDataState,Map<String,Object> map){
		// The tenant code and currency code together pick the record; dataState is the new state
		// and oldDataState goes along beside it, so the remote side receives both.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.updateCurrencyStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("currencyCode", currencyCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// Scalar keys use putParam while the free-form map goes through putParamToJson, the same
		// path used for the domain objects.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 根据条件分页查询币别
	 *
	 * @param map
	 * @return
	 */
	public SupQueryResult<PteCurrencyReDomain> queryCurrencyPage(Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.queryCurrencyPage");
		pmap.putParamToJson("map", map);
		// sendReSupObject takes the element class so each row of the page result is typed as
		// PteCurrencyReDomain; filter and paging keys travel inside map.
		return htmlIBaseService.sendReSupObject(pmap, PteCurrencyReDomain.class);
	}

	/**
	 * 新增币别记录
	 *
	 * @param pteCurrencyDomainList
	 * @return
	 */
	public HtmlJsonReBean saveCurrencyBatch(List<PteCurrencyDomain> pteCurrencyDomainList){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.saveCurrencyBatch");
		// The whole list is sent as one parameter, so the batch is a single remote call rather
		// than one call per item.
		pmap.putParamToJson("pteCurrencyDomainList", pteCurrencyDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据编码删除币别
	 *
	 * @param tenantCode
	 * @param currencyCode
	 * @return
	 */
	public HtmlJsonReBean deleteCurrencyByCode(String tenantCode,String currencyCode){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.deleteCurrencyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("currencyCode", currencyCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据ID修改币别状态
	 *
	 * @param currencyId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateCurrencyState(Integer currencyId,Integer dataState,Integer oldDataState,Map<String,Object> map){
		// Same keys as updateCurrencyStateByCode, except that currencyId takes the place of the
		// tenant code and currency code.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.updateCurrencyState");
		pmap.putParam("currencyId", currencyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 根据Code读取币别
	 *
	 * @param tenantCode
	 * @param currencyCode
	 * @return
	 */
	public PteCurrencyReDomain getCurrencyByCode(String tenantCode,String currencyCode){
		// Lookup by code needs both keys, since the currency code is paired with the tenant code
		// here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.currency.getCurrencyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("currencyCode", currencyCode);
		return (PteCurrencyReDomain) htmlIBaseService.senReObject(pmap, PteCurrencyReDomain.class);
	}
}
