/*
 * Plain mutable holder of a GDT file's name, creation time, raw bytes and found problems, plus the
 * nested problem type. GdtFileHelper.readFile fills the content from the named path, and its
 * parsing adds error problems. GdtExporter.write stores the record it writes as the content.
 */
package de.fenbetia.gdt;

import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * A GDT file: where it was, its raw content and the problems found in it. Kept with the job that it belongs to,
 * so that its content can still be read after the file itself is gone.
 */
public class GdtFile {

    private String fullQualifiedFileName;
    /**
     * Defaults to the moment of construction; the setter can replace it.
     */
    private LocalDateTime createdAt = LocalDateTime.now();
    /**
     * Null until read or written; getContent returns this array itself, so changes to it change
     * the file's content.
     */
    private byte[] content;
    /**
     * Starts empty; setProblems replaces the list, and addProblem appends to whatever list is
     * current.
     */
    private List<GdtFileProblem> problems = new ArrayList<>();

    public GdtFile() {
    }

    public GdtFile(Path path) {
        this.fullQualifiedFileName = path.toString();
    }

    public String getFullQualifiedFileName() {
        return fullQualifiedFileName;
    }

    public void setFullQualifiedFileName(String fullQualifiedFileName) {
        this.fullQualifiedFileName = fullQualifiedFileName;
    }

    public String getFileName() {
        // Only the last path element, e.g. /data/in/req.gdt gives req.gdt; null when no name is
        // set.
        return fullQualifiedFileName == null ? null : Path.of(fullQualifiedFileName).getFileName().toString();
    }

    public LocalDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public List<GdtFileProblem> getProblems() {
        return problems;
    }

    public void setProblems(List<GdtFileProblem> problems) {
        this.problems = problems;
    }

    public void addProblem(GdtFileProblem.SEVERITY severity, String message, GdtField field, String value) {
        problems.add(new GdtFileProblem(severity, message, field, value));
    }

    /**
     * One finding in a file: its severity, message, the field concerned and the offending value;
     * GdtFileHelper leaves field, and sometimes value, null for problems of the whole record.
     */
    public static class GdtFileProblem {

        public enum SEVERITY { WARN, ERROR }

        private SEVERITY severity;
        private String message;
        private GdtField field;
        private String value;

        public GdtFileProblem() {
        }

        public GdtFileProblem(SEVERITY severity, String message, GdtField field, String value) {
            this.severity = severity;
            this.message = message;
            this.field = field;
            this.value = value;
        }

        public SEVERITY getSeverity() {
            return severity;
        }

        public void setSeverity(SEVERITY severity) {
            this.severity = severity;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public GdtField getField() {
            return field;
        }

        public void setField(GdtField field) {
            this.field = field;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
