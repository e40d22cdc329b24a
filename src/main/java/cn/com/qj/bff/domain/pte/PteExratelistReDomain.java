/*
 * Exchange-rate entry as read back: the fields of PteExratelistDomain plus an Integer dataState,
 * following the same pattern as PteCurrencyReDomain.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 汇率操作（读回，带状态）
 *
 */
public class PteExratelistReDomain extends PteExratelistDomain implements Serializable {

    @ColumnName("状态")
    private Integer dataState;


    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
