/*
 * Contract for a device policy: create and initialise its adapter, say whether it handles a job
 * type, turn a job with typed exam settings into a device job configuration, and return the
 * current adapter.
 */
package de.fenbetia.desktopclient.device.policy;

import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.internal.AbstractDeviceAdapter;
import de.fenbetia.dc.commons.internal.PlatformSupport;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.ExamSettings;

public interface IDevicePolicy<T extends AbstractDeviceAdapter, E extends ExamSettings> {

    T initAdapter() throws PlatformSupport.UnsupportedPlatformException;

    boolean supports(Job.JobType jobType);

    DeviceJobConfiguration jobConfig(Job<E> job);

    T adapter();

}
