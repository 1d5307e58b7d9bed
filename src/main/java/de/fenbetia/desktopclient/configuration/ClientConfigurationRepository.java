/*
 * Stores and loads the single ClientConfiguration through the deposit-box storage base class. The
 * constructor wires a JSON converter that uses the shared ObjectMapper, the configuration conflict
 * strategy from ConflictResolutionService, and the observer effects. Callers run init or
 * initDefaultLocation before reading, and readConfig then loads the entry named "Configuration".
 */
package de.fenbetia.desktopclient.configuration;

import de.fenbetia.depositbox.AbstractDepositBoxRepository;
import de.fenbetia.depositbox.DefaultDepositConverter;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import jakarta.inject.Singleton;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ClientConfigurationRepository extends AbstractDepositBoxRepository<ClientConfiguration> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientConfigurationRepository.class);

    /**
     * Owner identifier passed to the base class on every init.
     */
    private static final String OWNER_ID = "flow-settings";
    private static final String HIDDEN_FILE_ATTRIBUTE = "dos:hidden";

    public ClientConfigurationRepository(final ConflictResolutionService conflictResolutionService,
                                         final ClientConfigurationDepositBoxObserverEffects observer) {
        super(new DefaultDepositConverter<>(ClientConfiguration.class, ObjectMapperProvider.get()),
                conflictResolutionService.configurationConflictResolution(),
                observer
        );
    }

    public void initDefaultLocation() throws IOException {
        // With user.home set to /home/u, this resolves to /home/u/.flow/.settings. The boolean
        // that init returns is dropped here.
        final Path defaultLocation = Path.of(System.getProperty("user.home")).resolve(".flow").resolve(".settings");
        this.init(defaultLocation);
    }

    public boolean init(final Path root) throws IOException {
        // Storage is set up first, so the directory should exist before the hidden attribute is
        // applied to it.
        final boolean result = super.init(OWNER_ID, root);

        if (SystemUtils.IS_OS_WINDOWS) {
            // A failure to hide the folder is only logged. The storage stays usable and the result
            // from super.init is still returned.
            try {
                Files.setAttribute(root, HIDDEN_FILE_ATTRIBUTE, true);
            } catch (IOException e) {
                LOGGER.error("Cannot make config storage location hidden", e);
            }
        }

        return result;
    }

    public Optional<ClientConfiguration> readConfig() {
        return read("Configuration");
    }
}
