package com.cyrenex.common.model;

/**
 * 列表Item的数据模型
 */
public interface Item {

    /**
     * Id，作为Adapter中唯一的标示
     */
    String getItemId();

    /**
     * 数据在List中的排序依据
     */
    Comparable getSort();

    /**
     * 获取Item的类型
     */
    String getItemType();

}
