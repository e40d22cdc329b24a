/*
 * Forwards a page query for quotation goods. The caller's filter map goes out as the single entry
 * named map under api code eq.auctionGoods.queryAuctionGoodsPage, and the reply comes back typed
 * as rows of EqAuctionGoodsDomain.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 报价单商品
 *
 */
@Repository
public class EqAuctionGoodsServiceRepository extends SupperFacade {


	/**
	 * 根据条件分页查询报价单商品
	 *
	 * @param map
	 * @return
	 */
	public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String,Object> map){
		// The constructor argument names the operation, so this string has to match the receiving
		// side exactly.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.auctionGoods.queryAuctionGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EqAuctionGoodsDomain.class);
	}
}
