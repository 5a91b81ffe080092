/*
 * Boots a Spring application with the library's JPA configuration and repository base class, and
 * runs criteria queries against a nested note entity. main stores a username in UserContext before
 * startup and saves three notes. It then prints the notes with tag a as a plain list, sorted by
 * text descending and as one page. Last, it converts that page with PageUtils, once as is and once
 * through a function that keeps only the text.
 */
package me.beldatia.example;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import me.beldatia.commons.auth.UserContext;
import me.beldatia.commons.model.PageResult;
import me.beldatia.db.config.JpaDatabaseConfiguration;
import me.beldatia.db.repository.BaseJpaRepository;
import me.beldatia.db.repository.BaseJpaRepositoryImpl;
import me.beldatia.db.util.PageUtils;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * 示例: 作为调用方使用本库, 运行于内存H2数据库
 */
@SpringBootApplication
@Import(JpaDatabaseConfiguration.class)
@EnableJpaRepositories(repositoryBaseClass = BaseJpaRepositoryImpl.class, considerNestedRepositories = true)
public class ExampleApplication {

    /**
     * AuditingEntityListener fills createdBy on save; the tests show this value is the UserContext
     * username.
     */
    @Entity(name = "note")
    @EntityListeners(AuditingEntityListener.class)
    public static class Note {

        @Id
        @GeneratedValue
        public Long id;

        public String tag;

        public String text;

        @CreatedBy
        public String createdBy;

        /**
         * JPA needs a no-argument constructor to build entities from rows.
         */
        public Note() {
        }

        public Note(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        @Override
        public String toString() {
            return text + "[" + tag + "] by " + createdBy;
        }
    }

    /**
     * Declared inside this class, so it is found only because considerNestedRepositories is true;
     * the criteria findAll overloads come from BaseJpaRepository.
     */
    public interface NoteRepository extends BaseJpaRepository<Note, Long> {
    }

    /**
     * Component names must be note attribute names; a null component adds no condition.
     */
    public record NoteCriteria(String tag, String text) {
    }

    public static void main(String[] args) {
        System.setProperty("logging.level.root", "warn");
        // Set before the saves on this thread so their creator is the first argument; with no
        // argument createdBy stays null.
        UserContext.setCurrentUsername(args.length > 0 ? args[0] : null);
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            NoteRepository repository = context.getBean(NoteRepository.class);
            repository.saveAll(List.of(new Note("a", "one"), new Note("b", "two"), new Note("a", "three")));
            // Because text is null, only the tag filters, which matches one and three.
            NoteCriteria criteria = new NoteCriteria("a", null);
            System.out.println("findAll(criteria): " + repository.findAll(criteria));
            System.out.println("findAll(criteria, sort): " + repository.findAll(criteria, Sort.by(Sort.Direction.DESC, "text")));
            // Page index 0 with size 1 holds one of the two matches, so the total printed is 2.
            Page<Note> page = repository.findAll(criteria, PageRequest.of(0, 1));
            PageResult<Note> result = PageUtils.toPage(page);
            System.out.println("toPage(page): " + result.getItems() + ", total " + result.getTotal());
            PageResult<String> texts = PageUtils.toPage(page, note -> note.text);
            System.out.println("toPage(page, converter): " + texts.getItems() + ", total " + texts.getTotal());
        }
    }
}
