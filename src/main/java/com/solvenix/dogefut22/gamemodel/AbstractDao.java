/*
 * Wraps a list of beans and indexes them by code in a HashMap built once in the constructor.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Later list changes are not added to the map; with duplicate codes the map keeps the last bean
 * while the list keeps all of them.
 */
public class AbstractDao<T extends AbstractBean> {
    private Map<String, T> map = new HashMap<>();
    private List<T> list;

    public AbstractDao(List<T> list) {
        this.list = list;
        for (T bean : list) {
            map.put(bean.code, bean);
        }
    }

    public T findByKey(String key) {
        return map.get(key);
    }

    /**
     * Looks up the id's decimal string, so id 7 finds the bean whose code is "7".
     */
    public T findById(int id) {
        return map.get(String.valueOf(id));
    }

    /**
     * Uses list order, not code order.
     */
    public T findByIndex(int index) {
        return list.get(index);
    }

    public List<T> getList() {
        return list;
    }

    public int getCount() {
        return list.size();
    }
}
