/*
 * Checks the client configuration flow through the Store: a startup without stored settings shows
 * the form, an update with a writable data path is stored while a non-directory path is rejected
 * with a validation problem code, and a table sort update is stored as well. Each test reads the
 * newest settings file on disk to confirm that the data was written.
 */
package de.fenbetia.desktopclient.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormShowAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateSuccessAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationFailureAction;
import de.fenbetia.desktopclient.configuration.actions.TableSortConfigurationUpdateAction;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationEffects;
import de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.configuration.TableSortConfiguration;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.desktopclient.util.OSDetector;
import de.fenbetia.rx.store.Store;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientConfigurationTest {

    @TempDir
    Path home;

    private String userHome;
    private Store store;
    private ClientConfigurationState state;
    private ClientConfigurationRepository repository;

    @BeforeEach
    void setUp() {
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());

        // Every test gets a new store and wiring. The repository is built with the observer, the
        // observer and the effects are set up, and only then is startup dispatched.
        store = new Store();
        state = new ClientConfigurationState(store);
        new EntityPermissionState(store);
        new ClientConfigurationStateReducer(store, state);
        ConflictResolutionService conflicts = new ConflictResolutionService();
        ClientConfigurationDepositBoxObserverEffects observer = new ClientConfigurationDepositBoxObserverEffects(store, conflicts);
        repository = new ClientConfigurationRepository(conflicts, observer);
        observer.setup();
        new ClientConfigurationEffects(store, new ClientConfigurationValidator(List.of()), repository,
                new EntityMergeUtils(), new SystemTrayManager(null, null, new OSDetector(), null)).setup();

        var form = store.ofType(ClientConfigurationFormShowAction.class).test();
        store.dispatch(new ApplicationStartupAction());
        // Exactly one form show is expected, confirming the first-start path before each test
        // runs.
        form.awaitCount(1).assertValueCount(1);
    }

    @AfterEach
    void tearDown() {
        repository.shutdown();
        System.setProperty("user.home", userHome);
    }

    @Test
    void updateStoresAWritableDataPathAndRejectsAnUnwritableOne() throws IOException {
        // The test edits the live configuration object from the state and sends it back in the
        // update action.
        ClientConfiguration config = state.config;
        config.setDataPath(Files.createDirectory(home.resolve("data")).toString());

        var success = store.ofType(ClientConfigurationUpdateSuccessAction.class).test();
        store.dispatch(new ClientConfigurationUpdateAction(config, false));
        success.awaitCount(1).assertValueCount(1);
        // Success is only reported after the write, so the data path must now appear in the stored
        // file.
        assertTrue(storedConfiguration().contains(home.resolve("data").toString()));

        // A regular file given as the data path fails validation; the first problem's code is
        // "path.not.a.directory".
        config.setDataPath(Files.createFile(home.resolve("file")).toString());
        var failure = store.ofType(ClientConfigurationValidationFailureAction.class).test();
        store.dispatch(new ClientConfigurationUpdateAction(config, false));
        failure.awaitCount(1);
        assertEquals("path.not.a.directory", failure.values().getFirst().data.getProblems().getFirst().getCode());
    }

    @Test
    void tableSortUpdateIsStored() throws IOException {
        // The sort applies to the table keyed "job.state.completed", sorted by "lastname"
        // descending.
        var sort = new TableSortConfiguration("job.state.completed",
                new TableSortConfiguration.SortColumn("lastname"), new TableSortConfiguration.SortDirectionId("desc"));

        var success = store.ofType(ClientConfigurationUpdateSuccessAction.class).test();
        store.dispatch(new TableSortConfigurationUpdateAction(sort));
        success.awaitCount(1).assertValueCount(1);
        assertTrue(storedConfiguration().contains("lastname"));
    }

    /**
     * Reads the settings file whose path sorts last in the Configuration folder; orElseThrow fails
     * if no file was written.
     */
    private String storedConfiguration() throws IOException {
        try (Stream<Path> files = Files.list(home.resolve(".flow/.settings/Configuration"))) {
            return Files.readString(files.max(Path::compareTo).orElseThrow());
        }
    }
}
