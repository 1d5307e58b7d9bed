package de.fenbetia.dc.commons.api;

/**
 * <p>CommunicationState class.</p>
 *
 *
 */
public class CommunicationState<T> {


   /**
    * Raw type, so the connection's type parameters are not checked here.
    */
   private AbstractDeviceConnection deviceConnection;
   /**
    * The future response to the executed operation
    */
   private FutureResult<T> response;

   /**
    * <p>Constructor for CommunicationState.</p>
    *
    * @param deviceConnection a {@link AbstractDeviceConnection} object.
    */
   public CommunicationState(AbstractDeviceConnection deviceConnection) {
      this.deviceConnection = deviceConnection;
   }

   /**
    * <p>Getter for the field <code>response</code>.</p>
    *
    * @return a {@link FutureResult} object.
    */
   public FutureResult<T> getResponse() {
      // Null until setResponse is called. execAsync sets it before returning the state.
      return response;
   }

   /**
    * <p>Setter for the field <code>response</code>.</p>
    *
    * @param response a {@link FutureResult} object.
    */
   public void setResponse(FutureResult<T> response) {
      this.response = response;
   }

   /**
    * <p>Getter for the field <code>deviceConnection</code>.</p>
    *
    * @return a {@link AbstractDeviceConnection} object.
    */
   public AbstractDeviceConnection getDeviceConnection() {
      return deviceConnection;
   }
}
