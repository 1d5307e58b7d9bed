/*
 * ABPM policy that accepts only the "job.type.abpm" job type, creates and initialises an
 * IEMBPV1Adapter on demand, and hands job conversion to a JobToABPMConfigurationConverter.
 */
package de.fenbetia.desktopclient.device.policy;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.internal.PlatformSupport;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;

import jakarta.inject.Singleton;

import java.util.Set;

@Singleton
public class IEMAbpmDevicePolicy extends AbstractDevicePolicy<IEMBPV1Adapter, AbpmExamSettings> {
    /**
     * Positions in the device protocol's interval list: the converter writes the first awake
     * interval at index 0 and the sleep interval at index 3, and reads them back from the same
     * places.
     */
    public static final int AWAKE_INTERVAL_INDEX = 0;
    public static final int SLEEP_INTERVAL_INDEX = 3;

    private final JobToABPMConfigurationConverter converter;

    public IEMAbpmDevicePolicy(FlowDeviceManager manager) {
        super(manager, Set.of(Job.JobType.get("job.type.abpm")));
        this.converter = new JobToABPMConfigurationConverter();
    }

    @Override
    public IEMBPV1Adapter initAdapter() throws PlatformSupport.UnsupportedPlatformException {
        logger.info("Initializing IEMBPV1Adapter");
        // Each call replaces the stored adapter with a new one built from the manager and its
        // connection approval handler; init runs before it is returned.
        adapter = new IEMBPV1Adapter(manager, manager.getConnectionApprovalHandler());
        adapter.init();
        return adapter;
    }

    @Override
    public DeviceJobConfiguration jobConfig(Job job) {
        return converter.convertToDeviceModel(job);
    }

}
