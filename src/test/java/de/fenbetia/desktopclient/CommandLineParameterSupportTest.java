/*
 * Checks command-line handling in CommandLineParameterSupport. handle returns false when the
 * program should stop after the options have run, and true when it should go on. The repositories
 * are wired by hand around a temporary user.home, so the cleanup test can create real settings and
 * job folders and then check that they are gone.
 */
package de.fenbetia.desktopclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.util.LogConfigurer;
import de.fenbetia.rx.store.Store;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandLineParameterSupportTest {

    @TempDir
    Path home;

    private String userHome;
    private ClientConfigurationRepository configurationRepository;
    private JobRepository jobRepository;
    private CommandLineParameterSupport support;

    /**
     * Both repositories share one Store and one ConflictResolutionService, matching the wiring the
     * support class expects.
     */
    @BeforeEach
    void setUp() {
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Store store = new Store();
        ConflictResolutionService conflicts = new ConflictResolutionService();
        configurationRepository = new ClientConfigurationRepository(conflicts, new ClientConfigurationDepositBoxObserverEffects(store, conflicts));
        jobRepository = new JobRepository(new JobDepositBoxObserverEffects(store, conflicts), conflicts);
        support = new CommandLineParameterSupport(configurationRepository, new LogConfigurer(), jobRepository);
    }

    @AfterEach
    void tearDown() {
        System.setProperty("user.home", userHome);
    }

    @Test
    void helpStopsTheProgram() throws Exception {
        // --help makes handle return false (stop), while an empty argument list returns true
        // (continue).
        assertFalse(support.handle(new String[]{"--help"}));
        assertTrue(support.handle(new String[0]));
    }

    @Test
    void cleanupRemovesTheSettingsAndTheJobs() throws Exception {
        // The settings folder under user.home is prepared first; create then stores a
        // configuration whose data path points to a real directory.
        configurationRepository.initDefaultLocation();
        ClientConfiguration config = new ClientConfiguration();
        config.setDataPath(Files.createDirectory(home.resolve("data")).toString());
        configurationRepository.create(config);
        // The job repository folder is derived from the data path, and init is given an empty
        // owner id.
        Path jobs = jobRepository.getRepositoryPath(home.resolve("data"));
        jobRepository.init("", jobs);

        // --cleanup with --remove-data stops the program and deletes both the settings folder
        // under .flow and the job folder inside the data path.
        assertFalse(support.handle(new String[]{"--cleanup", "--remove-data"}));

        assertFalse(Files.exists(home.resolve(".flow/.settings")));
        assertFalse(Files.exists(jobs));
    }
}
