/*
 * Checks that a path string names an existing, readable and writable directory, and records each
 * failure as a ValidationProblem with a translated message and a key. validate runs the steps in
 * order: empty, exists, is a directory, read access, write access. It stops after the first of the
 * first three that fails, but the read and write checks can both add a problem. Every check
 * appends to the one result kept by the instance.
 */
package de.fenbetia.desktopclient.configuration;

import static de.fenbetia.desktopclient.util.I18n.$;

import de.fenbetia.desktopclient.model.validation.ValidationProblem;
import de.fenbetia.desktopclient.model.validation.ValidationResult;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class PathValidator {

    private final String pathAsString;
    private final String propertyPath;
    /**
     * The instance owns this result and it is never reset, so calling validate again on the same
     * object appends the same problems a second time.
     */
    private final ValidationResult result;

    /**
     * These package-visible flags default to true and let code in this package skip the directory,
     * read or write check before validate runs.
     */
    boolean checkIsDirectory = true;

    boolean checkReadAccess = true;

    boolean checkWriteAccess = true;

    public PathValidator(final String propertyPath, final String pathAsString) {
        this.propertyPath = propertyPath;
        this.pathAsString = pathAsString;
        result = new ValidationResult();
    }

    /**
     * Subclasses can override this to supply a different File for the same path string.
     */
    protected File toFile(final String pathAsString) {
        return new File(pathAsString);
    }

    public ValidationResult validate() {
        // A null or "" path gives the single "missing" problem and skips the file-system checks.
        if (isEmpty()) {
            // pathAsString was empty
            return result;
        }

        final File pathFile = toFile(pathAsString);

        // check if path exists
        if (!checkExists(pathFile)) {
            return result;
        }

        // check is actually a directory
        if (checkIsDirectory) {
            if (!checkIsDirectory(pathFile)) {
                return result;
            }
        }

        // check if flow has permission to read to the path
        if (checkReadAccess) {
            // No early return follows, so an unreadable path still gets its write check, and both
            // problems can appear.
            checkReadAccess(pathFile);
        }

        // check if flow has permission to write to the path
        if (checkWriteAccess) {
            checkWriteAccess(pathFile);
        }

        return result;
    }

    public boolean isEmpty() {
        // StringUtils.isEmpty accepts null, and a string of blanks does not count as empty here.
        if (StringUtils.isEmpty(pathAsString)) {
            result.getProblems().add(new ValidationProblem(
                propertyPath,
                $("Please fill out this required field."),
                "path.information.missing"
            ));
            return true;
        }
        return false;
    }

    public boolean checkExists(final File pathFile) {
        if (!pathFile.exists()) {
            result.getProblems().add(new ValidationProblem(
                propertyPath,
                $("The chosen path does not exist."),
                "path.information.invalid"
            ));
            return false;
        }
        return true;
    }

    public boolean checkIsDirectory(final File pathFile) {
        if (!pathFile.isDirectory()) {
            result.getProblems().add(new ValidationProblem(
                propertyPath,
                $("Path not a directory."),
                "path.not.a.directory"
            ));
            return false;
        }
        return true;
    }

    public boolean checkReadAccess(final File pathFile) {
        if (!pathFile.canRead()) {
            result.getProblems().add(new ValidationProblem(
                propertyPath,
                $("Directory not readable. Please add read permissions."),
                "path.read.permission.missing"
            ));
            return false;
        }
        return true;
    }

    public boolean checkWriteAccess(final File pathFile) {
        if (!pathFile.canWrite()) {
            result.getProblems().add(new ValidationProblem(
                propertyPath,
                $("Directory not writeable. Please add write permissions."),
                "path.write.permission.missing"
            ));
            return false;
        }
        return true;
    }
}
