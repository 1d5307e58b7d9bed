package de.fenbetia.gdt;

/**
 * Where GDT files are exchanged with the practice software, and how they are encoded.
 */
public class GdtSettings {

    private String importDirectory;
    private String exportDirectory;
    private String importFileName;
    private String exportFileName;
    /** name of the character set of the files, e.g. {@code IBM437} (GDT field 9206 = 2) */
    private String encoding = "IBM437";
    /** written in place of a character the encoding cannot hold */
    private String encodingProblemSubstitution = "?";

    public String getImportDirectory() {
        return importDirectory;
    }

    public void setImportDirectory(String importDirectory) {
        this.importDirectory = importDirectory;
    }

    public String getExportDirectory() {
        return exportDirectory;
    }

    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }

    public String getImportFileName() {
        return importFileName;
    }

    public void setImportFileName(String importFileName) {
        this.importFileName = importFileName;
    }

    public String getExportFileName() {
        return exportFileName;
    }

    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getEncodingProblemSubstitution() {
        return encodingProblemSubstitution;
    }

    public void setEncodingProblemSubstitution(String encodingProblemSubstitution) {
        this.encodingProblemSubstitution = encodingProblemSubstitution;
    }
}
