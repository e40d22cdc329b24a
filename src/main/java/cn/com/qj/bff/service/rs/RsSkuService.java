/*
 * Client for the SKU lookup of the service centre, sending through the htmlIBaseService inherited
 * from SupperFacade.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品SKU
 *
 */
@Repository
public class RsSkuService extends SupperFacade {


	/**
	 * 根据Code读取SKU
	 *
	 * @param map tenantCode, skuCode
	 * @return
	 */
	public RsSkuReDomain getSkuByCode(Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSkuByCode");
		// Every caller entry is copied in as a parameter; send then leaves out the ones whose
		// value is null.
		pmap.putAll(map);
		return (RsSkuReDomain) htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}
}
