/*
 * Client for the quotation calls of the service centre. Each method builds a PostParamMap whose
 * api code names the remote operation, puts scalar arguments in as they are and maps or the domain
 * object as JSON text, and sends it through the htmlIBaseService inherited from SupperFacade.
 * Writes return the HtmlJsonReBean answer, and reads return one quotation or a page of them. A
 * read gives null when the answer is empty. The methods hold no state, so calls need no order.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 报价单
 *
 */
@Repository
public class EqAuctionEnrollServiceRepository extends SupperFacade {


	/**
	 * 新增报价单（连同商品列表）
	 *
	 * @param eqAuctionEnrollDomain
	 * @return
	 */
	public HtmlJsonReBean saveAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.saveAuctionEnroll");
		// The quotation and its goods list become one JSON string, since the form only carries
		// text.
		pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据条件分页查询报价单
	 *
	 * @param map
	 * @return
	 */
	public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.queryAuctionEnrollPage");
		// Filter and paging conditions travel as a single JSON value under map; their keys are not
		// checked here.
		pmap.putParamToJson("map", map);
		// The element class is passed so each page row comes back as EqAuctionEnrollReDomain.
		return htmlIBaseService.sendReSupObject(pmap, EqAuctionEnrollReDomain.class);
	}

	/**
	 * 根据ID读取报价单
	 *
	 * @param auctionEnrollId
	 * @return
	 */
	public EqAuctionEnrollReDomain getAuctionEnroll(Integer auctionEnrollId){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.getAuctionEnroll");
		// A null id is dropped from the form by send, so the call then goes out with only the api
		// code.
		pmap.putParam("auctionEnrollId", auctionEnrollId);
		// The cast holds because senReObject reads into the class it is given; an empty answer
		// gives null here.
		return (EqAuctionEnrollReDomain) htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
	}

	/**
	 * 根据Code读取报价单
	 *
	 * @param tenantCode
	 * @param auctionEnrollCode
	 * @return
	 */
	public EqAuctionEnrollReDomain getAuctionEnrollByCode(String tenantCode,String auctionEnrollCode){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.getAuctionEnrollByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionEnrollCode", auctionEnrollCode);
		return (EqAuctionEnrollReDomain) htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
	}

	/**
	 * 根据ID修改报价单状态
	 *
	 * @param auctionEnrollId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateAuctionEnrollState(Integer auctionEnrollId,Integer dataState,Integer oldDataState,Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.updateAuctionEnrollState");
		pmap.putParam("auctionEnrollId", auctionEnrollId);
		pmap.putParam("dataState", dataState);
		// The old state goes beside the new one as a plain Integer, turned into text by send.
		pmap.putParam("oldDataState", oldDataState);
		// Extra values for the state change go as one JSON string under map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据CODE修改报价单状态
	 *
	 * @param tenantCode
	 * @param auctionEnrollCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateAuctionEnrollStateByCode(String tenantCode,String auctionEnrollCode,Integer dataState,Integer oldDataState,Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.updateAuctionEnrollStateByCode");
		// Code-keyed calls send tenantCode with auctionEnrollCode, the same pair
		// getAuctionEnrollByCode uses.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionEnrollCode", auctionEnrollCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改报价单（连同商品列表）
	 *
	 * @param eqAuctionEnrollDomain
	 * @return
	 */
	public HtmlJsonReBean updateAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.updateAuctionEnroll");
		pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据编码删除报价单
	 *
	 * @param tenantCode
	 * @param auctionEnrollCode
	 * @return
	 */
	public HtmlJsonReBean deleteAuctionEnrollByCode(String tenantCode,String auctionEnrollCode){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionEnroll.deleteAuctionEnrollByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionEnrollCode", auctionEnrollCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
