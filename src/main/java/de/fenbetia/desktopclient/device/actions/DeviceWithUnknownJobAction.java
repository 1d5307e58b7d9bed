/*
 * Pairs a device with the ExamSettings of a job it holds, as the shared action "[Device] With
 * Unknown Job".
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.exam.ExamSettings;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to notify observers that the given device contains an unknown job
 */
@Action("[Device] With Unknown Job")
public class DeviceWithUnknownJobAction extends SharedAction {

    public ExamSettings examSettings;
    public Device device;

    public DeviceWithUnknownJobAction() {

    }

    /**
     * Exam settings are passed in place of a Job object, so handlers receive settings rather than
     * a job reference; both fields stay null with the no-argument constructor.
     */
    public DeviceWithUnknownJobAction(Device device, ExamSettings examSettings) {
        this.device = device;
        this.examSettings = examSettings;
    }
}
