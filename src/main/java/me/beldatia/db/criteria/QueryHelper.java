/*
 * Turns a criteria object into a single JPA predicate. It reads each instance field declared on
 * the criteria's class by reflection, requires the entity attribute of the same name to equal each
 * non-null value, and joins these conditions with and.
 */
package me.beldatia.db.criteria;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import me.beldatia.db.exception.PredicateGenerateException;

/**
 * 将criteria对象转换为jpa查询条件: 每个非null字段对应一个等值条件
 */
public class QueryHelper {

    public static <T> Predicate getPredicate(Root<T> root, Object criteria, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        // A null criteria adds nothing, and and() with no predicates matches every row, so findAll
        // on null returns all three notes.
        if (criteria != null) {
            try {
                // Only fields declared on the criteria's own class are read; inherited fields are
                // skipped.
                for (Field field : criteria.getClass().getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    // Record components and other private fields cannot be read without this.
                    field.setAccessible(true);
                    Object value = field.get(criteria);
                    if (value != null) {
                        predicates.add(criteriaBuilder.equal(root.get(field.getName()), value));
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new PredicateGenerateException(e);
            }
        }
        return criteriaBuilder.and(predicates.toArray(new Predicate[0]));
    }
}
