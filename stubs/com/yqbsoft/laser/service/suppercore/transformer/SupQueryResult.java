/*
 * 替身（stand-in）：代替 yqbsoft laser 框架的 SupQueryResult，该框架在此无法获取。
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页查询结果：一页记录与符合条件的总数
 */
public class SupQueryResult<T> {

    private List<T> list = new ArrayList<T>();
    private long total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
