/*
 * Extends GdtFile as an embeddable value that records which installation imported the file. The
 * Path constructor passes the file location to GdtFile, and the no-argument constructor serves
 * JPA, which instantiates embeddables reflectively.
 */
package de.fenbetia.desktopclient.model.gdt;

import de.fenbetia.gdt.GdtFile;

import jakarta.persistence.Embeddable;

import java.nio.file.Path;

@Embeddable
public class FlowGdtImportFile extends GdtFile
{
    private String importedByInstallation;

    public FlowGdtImportFile()
    {
    }

    public FlowGdtImportFile(Path fqp)
    {
        super(fqp);
    }

    public String getImportedByInstallation()
    {
        return importedByInstallation;
    }

    public void setImportedByInstallation(String importedByInstallation)
    {
        this.importedByInstallation = importedByInstallation;
    }
}
