/*
 * Unchecked wrapper for a failure while building a JPA query predicate, keeping the original
 * cause.
 */
package me.beldatia.db.exception;

/**
 * 将查询条件转换为jpa中的{@link javax.persistence.criteria.Predicate}失败时抛出的异常
 */
public class PredicateGenerateException extends RuntimeException {

    public PredicateGenerateException(Throwable cause) {
        super(cause);
    }
}
