/*
 * Pairs one page of items with the total match count; of stores the given list reference as is.
 */
package me.beldatia.commons.model;

import java.util.List;

/**
 * 框架自定义的分页对象
 *
 * @param <T> 数据对象类型
 */
public class PageResult<T> {

    private final List<T> items;

    /**
     * Counts every match across pages, so one shown note out of two matches gives total 2.
     */
    private final long total;

    private PageResult(List<T> items, long total) {
        this.items = items;
        this.total = total;
    }

    public static <T> PageResult<T> of(List<T> items, long total) {
        return new PageResult<>(items, total);
    }

    public List<T> getItems() {
        return items;
    }

    public long getTotal() {
        return total;
    }
}
