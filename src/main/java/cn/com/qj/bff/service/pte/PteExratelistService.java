/*
 * Forwards exchange-rate list operations to a remote service in the same way as the currency
 * service. Each method puts a "pte.exratelist.*" route into a fresh PostParamMap, adds its
 * arguments and sends the map through the inherited htmlIBaseService. Single reads return
 * PteExratelistReDomain, the paged query returns a SupQueryResult of that type, and every other
 * call returns an HtmlJsonReBean. No state is held between calls. Records are addressed by
 * exratelistId or by the pair of tenant code and exratelist code, and each operation comes in both
 * forms except save, update and the paged query.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteExratelistDomain;
import cn.com.qj.bff.domain.pte.PteExratelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 汇率操作表
 *
 */
@Repository
public class PteExratelistService extends SupperFacade   {


	/**
	 * 根据ID修改汇率操作状态
	 *
	 * @param exratelistId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateExratelistState(Integer exratelistId,Integer dataState,Integer oldDataState,Map<String,Object> map){
		// The id picks the record; dataState is the state to set and oldDataState is sent beside
		// it.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.updateExratelistState");
		pmap.putParam("exratelistId", exratelistId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// Extra fields go in map through putParamToJson, while the id and the two states use
		// putParam.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 修改汇率操作
	 *
	 * @param pteExratelistDomain
	 * @return
	 */
	public HtmlJsonReBean updateExratelist(PteExratelistDomain pteExratelistDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.updateExratelist");
		// The whole domain object is sent under the key "pteExratelistDomain"; the same key is
		// used by saveExratelist, so only the route tells update and insert apart.
		pmap.putParamToJson("pteExratelistDomain", pteExratelistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 根据ID读取汇率操作
	 *
	 * @param exratelistId
	 * @return
	 */
	public PteExratelistReDomain getExratelist(Integer exratelistId){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.getExratelist");
		pmap.putParam("exratelistId", exratelistId);
		// The class argument tells senReObject what type to build from the reply, and the cast
		// narrows the result to it.
		return (PteExratelistReDomain) htmlIBaseService.senReObject(pmap, PteExratelistReDomain.class);
	}


	/**
	 * 根据ID删除汇率操作
	 *
	 * @param exratelistId
	 * @return
	 */
	public HtmlJsonReBean deleteExratelist(Integer exratelistId){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.deleteExratelist");
		// The reply bean is handed back as is, so callers must read it themselves to learn whether
		// the delete took effect.
		pmap.putParam("exratelistId", exratelistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据条件分页查询汇率操作
	 *
	 * @param map
	 * @return
	 */
	public SupQueryResult<PteExratelistReDomain> queryExratelistPage(Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.queryExratelistPage");
		// Query criteria and paging settings are not separate arguments; all of them ride inside
		// this single map.
		pmap.putParamToJson("map", map);
		// The element class makes each row of the SupQueryResult a PteExratelistReDomain.
		return htmlIBaseService.sendReSupObject(pmap, PteExratelistReDomain.class);
	}



	/**
	 * 新增汇率操作
	 *
	 * @param pteExratelistDomain
	 * @return
	 */
	public HtmlJsonReBean saveExratelist(PteExratelistDomain pteExratelistDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.saveExratelist");
		pmap.putParamToJson("pteExratelistDomain", pteExratelistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 新增汇率操作记录
	 *
	 * @param pteExratelistDomainList
	 * @return
	 */
	public HtmlJsonReBean saveExratelistBatch(List<PteExratelistDomain> pteExratelistDomainList){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.saveExratelistBatch");
		// One call carries the whole list, so the batch is a single remote request.
		pmap.putParamToJson("pteExratelistDomainList", pteExratelistDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 根据CODE修改汇率操作状态
	 *
	 * @param tenantCode
	 * @param exratelistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateExratelistStateByCode(String tenantCode,String exratelistCode,Integer dataState,Integer oldDataState,Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.updateExratelistStateByCode");
		// Code-based operations pair the tenant code with the exratelist code to identify one
		// record.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("exratelistCode", exratelistCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 根据CODE读取汇率操作
	 *
	 * @param tenantCode
	 * @param exratelistCode
	 * @return
	 */
	public PteExratelistReDomain getExratelistByCode(String tenantCode,String exratelistCode){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.getExratelistByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("exratelistCode", exratelistCode);
		// Mirrors getExratelist, but it finds the record by tenant and exratelist code instead of
		// by id.
		return (PteExratelistReDomain) htmlIBaseService.senReObject(pmap, PteExratelistReDomain.class);
	}


	/**
	 * 根据CODE删除汇率操作
	 *
	 * @param tenantCode
	 * @param exratelistCode
	 * @return
	 */
	public HtmlJsonReBean deleteExratelistByCode(String tenantCode,String exratelistCode){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.exratelist.deleteExratelistByCode");
		// Both codes are needed here too; this route differs from deleteExratelist only in how the
		// record is identified.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("exratelistCode", exratelistCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
