package de.fenbetia.dc.bp.internal.flow;

import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by a job, its sub jobs and the hash and sync jobs it spawns. The history list is never
 * trimmed.
 */
public class CommandExecutionContext {

    private List<CommunicationJob> jobHistory = new ArrayList<>();
    private IEMMobDeviceConnection deviceConnection;

    public CommandExecutionContext(IEMMobDeviceConnection deviceConnection) {
        this.deviceConnection = deviceConnection;
    }

    /**
     * Shall be called by {@link CommunicationJob#stop()}.
     * Adds the job to the history of executed jobs.
     */
    public void stopJob(CommunicationJob job) {
        this.jobHistory.add(job);
    }

    public IEMMobDeviceConnection getDeviceConnection() {
        return deviceConnection;
    }
}
