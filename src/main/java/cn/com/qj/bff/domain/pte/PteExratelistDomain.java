/*
 * Holds one record of field values and has no logic of its own. Each private field carries a
 * @ColumnName label and is reached only through its getter and setter pair, so values pass in and
 * out unchanged. No setter validates, converts or links one field to another, and null is accepted
 * everywhere.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable, so any field added later must also be serializable; the current String,
 * Integer, BigDecimal and Date fields all are.
 */
public class PteExratelistDomain extends BaseDomain implements Serializable {

    @ColumnName("自增列")
    private Integer exratelistId;
    @ColumnName("代码")
    private String exratelistCode;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("渠道管理的用户代码（渠道上级）")
    private String memberMcode;
    @ColumnName("渠道管理的用户名称")
    private String memberMname;
    @ColumnName("商户代码")
    private String memberCode;
    @ColumnName("商户名称")
    private String memberName;
    @ColumnName("类型")
    private Integer exratelistType;
    @ColumnName("原币种")
    private String exratelistCurrency;
    @ColumnName("目标币种")
    private String exratelistCurrency1;
    @ColumnName("直接汇率")
    private BigDecimal exratelistRate;
    @ColumnName("间接汇率")
    private BigDecimal exratelistRate1;
    @ColumnName("开始时间")
    private Date exratelistSdate;
    @ColumnName("结算时间")
    private Date exratelistEdate;
    @ColumnName("操作原代码")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("appcode")
    private String appmanageIcode;


    public Integer getExratelistId() {
        return exratelistId;
    }

    public void setExratelistId(Integer exratelistId) {
        this.exratelistId = exratelistId;
    }


    public String getExratelistCode() {
        return exratelistCode;
    }

    public void setExratelistCode(String exratelistCode) {
        this.exratelistCode = exratelistCode;
    }


    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }


    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }


    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }


    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }


    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }


    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }


    public Integer getExratelistType() {
        return exratelistType;
    }

    public void setExratelistType(Integer exratelistType) {
        this.exratelistType = exratelistType;
    }


    public String getExratelistCurrency() {
        return exratelistCurrency;
    }

    public void setExratelistCurrency(String exratelistCurrency) {
        this.exratelistCurrency = exratelistCurrency;
    }


    public String getExratelistCurrency1() {
        return exratelistCurrency1;
    }

    public void setExratelistCurrency1(String exratelistCurrency1) {
        this.exratelistCurrency1 = exratelistCurrency1;
    }


    public BigDecimal getExratelistRate() {
        return exratelistRate;
    }

    public void setExratelistRate(BigDecimal exratelistRate) {
        this.exratelistRate = exratelistRate;
    }


    public BigDecimal getExratelistRate1() {
        return exratelistRate1;
    }

    public void setExratelistRate1(BigDecimal exratelistRate1) {
        this.exratelistRate1 = exratelistRate1;
    }


    /**
     * Returns the stored Date instance itself, so a caller that mutates it, for example with
     * setTime, changes this record too.
     */
    public Date getExratelistSdate() {
        return exratelistSdate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here.
     */
    public void setExratelistSdate(Date exratelistSdate) {
        this.exratelistSdate = exratelistSdate;
    }


    public Date getExratelistEdate() {
        return exratelistEdate;
    }

    /**
     * Like the start setter, this stores the given reference, and null is allowed.
     */
    public void setExratelistEdate(Date exratelistEdate) {
        this.exratelistEdate = exratelistEdate;
    }


    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }


    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * Stores the value as given; this field and tenantCode are plain Strings with no format or
     * emptiness check.
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

}
