/*
 * Action "[Job] Create From Gdt File" bundling a GDT record, patient data and a job type as inputs
 * for creating a job. The no-argument constructor plus setters offer a second way to fill it, and
 * the fields stay null until set.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.patient.PatientData;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Create From Gdt File")
public class JobCreateFromGdtFileAction extends SharedAction {

  private Gdt gdt;
  private PatientData patientData;
  /**
   * Stays null when the no-argument constructor is used and setJobType is never called.
   */
  private Job.JobType jobType;

  public JobCreateFromGdtFileAction() {}

  public JobCreateFromGdtFileAction(final Gdt gdt, final PatientData patientData, final Job.JobType jobType) {
    this.gdt = gdt;
    this.patientData = patientData;
    this.jobType = jobType;
  }

  public PatientData getPatientData() {
    return patientData;
  }

  public void setPatientData(final PatientData patientData) {
    this.patientData = patientData;
  }

  public Job.JobType getJobType() {
    return jobType;
  }

  public void setJobType(final Job.JobType jobType) {
    this.jobType = jobType;
  }

  public Gdt getGdt() {
    return gdt;
  }

  public void setGdt(final Gdt gdt) {
    this.gdt = gdt;
  }
}
