/*
 * Collects validation problems in a mutable list; the result counts as valid exactly when that
 * list is empty.
 */
package de.fenbetia.desktopclient.model.validation;

import java.util.ArrayList;
import java.util.List;

public class ValidationResult {

    private final List<ValidationProblem> problems = new ArrayList<>();

    public List<ValidationProblem> getProblems() {
        return problems;
    }

    public boolean isValid() {
        return problems.isEmpty();
    }
}
