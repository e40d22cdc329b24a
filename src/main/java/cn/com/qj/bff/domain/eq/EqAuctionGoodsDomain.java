/*
 * Holds one goods line of a quotation sheet, tied to its sheet by code and to a tenant, with
 * product, quantity, remark and price data. Each field carries a ColumnName label and is read or
 * written through a plain getter and setter. Nothing is checked, converted or defaulted, so every
 * field may be null. EqAuctionGoodsServiceRepository returns page queries as lists of this class.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 报价单商品
 *
 */
public class EqAuctionGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Together with tenantCode, this places the line under one quotation sheet of one tenant.
     */
    @ColumnName("报价单代码")
    private String auctionEnrollCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("商品名称")
    private String goodsName;
    /**
     * BigDecimal, so a quantity need not be a whole number.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("备注")
    private String goodsWebremark;
    /**
     * The ColumnName label marks this as the spec text shown with the goods name.
     */
    @ColumnName("规格")
    private String goodsSpec1;
    /**
     * The sale price and the preferential price below are stored separately, and no code here ties
     * one to the other.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;
    @ColumnName("优惠价")
    private BigDecimal pricesetPrefprice;


    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }


    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }


    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }


    public String getGoodsWebremark() {
        return goodsWebremark;
    }

    public void setGoodsWebremark(String goodsWebremark) {
        this.goodsWebremark = goodsWebremark;
    }


    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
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

}
