/*
 * Lets a plain criteria object drive JPA queries: each findAll overload wraps the object in a
 * Specification whose predicate QueryHelper builds from the entity root and criteria builder. It
 * then delegates to the inherited Specification-based findAll to get a plain, sorted or paged
 * result.
 */
package me.beldatia.db.repository;

import java.util.List;

import javax.persistence.EntityManager;

import me.beldatia.db.criteria.QueryHelper;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

/**
 * 支持基于criteria对象查询的JPA仓库实现
 *
 * @param <T>  实体类类型
 * @param <ID> 实体id类型
 */
public class BaseJpaRepositoryImpl<T, ID> extends SimpleJpaRepository<T, ID> implements BaseJpaRepository<T, ID> {

    public BaseJpaRepositoryImpl(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
    }

    public BaseJpaRepositoryImpl(Class<T> domainClass, EntityManager em) {
        super(domainClass, em);
    }

    @Override
    public List<T> findAll(Object criteria) {
        // The lambda runs only when the query is built inside findAll, so errors from QueryHelper
        // surface during this call.
        return findAll((root, query, criteriaBuilder) -> QueryHelper.getPredicate(root, criteria, criteriaBuilder));
    }

    @Override
    public List<T> findAll(Object criteria, Sort sort) {
        return findAll((root, query, criteriaBuilder) -> QueryHelper.getPredicate(root, criteria, criteriaBuilder), sort);
    }

    @Override
    public Page<T> findAll(Object criteria, Pageable pageable) {
        // The paged variant also reports total elements, counted under the same criteria
        // predicate.
        return super.findAll((root, query, criteriaBuilder) -> QueryHelper.getPredicate(root, criteria, criteriaBuilder), pageable);
    }
}
