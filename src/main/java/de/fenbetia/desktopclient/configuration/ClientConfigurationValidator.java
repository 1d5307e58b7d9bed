/*
 * Checks a ClientConfiguration and gathers problems into a ValidationResult. Only dataPath is
 * checked here, through PathValidator. validateFlowPathAndWritability runs that check first and
 * then, if it passes, hands the data path and the same result to every injected
 * PersistencePathValidator so each can add writability problems.
 */
package de.fenbetia.desktopclient.configuration;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.desktopclient.validation.PersistencePathValidator;

import io.avaje.inject.Component;

import java.nio.file.Path;
import java.util.List;

@Component
public class ClientConfigurationValidator {

    private final List<PersistencePathValidator> persistencePathValidators;

    public ClientConfigurationValidator(final List<PersistencePathValidator> persistencePathValidators) {
        this.persistencePathValidators = persistencePathValidators;
    }

    public ValidationResult validate(final ClientConfiguration clientConfiguration) {
        // A null field list means every supported field is validated.
        return validate(clientConfiguration, null);
    }

    /**
     * Validates the client configuration.
     *
     * @param fields contains names of all fields that has to be validated.
     * @return ValidationResult containing a list of found ValidationProblems
     */
    public ValidationResult validate(final ClientConfiguration clientConfiguration, final List<String> fields) {
        ValidationResult result = new ValidationResult();

        if (fields == null || fields.contains("dataPath")) {
            // The check's own result replaces the empty one. That is safe because dataPath is the
            // only field checked.
            result = new PathValidator("dataPath", clientConfiguration.getDataPath()).validate();
        }

        return result;
    }

    public ValidationResult validateFlowPathAndWritability(final ClientConfiguration clientConfiguration) {
        ValidationResult result = validate(clientConfiguration);

        // Writability checks run only on a valid path, so Path.of never gets an empty or missing
        // dataPath.
        if (result.isValid()) {
            final Path baseBath = Path.of(clientConfiguration.getDataPath());
            // Each validator adds its findings to the shared result object, so the caller sees
            // them in the returned result.
            persistencePathValidators.forEach(validator -> validator.validateWritability(baseBath, result));
        }

        return result;
    }
}
