/*
 * Quotation record exchanged with the service centre. EqAuctionEnrollServiceRepository sends it as
 * JSON text on save and update, and gets it back alone or in a page from the get and query calls.
 * Each field has a getter and setter pair, which Jackson uses to fill it from an answer. Every
 * field is an object type, so any of them may be null when an answer leaves it out. The goods list
 * travels inside the same object, so one save or update carries the quotation and its goods
 * together.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 报价单
 *
 */
public class EqAuctionEnrollReDomain extends BaseDomain implements Serializable {

    /**
     * Auto-increment key set by the service centre; getAuctionEnroll and updateAuctionEnrollState
     * find records by it.
     */
    @ColumnName("自增列")
    private Integer auctionEnrollId;
    /**
     * Together with tenantCode this is the other key: the ByCode get, state update and delete
     * calls all send both.
     */
    @ColumnName("代码")
    private String auctionEnrollCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("询价方代码")
    private String memberBcode;
    @ColumnName("询价方名称")
    private String memberBname;
    @ColumnName("类型")
    private String auctionEnrollType;
    /**
     * Changed through updateAuctionEnrollState and its ByCode form, which send the new value with
     * the expected old one; the values themselves are not defined in this class.
     */
    @ColumnName("状态")
    private Integer dataState;
    @ColumnName("报价信息")
    private String auctionQutinfo;
    @ColumnName("合同单号")
    private String contractBillcode;
    /**
     * Money fields are BigDecimal so amounts keep their exact decimal digits, which double would
     * not.
     */
    @ColumnName("总价")
    private BigDecimal auctionPriceAmount;
    @ColumnName("现价")
    private BigDecimal auctionPriceNow;
    @ColumnName("优惠金额")
    private BigDecimal preferentialPrice;
    /**
     * Kept apart from the goods list; nothing here holds it equal to the list size.
     */
    @ColumnName("商品数")
    private Integer goodsCount;
    /**
     * A Date, so its JSON form depends on the date settings of the ObjectMapper in use.
     */
    @ColumnName("审核时间")
    private Date auctionAudit;
    /**
     * The element type comes from the generic type of the setter, so Jackson builds
     * EqAuctionGoodsDomain objects for the goods rather than maps.
     */
    @ColumnName("商品列表")
    private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;


    public Integer getAuctionEnrollId() {
        return auctionEnrollId;
    }

    public void setAuctionEnrollId(Integer auctionEnrollId) {
        this.auctionEnrollId = auctionEnrollId;
    }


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


    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }


    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }


    public String getAuctionEnrollType() {
        return auctionEnrollType;
    }

    public void setAuctionEnrollType(String auctionEnrollType) {
        this.auctionEnrollType = auctionEnrollType;
    }


    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }


    public String getAuctionQutinfo() {
        return auctionQutinfo;
    }

    public void setAuctionQutinfo(String auctionQutinfo) {
        this.auctionQutinfo = auctionQutinfo;
    }


    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }


    public BigDecimal getAuctionPriceAmount() {
        return auctionPriceAmount;
    }

    public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
        this.auctionPriceAmount = auctionPriceAmount;
    }


    public BigDecimal getAuctionPriceNow() {
        return auctionPriceNow;
    }

    public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
        this.auctionPriceNow = auctionPriceNow;
    }


    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }


    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }


    public Date getAuctionAudit() {
        return auctionAudit;
    }

    public void setAuctionAudit(Date auctionAudit) {
        this.auctionAudit = auctionAudit;
    }


    public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
        return eqAuctionGoodsDomainList;
    }

    public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
    }

}
