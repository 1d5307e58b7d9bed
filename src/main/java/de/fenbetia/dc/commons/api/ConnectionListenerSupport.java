package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.api.driver.Operation;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Every notification goes out through CompletableFuture.runAsync, so publishers never wait for
 * listeners. A listener exception ends in its own future and is not passed back to the publisher.
 */
public class ConnectionListenerSupport {

   private final AbstractDeviceConnection connection;

   /**
    * Synchronized wrappers, so add and remove may be called from any thread.
    */
   protected List<AbstractDeviceConnection.DataReceivedListener> dataListeners = Collections.synchronizedList(new ArrayList<>());
   protected List<AbstractDeviceConnection.ErrorListener> errorListeners = Collections.synchronizedList(new ArrayList<>());

   protected List<AbstractDeviceConnection.ConnectionStateListener> connectionStateListeners = Collections.synchronizedList(new ArrayList<>());
   protected List<AbstractDeviceConnection.CommunicationJobListener> jobListeners = Collections.synchronizedList(new ArrayList<>());

   /**
    * <p>Constructor for ConnectionListenerSupport.</p>
    *
    * @param connection a {@link AbstractDeviceConnection} object.
    */
   public ConnectionListenerSupport(AbstractDeviceConnection connection) {
      this.connection = connection;
   }

   /**
    * <p>publishJobEvent.</p>
    *
    * @param type a {@link AbstractDeviceConnection.CommunicationJobListener.TYPE} object.
    * @param job  a {@link ICommunicationJob} object.
    */
   public void publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE type, ICommunicationJob job) {
      // One async task per listener: listeners of a single event may run concurrently, in any
      // order relative to each other and to earlier events.
      jobListeners.stream().forEach(l -> CompletableFuture.runAsync(() -> {
         // A null type throws inside the task, not in the publisher.
         switch (type) {
            case STOP:
               l.jobFinished(job);
               break;
            // ERROR events go to message(), since the job listener has no error callback.
            case ERROR:
               l.message(job);
               break;
            case START:
               l.jobStarted(job);
               break;
         }
      }));
   }

   /**
    * This method actually sends the data to the listeners.
    *
    * @param type      a {@link String} object.
    * @param property  a {@link String} object.
    * @param data      a {@link Object} object.
    * @param operation a {@link Operation} object.
    * @param duration  a long.
    */
   public void publishEvent(String type, String property, Object data, Operation operation, long duration) {
      AbstractDeviceConnection.DataReceivedEvent event = new AbstractDeviceConnection.DataReceivedEvent(type, property, data, operation, duration);
      // Every data listener receives the same event object.
      dataListeners.stream().forEach(listener -> CompletableFuture.runAsync(() -> listener.data(event, connection)));
   }


   /**
    * <p>publishException.</p>
    *
    * @param e   a {@link CommunicationException} object.
    * @param job a {@link ICommunicationJob} object.
    */
   public void publishException(CommunicationException e, ICommunicationJob job) {
      AbstractDeviceConnection.CommunicationExceptionEvent event = new AbstractDeviceConnection.CommunicationExceptionEvent(job, e);
      // The job may be null for wrapped non-communication failures.
      errorListeners.stream().forEach(l -> CompletableFuture.runAsync(() -> l.error(event, connection)));
   }

   /**
    * <p>publishConnectionStateChanged.</p>
    *
    * @param hint a {@link IDeviceAndCableListener.STATE_HINT} object.
    */
   public void publishConnectionStateChanged(IDeviceAndCableListener.STATE_HINT hint) {
      connectionStateListeners
            .stream().forEach(l -> CompletableFuture.runAsync(() -> l.connectionStateChanged(connection, hint)));
   }

   /**
    * <p>addDataListener.</p>
    *
    * @param listener a {@link AbstractDeviceConnection.DataReceivedListener} object.
    */
   public void addDataListener(AbstractDeviceConnection.DataReceivedListener listener) {
      // There is no duplicate check. A listener added twice is notified twice, and one remove
      // drops only one registration.
      dataListeners.add(listener);
   }

   /**
    * <p>removeDataListener.</p>
    *
    * @param listener a {@link AbstractDeviceConnection.DataReceivedListener} object.
    * @return a boolean.
    */
   public boolean removeDataListener(AbstractDeviceConnection.DataReceivedListener listener) {
      return dataListeners.remove(listener);
   }

   /**
    * <p>addErrorListeners.</p>
    *
    * @param errorListener a {@link AbstractDeviceConnection.ErrorListener} object.
    */
   public void addErrorListeners(AbstractDeviceConnection.ErrorListener errorListener) {
      errorListeners.add(errorListener);
   }

   /**
    * <p>addJobListener.</p>
    *
    * @param listener a {@link AbstractDeviceConnection.CommunicationJobListener} object.
    */
   public void addJobListener(AbstractDeviceConnection.CommunicationJobListener listener) {
      jobListeners.add(listener);
   }

   /**
    * <p>addConnectionStateListener.</p>
    *
    * @param listener a {@link AbstractDeviceConnection.ConnectionStateListener} object.
    */
   public void addConnectionStateListener(AbstractDeviceConnection.ConnectionStateListener listener) {
      connectionStateListeners.add(listener);
   }

   public boolean removeErrorListener(AbstractDeviceConnection.ErrorListener listener) {
      return errorListeners.remove(listener);
   }

   public boolean removeConnectionStateListener(AbstractDeviceConnection.ConnectionStateListener listener) {
      return connectionStateListeners.remove(listener);
   }

   public boolean removeJobListener(AbstractDeviceConnection.CommunicationJobListener listener) {
      return jobListeners.remove(listener);
   }
}
