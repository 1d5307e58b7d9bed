/*
 * Base for device policies that pair an adapter type with an exam-settings type. It holds the
 * accepted job types, the shared FlowDeviceManager and an adapter that a subclass creates. The
 * injector runs init after construction, so every policy registers itself with the manager.
 */
package de.fenbetia.desktopclient.device.policy;

import de.fenbetia.dc.commons.internal.AbstractDeviceAdapter;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.ExamSettings;

import io.avaje.inject.PostConstruct;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDevicePolicy<T extends AbstractDeviceAdapter, E extends ExamSettings> implements IDevicePolicy<T, E> {
    protected final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Fixed at construction; supports answers purely by membership in this set.
     */
    protected Set<Job.JobType> supportedJobTypes;
    /**
     * Null until a subclass assigns it (IEMAbpmDevicePolicy does so in initAdapter), so adapter()
     * returns null before that.
     */
    protected T adapter;
    protected String manufacturer;

    protected final FlowDeviceManager manager;


    public AbstractDevicePolicy(FlowDeviceManager manager, Set<Job.JobType> supportedJobTypes) {
        this.manager = manager;
        this.supportedJobTypes = supportedJobTypes;
    }

    @PostConstruct
    public void init() {
       getManager().registerPolicy(this);
    }

    public FlowDeviceManager getManager() {
        return manager;
    }

    @Override
    public boolean supports(Job.JobType jobType) {
        boolean isSupported =  supportedJobTypes.contains(jobType);
        logger.debug("Test if {} supports {}: {}", this.getClass().getSimpleName(), jobType.toString(), isSupported);
        return isSupported;
    }

    @Override
    public T adapter() {
        return adapter;
    }


}
