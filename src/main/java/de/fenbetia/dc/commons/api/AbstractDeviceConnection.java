package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.api.driver.Operation;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceAdapter;
import de.fenbetia.dc.commons.internal.IPhysicalPort;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Abstract AbstractDeviceConnection class.</p>
 *
 *
 */
public abstract class AbstractDeviceConnection<P extends IPhysicalPort, A extends IDeviceAdapter, I extends AbstractDeviceInformation> {
   private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDeviceConnection.class);


   // a unique identifier for this instance
   // this allows us to track and log limited objects like
   // connections or operations exactly.
   private final UUID uuid = UUID.randomUUID();

   /**
    * Field initializers run in textual order. This one must stay above the transaction manager,
    * which is given this instance; swapping them would hand it null.
    */
   private final ConnectionListenerSupport connectionListenerSupport =
         new ConnectionListenerSupport(this);
   private final ConnectionTransactionManager connectionTransactionManager =
         new ConnectionTransactionManager(connectionListenerSupport, this);

   /**
    * Set when the instance is created. Subclasses may reassign it.
    */
   protected Instant connectedAt = Instant.now();

   /**
    * Only wait4exec reads time through this clock. Instant.now() elsewhere also uses the system
    * UTC clock, so the two readings are comparable.
    */
   private final Clock clock = Clock.systemUTC();
   /**
    * You can use this to wait for a minimal duration (or longer) if two calls are in too close proximity of another
    *
    */
   protected Instant lastActivity = Instant.now();

   protected DeviceType.INTERFACE_TYPE connectionType;
   /**
    * The physical port (representation) that is opened or kept
    */
   protected Port<P> port;
   /**
    * This runs from a field initializer, before the subclass constructor and its field
    * initializers. Implementations must not depend on subclass state.
    */
   protected I deviceInformation = createDeviceInformation();
   /**
    * The protocol executer performing the commands
    */
   protected A adapter;

   /**
    * A simple tuple for represention USB/serial connections with their system ports IDs.
    *
    * @param <T>
    */
   public static class Port<T> {
      private T physicalPort;
      private String systemPath;

      public Port(T serialPort, String systemPath) {
         this.physicalPort = serialPort;
         this.systemPath = systemPath;
      }

      public T getPhysicalPort() {
         return physicalPort;
      }

      public String getSystemPath() {
         return systemPath;
      }

   }

   /**
    * Constructor.
    *
    * @param connectionType a {@link DeviceType.INTERFACE_TYPE} object
    * @param port           a {@link Port} object
    * @param adapter        a {@link IDeviceAdapter} object
    */
   protected AbstractDeviceConnection(DeviceType.INTERFACE_TYPE connectionType, Port<P> port, A adapter) {
      this.connectionType = connectionType;
      this.port = port;
      this.adapter = adapter;
   }

   /**
    * Creates the device information holding object for this connection.
    *
    * @return a {@link AbstractDeviceInformation} object.
    */
   public abstract I createDeviceInformation();

   /**
    * <p>addDataListener.</p>
    *
    * @param listener a {@link DataReceivedListener} object.
    */
   public void addDataListener(DataReceivedListener listener) {
      connectionListenerSupport.addDataListener(listener);
   }

   /**
    * <p>removeDataListener.</p>
    *
    * @param listener a {@link DataReceivedListener} object.
    */
   public void removeDataListener(DataReceivedListener listener) {
      connectionListenerSupport.removeDataListener(listener);
   }

   /**
    * <p>addErrorListener.</p>
    *
    * @param errorListener a {@link ErrorListener} object.
    */
   public void addErrorListener(ErrorListener errorListener) {
      connectionListenerSupport.addErrorListeners(errorListener);
   }

   /**
    * <p>addJobListener.</p>
    *
    * @param listener a {@link CommunicationJobListener} object.
    */
   public void addJobListener(CommunicationJobListener listener) {
      connectionListenerSupport.addJobListener(listener);
   }

   /**
    * <p>addConnectionStateListener.</p>
    *
    * @param listener a {@link ConnectionStateListener} object.
    */
   public void addConnectionStateListener(ConnectionStateListener listener) {
      connectionListenerSupport.addConnectionStateListener(listener);
   }

   /**
    * <p>removeErrorListener.</p>
    *
    * @param listener a {@link ErrorListener} object.
    */
   public void removeErrorListener(ErrorListener listener) {
      connectionListenerSupport.removeErrorListener(listener);
   }

   /**
    * <p>removeConnectionStateListener.</p>
    *
    * @param listener a {@link ConnectionStateListener} object.
    */
   public void removeConnectionStateListener(ConnectionStateListener listener) {
      connectionListenerSupport.removeConnectionStateListener(listener);
   }

   /**
    * <p>removeJobListener.</p>
    *
    * @param listener a {@link CommunicationJobListener} object.
    */
   public void removeJobListener(CommunicationJobListener listener) {
      connectionListenerSupport.removeJobListener(listener);
   }

   /**
    * <p>publishJobEvent.</p>
    *
    * @param type a {@link CommunicationJobListener.TYPE} object.
    * @param job  a {@link ICommunicationJob} object.
    */
   public void publishJobEvent(CommunicationJobListener.TYPE type, ICommunicationJob job) {
      connectionListenerSupport.publishJobEvent(type, job);
   }

   /**
    * Unlocks the connection in case of unexpected errors (e.g., thread errors).
    *
    * @param key to release the connection.
    * @see #execAsync(Callable, IDeviceAndCableListener.STATE_HINT)
    * @see #exec(Callable, IDeviceAndCableListener.STATE_HINT)
    */
   public void unlock(String key) {
      // The key must be the one used when the lock was acquired; it is handed on to the
      // owner-aware semaphore.
      connectionTransactionManager.release(key);
   }

   /**
    * Indicates whether the physical port this executer works with is used otherwise.
    *
    * @return whether a transaction currently holds the connection
    */
   public boolean busy() {
      // True while the single permit is held by anyone. The value may be stale as soon as it is
      // returned.
      return connectionTransactionManager.inTransaction();
   }

   /**
    * Blocks until at least 'minGap' has passed since the last tracked activity.
    * If such a time has already passed, it returns immediately.
    *
    * @param minGap
    */
   public void wait4exec(Duration minGap) {
      Instant now = Instant.now(clock);
      Duration sinceLast = Duration.between(lastActivity, now);
      // Example: minGap 200 ms, last activity 150 ms ago, so remaining is 50 ms and it sleeps 50
      // ms. If 300 ms have passed, remaining is negative and it returns at once.
      Duration remaining = minGap.minus(sinceLast);
      if (remaining.isPositive()) {
         try {
            LOGGER.trace("Consecutive commands are too close. Waiting {} ms",
                  remaining.toMillis());
            // toMillis truncates, so a gap of less than 1 ms sleeps 0 ms.
            Thread.sleep(remaining.toMillis());
         } catch (InterruptedException e) {
            // Restores the interrupt flag and returns early, possibly before the full gap has
            // passed.
            Thread.currentThread().interrupt();
            LOGGER.warn("Waiting for execution was interrupted", e);
         }
      }
   }

   /**
    * Requests the lock for this connection.
    *
    * @param key a unique calling specific identifier
    * @param timeOut timeout in seconds
    *
    * @return whether the lock was acquired.
    */
   public boolean requestLock(String key, int timeOut) {
      // The timeout is in seconds. Returns false on timeout or interruption. A successful caller
      // must call unlock with the same key.
      return connectionTransactionManager.tryAcquire(key, timeOut);
   }

   /**
    * <p>Setter for the field <code>deviceInformation</code>.</p>
    *
    * @param deviceInformation a I object.
    */
   public void setDeviceInformation(I deviceInformation) {
      // Replaces the instance that createDeviceInformation produced during construction.
      this.deviceInformation = deviceInformation;
   }

   /**
    * <p>Getter for the field <code>uuid</code>.</p>
    *
    * @return the uuid for the AbstractDeviceConnection instance.
    */
   public String getUuid() {
      // Random per instance and fixed for its lifetime.
      return uuid.toString();
   }

   /**
    * <p>Getter for the field <code>port</code>.</p>
    *
    * @return a {@link Port} object.
    */
   public Port<P> getPort() {
      return port;
   }

   /**
    * <p>adapter.</p>
    *
    * @return the adapter of this connection
    */
   public IDeviceAdapter getAdapter() {

      return adapter;
   }

   /**
    * <p>Getter for the field <code>connectedAt</code>.</p>
    *
    * @return a {@link Instant} object.
    */
   public Instant getConnectedAt() {
      return connectedAt;
   }

   /**
    * <p>Getter for the field <code>lastActivity</code>.</p>
    *
    * @return a {@link Instant} object.
    */
   public Instant getLastActivity() {
      return lastActivity;
   }

   /**
    * Sets lastActivity to now.
    */
   public void trackActivity() {
      // Reads Instant.now() rather than the clock field; both use the system UTC clock.
      lastActivity = Instant.now();
   }


   /**
    * <p>Execute a specific operation async. This complements the sync exec method.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link CommunicationState} object.
    */
   public <T> CommunicationState<T> execAsync(Callable<Object> operation, IDeviceAndCableListener.STATE_HINT hint) {
      // Runs exec on a pool thread. Lock failures and operation errors complete the returned
      // future exceptionally.
      return connectionTransactionManager.execAsync(operation, hint);
   }

   /**
    * <p>Execute a specific operation async. This complements the async/sync exec methods.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link Single} object.
    */
   public <T> Single<T> execAsyncSingle(Callable<T> operation, IDeviceAndCableListener.STATE_HINT hint) {
      return connectionTransactionManager.execAsyncSingle(operation, hint);
   }

   /**
    * <p>Execute a specific operation async. This complements the async/sync exec methods.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link Completable} object.
    */
   public <T> Completable execAsyncCompletable(Callable<T> operation, IDeviceAndCableListener.STATE_HINT hint) {
      // Only completion or failure is passed on; any produced value is dropped.
      return Completable.fromPublisher(connectionTransactionManager.execAsync2Flowable(operation, hint));
   }

   /**
    * <p>Execute a specific operation async. This complements the sync exec method.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link Flowable} object.
    */
   public <T> Flowable<T> execAsyncFlowable(Callable<Flowable<T>> operation, IDeviceAndCableListener.STATE_HINT hint) {
      // The lock is taken per subscription and released when the stream terminates or is
      // cancelled.
      return connectionTransactionManager.execAsyncFlowable(operation, hint);
   }

   /**
    * Uses {@link ConnectionTransactionManager} to handle the transaction.
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a T object.
    */
   public <T> T exec(Callable<T> operation, IDeviceAndCableListener.STATE_HINT hint) {
      // Waits up to DEFAULT_CONNECTION_LOCK_TIMEOUT (5 s) for the lock. Every failure, including a
      // lock timeout, is thrown as CommunicationException.
      return connectionTransactionManager.exec(operation, hint, ConnectionTransactionManager.DEFAULT_CONNECTION_LOCK_TIMEOUT);
   }

   /**
    * <p>open and initialize (ensure that the connection is "healthy") connection.</p>
    *
    * @param hint a {@link IDeviceAndCableListener.STATE_HINT} object.
    * @return a boolean.
    */
   public abstract boolean open(IDeviceAndCableListener.STATE_HINT hint);

   /**
    * Called after each granted transaction, once the lock has been released and the state change
    * published.
    */
   protected abstract void finalizeExecution();


   /**
    * This method actually sends the data to the listeners.
    *
    * @param type      a {@link String} object.
    * @param property  a {@link String} object.
    * @param data      a {@link Object} object.
    * @param operation a {@link de.fenbetia.dc.commons.api.driver.Operation} object.
    * @param duration  a long.
    */
   public void publishEvent(String type, String property, Object data, Operation operation, long duration) {
      connectionListenerSupport.publishEvent(type, property, data, operation, duration);
   }


   /**
    * <p>publishException.</p>
    *
    * @param e   a {@link CommunicationException} object.
    * @param job a {@link ICommunicationJob} object.
    */
   public void publishException(CommunicationException e, ICommunicationJob job) {
      connectionListenerSupport.publishException(e, job);
   }

   /**
    * <p>publishConnectionStateChanged.</p>
    *
    * @param hint a {@link IDeviceAndCableListener.STATE_HINT} object.
    */
   public void publishConnectionStateChanged(IDeviceAndCableListener.STATE_HINT hint) {
      connectionListenerSupport.publishConnectionStateChanged(hint);
   }

   /**
    * <p>Getter for the field <code>connectionType</code>.</p>
    *
    * @return a {@link DeviceType.INTERFACE_TYPE} object.
    */
   public DeviceType.INTERFACE_TYPE getConnectionType() {
      return connectionType;
   }

   /**
    * <p>Getter for the field <code>deviceInformation</code>.</p>
    *
    * @return a I object.
    */
   public I getDeviceInformation() {
      return deviceInformation;
   }

   /**
    * <p>Setter for the field <code>port</code>.</p>
    *
    * @param port a P object.
    */
   public void setPort(P port) {
      // Takes the system path from the port itself; a null port throws NullPointerException.
      this.port = new Port<P>(port, port.getSystemPortPath());
   }


   /**
    * Can be used to publish received data
    */
   public interface DataReceivedListener {
      /**
       * <p>data.</p>
       *
       * @param dataReceived a {@link DataReceivedEvent} object.
       * @param responder    a {@link AbstractDeviceConnection} object.
       */
      void data(DataReceivedEvent dataReceived, AbstractDeviceConnection responder);
   }


   /**
    * Registered listeners will be informed about any exception that occurred during the series of executed commands
    */
   public interface ErrorListener {
      /**
       * <p>error.</p>
       *
       * @param error     a {@link CommunicationExceptionEvent} object.
       * @param responder a {@link AbstractDeviceConnection} object.
       */
      void error(CommunicationExceptionEvent error, AbstractDeviceConnection responder);
   }


   /**
    * The CommunicationJob listeners only forward a job (and not the responder).
    */
   public interface CommunicationJobListener {
      /**
       * Callbacks run asynchronously, one task per listener and event, so events can arrive
       * concurrently and out of order.
       */
      void jobStarted(ICommunicationJob job);

      void message(ICommunicationJob job);

      void jobFinished(ICommunicationJob job);

      /**
       * The publisher maps START to jobStarted, STOP to jobFinished and ERROR to message.
       */
      enum TYPE {START, STOP, ERROR}
   }


   /**
    * This event is published whenever the connection state changed
    */
   public interface ConnectionStateListener {
      /**
       * Fired when a lock is granted and again after each granted transaction, carrying the
       * caller's hint.
       */
      void connectionStateChanged(AbstractDeviceConnection responder, IDeviceAndCableListener.STATE_HINT hint);
   }


   /**
    * Receivers of this event can inspect the executed job and the produced output
    */
   public static class DataReceivedEvent {
      /**
       * The fields have no setters, but the same instance and its data are shared by every
       * listener.
       */
      private String type;
      private String property;
      private Object data;
      private Operation operation;
      private long duration;


      public DataReceivedEvent(String type,
                               String property,
                               Object data,
                               Operation operation,
                               long duration) {

         this.type = type;
         this.property = property;
         this.data = data;
         this.operation = operation;
         this.duration = duration;
      }

      public String getType() {
         return type;
      }

      public String getProperty() {
         return property;
      }

      public Object getData() {
         return data;
      }

      public Operation getOperation() {
         return operation;
      }

      public long getDuration() {
         return duration;
      }
   }


   /**
    * This event is published if a communication exception occurs during
    * the execution of one of the commands.
    */
   public static class CommunicationExceptionEvent {
      /**
       * The job is null when a non-communication failure was wrapped.
       */
      private ICommunicationJob job;
      private CommunicationException exception;

      public CommunicationExceptionEvent(ICommunicationJob job, CommunicationException exception) {
         this.job = job;
         this.exception = exception;
      }

      public ICommunicationJob getJob() {
         return job;
      }

      public CommunicationException getException() {
         return exception;
      }
   }
}
