/*
 * Embeddable holder for a job's GDT exchange state: a stage from the STAGE enum plus the import
 * and export file records. All three fields are @Transient, so JPA does not persist them and they
 * exist only in memory. A new instance starts at NOT_STARTED with both files null. Nothing here
 * enforces an order of stages, so callers move the stage by calling setStage directly.
 */
package de.fenbetia.desktopclient.model.gdt;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

@Embeddable
public class Gdt
{
    public enum STAGE
    {
        NOT_STARTED,
        FILE_IMPORTED,
        WAITING_FOR_EXAMINATION,
        READY_TO_EXPORT,
        EXPORT_QUEUED,
        EXPORTED,
        CONSUMED
    }

    @Transient
    private STAGE stage = STAGE.NOT_STARTED;
    @Transient
    private FlowGdtImportFile importFile;
    @Transient
    private FlowGdtExportFile exportFile;

    public STAGE getStage()
    {
        return stage;
    }

    public void setStage(STAGE stage)
    {
        this.stage = stage;
    }

    public FlowGdtImportFile getImportFile()
    {
        return importFile;
    }

    public void setImportFile(FlowGdtImportFile importFile)
    {
        this.importFile = importFile;
    }

    public FlowGdtExportFile getExportFile()
    {
        return exportFile;
    }

    public void setExportFile(FlowGdtExportFile exportFile)
    {
        this.exportFile = exportFile;
    }


    /**
     * Plain message holder with a package-private field, so classes in this package can set
     * message without the setter.
     */
    public static class GdtErrorState
    {
        String message;

        public String getMessage()
        {
            return message;
        }

        public void setMessage(String message)
        {
            this.message = message;
        }
    }
}
