/*
 * Action "[Job] Create From Measurements" carrying a device and exam settings in public fields;
 * the constructor takes the device first and examSettings second, the reverse of the field order.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.exam.ExamSettings;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Create From Measurements")
public class JobCreateFromMeasurementsAction extends SharedAction {

  public ExamSettings examSettings;
  public Device device;

  public JobCreateFromMeasurementsAction() {
  }

  public JobCreateFromMeasurementsAction(Device device, ExamSettings examSettings) {
    this.device = device;
    this.examSettings = examSettings;
  }
}
