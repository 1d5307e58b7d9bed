/*
 * Extends GdtFile as an embeddable value with three export-tracking values: which installation
 * performed the latest export, when it was performed, and when the exported file was consumed.
 * Only plain getters and setters are present, so all three stay null until a caller sets them, and
 * nothing checks their order or consistency.
 */
package de.fenbetia.desktopclient.model.gdt;

import de.fenbetia.gdt.GdtFile;

import jakarta.persistence.Embeddable;

import java.time.LocalDateTime;

@Embeddable
public class FlowGdtExportFile extends GdtFile
{
    private String latestExportInstallationId;
    private LocalDateTime latestExportPerformedAt;
    /**
     * No code here relates this timestamp to latestExportPerformedAt, so a consumption time
     * earlier than the export time is accepted as given.
     */
    private LocalDateTime exportFileConsumedAt;

    public String getLatestExportInstallationId()
    {
        return latestExportInstallationId;
    }

    public void setLatestExportInstallationId(String latestExportInstallationId)
    {
        this.latestExportInstallationId = latestExportInstallationId;
    }

    public LocalDateTime getLatestExportPerformedAt()
    {
        return latestExportPerformedAt;
    }

    public void setLatestExportPerformedAt(LocalDateTime latestExportPerformedAt)
    {
        this.latestExportPerformedAt = latestExportPerformedAt;
    }

    public LocalDateTime getExportFileConsumedAt()
    {
        return exportFileConsumedAt;
    }

    public void setExportFileConsumedAt(LocalDateTime exportFileConsumedAt)
    {
        this.exportFileConsumedAt = exportFileConsumedAt;
    }
}
