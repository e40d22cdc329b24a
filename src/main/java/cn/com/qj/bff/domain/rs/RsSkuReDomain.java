/*
 * SKU read back from the service centre by RsSkuService.getSkuByCode, holding its code, names, two
 * prices and tenant. It extends BaseDomain directly, and Jackson fills it through the setters.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品SKU
 *
 */
public class RsSkuReDomain extends BaseDomain implements Serializable {

    /**
     * Together with tenantCode, this is what getSkuByCode looks the record up by.
     */
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("SKU名称")
    private String skuName;
    @ColumnName("商品名称")
    private String goodsName;
    /**
     * The sale price and the preferential price are separate BigDecimals; nothing here derives one
     * from the other or checks which is lower.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;
    @ColumnName("优惠价")
    private BigDecimal pricesetPrefprice;
    @ColumnName("租户ID")
    private String tenantCode;


    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }


    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }


    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }


    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
