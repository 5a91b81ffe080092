package me.beldatia.db.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * NoRepositoryBean stops Spring Data from creating a repository for this generic interface. Entity
 * repositories extend it to gain the criteria overloads, which take an untyped object turned into
 * a predicate.
 */
@NoRepositoryBean
public interface BaseJpaRepository<T, ID> extends JpaRepository<T, ID>, JpaSpecificationExecutor<T> {

    /**
     * 基于criteria的查询实现
     *
     * @param criteria 查询条件
     * @return 查询结果
     */
    List<T> findAll(Object criteria);

    /**
     * 基于criteria的查询实现
     *
     * @param criteria 查询条件
     * @param sort     排序条件
     * @return 查询结果
     */
    List<T> findAll(Object criteria, Sort sort);

    /**
     * 基于criteria的查询实现
     *
     * @param criteria 查询条件
     * @param pageable 分页信息
     * @return 分页结果
     */
    Page<T> findAll(Object criteria, Pageable pageable);
}
