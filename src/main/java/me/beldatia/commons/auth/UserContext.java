/*
 * Holds the current username per thread in a ThreadLocal, so a value set on one thread is read
 * back only on that same thread.
 */
package me.beldatia.commons.auth;

/**
 * 当前线程的用户上下文
 */
public class UserContext {

    private static final ThreadLocal<String> USERNAME = new ThreadLocal<>();

    /**
     * @param username 当前用户名, null表示清除
     */
    public static void setCurrentUsername(String username) {
        USERNAME.set(username);
    }

    /**
     * @return 当前用户名, 无用户时为null
     */
    public static String currentUsername() {
        return USERNAME.get();
    }
}
