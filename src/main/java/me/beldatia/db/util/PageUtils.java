package me.beldatia.db.util;

import java.util.function.Function;

import me.beldatia.commons.model.PageResult;

import org.springframework.data.domain.Page;

public class PageUtils {

    /**
     * 将数据库分页查询结果转为框架自定义的分页对象
     *
     * @param page slice/page对象
     * @param <T>  数据对象类型
     * @return 自定义分页对象
     */
    public static <T> PageResult<T> toPage(Page<T> page) {
        // Only the content and total count carry over; page number and size are dropped.
        return PageResult.of(page.getContent(), page.getTotalElements());
    }

    /**
     * 将数据库分页查询结果转为框架自定义的分页对象, 并对返回数据对象类型进行转换
     *
     * @param page      slice/page对象
     * @param converter 数据对象转换器
     * @param <T>       实体对象类型
     * @param <V>       展示对象类型
     * @return 自定义分页对象
     */
    public static <T, V> PageResult<V> toPage(Page<T> page, Function<T, V> converter) {
        // The converter touches only this page's content, while the total still comes from the
        // unconverted page.
        return PageResult.of(page.map(converter).getContent(), page.getTotalElements());
    }
}
