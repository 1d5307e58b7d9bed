package de.fenbetia.dc.commons.api;

/**
 * listener for listening to device related events
 */
@SuppressWarnings("UnusedDeclaration")
public interface IDeviceAndCableListener {

    /**
     * state hint
     */
    enum STATE_HINT {
        /** silent */
        SILENT,

        /** device detected related */
        DEVICE_DISCOVERED,

        /** standard */
        STANDARD
    }

    /**
     * error catch
     * @param event event related to this error
     * @param who connection raised error
     */
    void error(AbstractDeviceConnection.CommunicationExceptionEvent event, AbstractDeviceConnection who);

    /**
     * data was received
     *
     * @param event related data event (job id - device connection - return code)
     * @param who connection the data belongs to
     */
    void data(AbstractDeviceConnection.DataReceivedEvent event, AbstractDeviceConnection who);

    /**
     * device detected
     * @param who dc for device detection verification
     */
    void deviceDetected(AbstractDeviceConnection who);

    /**
     * device lost
     * @param who dc for device lost verification
     */
    void deviceConnectionLost(AbstractDeviceConnection who);

    /**
     * informative message, as example device was detected
     */
    void message(String msg, Object... parms);

    /**
     * cable state changed, called from cable controller
     */
    void cableStateChanged(String message,boolean state);

    /**
     * connection state changed
     * Use case: activate/deactivate gui elements, stop currently executed automation task
     * @param who dc
     * @param stateHint state hint for listener
     */
    void connectionStateChanged(AbstractDeviceConnection who, STATE_HINT stateHint);
}
