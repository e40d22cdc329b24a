/*
 * Currency as read back: all fields of PteCurrencyDomain plus an Integer dataState, which the base
 * class does not have.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 币别（读回，带状态）
 *
 */
public class PteCurrencyReDomain extends PteCurrencyDomain implements Serializable {

    @ColumnName("状态")
    private Integer dataState;


    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
