/*
 * Turns on Spring Data JPA auditing and supplies the current auditor as the username held by
 * UserContext, so audited entity fields record who made each change.
 */
package me.beldatia.db.config;

import java.util.Optional;

import me.beldatia.commons.auth.UserContext;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.AuditorAware;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

@Configuration
@EnableJpaAuditing
public class JpaDatabaseConfiguration {

    @Bean
    public AuditorAware<String> auditorAware() {
        // Optional.ofNullable gives an empty auditor when no username is set, rather than
        // throwing.
        return () -> Optional.ofNullable(UserContext.currentUsername());
    }
}
