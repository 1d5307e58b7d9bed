/*
 * Content of the GDT export lock file. FlowGdtService.exportGdtFile writes it as JSON and
 * exportState reads it back. It records which job and installation hold the lock, along with the
 * GDT file name and the report file name of that export. The no-argument constructor and setters
 * let the JSON mapper rebuild it from the file.
 */
package de.fenbetia.desktopclient.gdt;

public class GdtExportLock {

  private String jobId;
  private String installationId;

  private String exportGdtFileName;
  private String exportReportFileName;

  public GdtExportLock() {
  }

  public GdtExportLock(final String jobId, final String installationId, final String exportGdtFileName,
                       final String exportReportFileName) {
    this.jobId = jobId;
    this.installationId = installationId;
    this.exportGdtFileName = exportGdtFileName;
    this.exportReportFileName = exportReportFileName;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(final String jobId) {
    this.jobId = jobId;
  }

  public String getInstallationId() {
    return installationId;
  }

  public void setInstallationId(final String installationId) {
    this.installationId = installationId;
  }

  public String getExportGdtFileName() {
    return exportGdtFileName;
  }

  public void setExportGdtFileName(final String exportGdtFileName) {
    this.exportGdtFileName = exportGdtFileName;
  }

  public String getExportReportFileName() {
    return exportReportFileName;
  }

  public void setExportReportFileName(final String exportReportFileName) {
    this.exportReportFileName = exportReportFileName;
  }
}
