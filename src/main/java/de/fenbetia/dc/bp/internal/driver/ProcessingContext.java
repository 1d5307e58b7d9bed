/*
 * Holds the mutable state of one measurement readout: the 1-based index of the record being
 * processed, a count of records without PWA data, the read job that PWA sub-jobs attach to, and
 * the connection used to publish events. Its two counters change only through the increment
 * methods.
 */
package de.fenbetia.dc.bp.internal.driver;

import de.fenbetia.dc.bp.internal.flow.CommunicationJob;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.internal.SerialDeviceConnection;

public class ProcessingContext {
    /**
     * Starts at 1 because record indexes are 1-based; the readout loop ends once it passes the
     * measurement count.
     */
    private Integer currentMeasurementIndex = 1;
    private Integer noPWACounter = 0;
    private CommunicationJob parent;
    private SerialDeviceConnection deviceConnection;

    public ProcessingContext(CommunicationJob parent, SerialDeviceConnection deviceConnection) {
        this.parent = parent;
        this.deviceConnection = deviceConnection;
    }

    public Integer getCurrentMeasurementIndex() {
        return currentMeasurementIndex;
    }

    public Integer getNoPWACounter() {
        return noPWACounter;
    }

    public CommunicationJob getParent() {
        return parent;
    }

    public AbstractDeviceConnection getDeviceConnection() {
        return deviceConnection;
    }

    public void incNoPwaCounter() {
        noPWACounter++;
    }

    public void incCurrentMeasurementIndex() {
        currentMeasurementIndex++;
    }
}
