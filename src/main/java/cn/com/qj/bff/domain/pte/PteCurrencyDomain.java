/*
 * Currency record for the service centre: auto-increment id, code, name and tenant. It is the base
 * of PteCurrencyReDomain, which adds the state read back. Its plain getters and setters let
 * Jackson and JSON text conversion move it as a bean.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 币别
 *
 */
public class PteCurrencyDomain extends BaseDomain implements Serializable {

    @ColumnName("自增列")
    private Integer currencyId;
    @ColumnName("代码")
    private String currencyCode;
    @ColumnName("名称")
    private String currencyName;
    /**
     * Each record carries its own tenant; nothing in this class fills it from the session.
     */
    @ColumnName("租户ID")
    private String tenantCode;


    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }


    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }


    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
