/*
 * Checks the GDT export and import directories of a FlowGdtSettings with PathValidator and merges
 * their problems into one ValidationResult. Export directory problems come first. Each check is
 * keyed by its settings property name, such as gdtSettings.importDirectory.
 */
package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.configuration.PathValidator;
import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.desktopclient.model.validation.ValidationResult;

import io.avaje.inject.Component;

@Component
public class GdtConfigurationValidator {

  public ValidationResult validate(final FlowGdtSettings gdtSettings) {

    final ValidationResult result = new ValidationResult();

    result.getProblems()
        .addAll(new PathValidator("gdtSettings.exportDirectory", gdtSettings.getExportDirectory()).validate()
            .getProblems());
    result.getProblems()
        .addAll(new PathValidator("gdtSettings.importDirectory", gdtSettings.getImportDirectory()).validate()
            .getProblems());

    return result;

  }
}
