/*
 * Lets a component check that a subdirectory of a base path can be written, adding a problem to a
 * ValidationResult instead of throwing.
 */
package de.fenbetia.desktopclient.validation;

import de.fenbetia.desktopclient.model.validation.ValidationProblem;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.desktopclient.util.FileUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static de.fenbetia.desktopclient.util.I18n.$;

/**
 * A part that stores files below the configured data path checks there that it can write them.
 */
public interface PersistencePathValidator {

    void validateWritability(Path basePath, ValidationResult result);

    default void validateWritabilityForDirectory(FileUtils fileUtils, Path basePath, String directory,
                                                 ValidationResult result) {
        try {
            Path path = basePath.resolve(directory);
            // The directory is created before it is checked, so checking has a side effect; an
            // existing directory is accepted.
            Files.createDirectories(path);
            fileUtils.checkWritability(path);
        } catch (IOException e) {
            // Any IOException from creating or checking yields the same problem on field dataPath,
            // keyed path.write.permission.missing, so the cause is not kept.
            result.getProblems().add(new ValidationProblem(
                    "dataPath",
                    $("Directory not writeable. Please add write permissions."),
                    "path.write.permission.missing"
            ));
        }
    }
}
