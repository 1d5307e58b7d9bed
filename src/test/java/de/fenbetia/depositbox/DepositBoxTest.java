/*
 * Exercises DepositBox and AbstractDepositBoxRepository against a temporary folder. A deposit box
 * is opened per owner id, writes objects as versioned files and reads back what other owners
 * wrote. The tests check three things: a write based on an outdated version is refused, a file
 * whose content no longer matches its checksum is not listed, and a repository whose folder could
 * not be opened can be initialised again.
 */
package de.fenbetia.depositbox;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DepositBoxTest {

    /**
     * A minimal stored type with one text field; the id is passed through the JSON creator so
     * Jackson can rebuild it on read.
     */
    @ModelVersion(1)
    public static class Note extends DepositableObject {
        public String text;

        @JsonCreator
        public Note(@JsonProperty("id") String id) {
            super(id);
        }
    }

    @TempDir
    Path root;

    /**
     * These listeners ignore every event, because the tests look only at return values and files.
     */
    private final DepositEventObserver<Note> observer = new DepositEventObserver<>() {
        public void onRemoveObject(DepositItem p, Note value) { }
        public void onUpdateObject(DepositItem p, Note value) { }
        public void onAddObject(DepositItem p, Note value) { }
    };

    /**
     * Each call opens a new box on the same root for the given owner; initialize must run before
     * reads or writes, and callers shut the box down before opening the next one.
     */
    private DepositBox<Note> open(String owner) throws Exception {
        var om = ObjectMapperProvider.get();
        DepositBox<Note> box = new DepositBox<>(root, owner, om, new DefaultDepositConverter<>(Note.class, om),
                List::getFirst, (reason, ownerId) -> new DepositItem.DepositAuditData(ownerId, "tester", reason, Instant.now()),
                observer);
        box.initialize();
        return box;
    }

    private static Note note(String id, String text) {
        Note note = new Note(id);
        note.text = text;
        return note;
    }

    @Test
    void storedObjectIsReadBackAndAStaleWriteIsRefused() throws Exception {
        DepositBox<Note> box = open("a");
        Path written = box.writeObject("n1", DepositAuditor.REASON_CREATE, note("n1", "first"));
        // The first write by owner "a" lands in a file named after the owner and version 1, inside
        // a folder named after the object id.
        assertEquals(root.resolve("n1").resolve("a.1"), written);
        box.shutdown();

        DepositBox<Note> other = open("b");
        // A box for a different owner sees the object that "a" wrote and closed.
        assertEquals("first", other.getData("n1").orElseThrow().text);
        other.shutdown();

        Note stale = note("n1", "stale");
        // Version 0 is behind the stored version 1, so the next write is refused as a dirty write.
        stale.setLastKnownVersion(0);
        DepositBox<Note> again = open("a");
        assertThrows(DirtyWriteException.class, () -> again.writeObject("n1", DepositAuditor.REASON_UPDATE, stale));
        again.shutdown();
    }

    @Test
    void anItemWithABadChecksumIsNotListed() throws Exception {
        DepositBox<Note> box = open("a");
        Path written = box.writeObject("n1", DepositAuditor.REASON_CREATE, note("n1", "original"));
        box.shutdown();
        // The file is changed outside the box, so its stored checksum no longer matches its
        // content.
        Files.writeString(written, Files.readString(written).replace("original", "tampered"));

        DepositBox<Note> reader = open("b");
        // The altered item is left out, so the lookup yields an empty Optional instead of
        // throwing.
        assertTrue(reader.getData("n1").isEmpty());
        reader.shutdown();
    }

    @Test
    void aRepositoryWhoseFolderCouldNotBeOpenedOpensItOnTheNextTry() throws Exception {
        // The abstract repository is instantiated as an empty anonymous subclass, because the test
        // needs no extra behaviour.
        var repository = new AbstractDepositBoxRepository<Note>(new DefaultDepositConverter<>(Note.class, ObjectMapperProvider.get()), List::getFirst, observer) { };
        Path folder = Files.createFile(root.resolve("Jobs")); // a file is in the way
        // A regular file at the folder path makes init throw IOException; after the file is
        // removed, the same repository's init succeeds.
        assertThrows(IOException.class, () -> repository.init("a", folder));
        Files.delete(folder);
        assertTrue(repository.init("a", folder));
        repository.shutdown();
    }
}
