/*
 * Spring Boot tests that run the example repository against three fresh notes per test, saved
 * while UserContext names alice. They check creator auditing, equality filtering on non-null
 * criteria fields, sorting, paging with totals, PageUtils conversion, and the exception for a
 * criteria field the entity lacks.
 */
package me.beldatia.example;

import java.util.List;

import me.beldatia.commons.auth.UserContext;
import me.beldatia.commons.model.PageResult;
import me.beldatia.db.exception.PredicateGenerateException;
import me.beldatia.db.util.PageUtils;
import me.beldatia.example.ExampleApplication.Note;
import me.beldatia.example.ExampleApplication.NoteCriteria;
import me.beldatia.example.ExampleApplication.NoteRepository;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(classes = ExampleApplication.class)
class ExampleApplicationTest {

    @Autowired
    NoteRepository repository;

    @BeforeEach
    void setUp() {
        // Clears rows from earlier tests so each test starts with exactly three notes.
        repository.deleteAll();
        // Set before saveAll so auditing records alice, which also undoes the null left by the
        // auditing test.
        UserContext.setCurrentUsername("alice");
        repository.saveAll(List.of(new Note("a", "one"), new Note("b", "two"), new Note("a", "three")));
    }

    private static List<String> texts(List<Note> notes) {
        return notes.stream().map(note -> note.text).toList();
    }

    @Test
    void auditingSetsCreatorFromUserContext() {
        assertEquals("alice", repository.findAll().get(0).createdBy);
        UserContext.setCurrentUsername(null);
        // With no username set, a new note is saved with a null creator.
        assertNull(repository.save(new Note("c", "four")).createdBy);
    }

    @Test
    void findAllMatchesNonNullFieldsOnly() {
        assertEquals(List.of("one", "three"), texts(repository.findAll(new NoteCriteria("a", null))));
        assertEquals(List.of("three"), texts(repository.findAll(new NoteCriteria("a", "three"))));
        // The Object cast picks the criteria overload; a null criteria matches all three rows.
        assertEquals(3, repository.findAll((Object) null).size());
    }

    @Test
    void findAllSorted() {
        assertEquals(List.of("three", "one"), texts(repository.findAll(new NoteCriteria("a", null), Sort.by(Sort.Direction.DESC, "text"))));
    }

    @Test
    void findAllPagedAndToPage() {
        // Sorted by text ascending, tag a gives one then three; page index 1 of size 1 therefore
        // holds three, while the total stays 2.
        Page<Note> page = repository.findAll(new NoteCriteria("a", null), PageRequest.of(1, 1, Sort.by("text")));
        PageResult<Note> result = PageUtils.toPage(page);
        assertEquals(List.of("three"), texts(result.getItems()));
        assertEquals(2, result.getTotal());
        PageResult<String> converted = PageUtils.toPage(page, note -> note.text + "!");
        assertEquals(List.of("three!"), converted.getItems());
        assertEquals(2, converted.getTotal());
    }

    /**
     * color has no counterpart on note, so building the predicate fails.
     */
    record Unknown(String color) {
    }

    @Test
    void unknownCriteriaFieldThrows() {
        assertThrows(PredicateGenerateException.class, () -> repository.findAll(new Unknown("red")));
    }
}
