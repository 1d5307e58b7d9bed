package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.tools.OwnedSemaphore;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives one operation at a time use of a connection. Sequence: acquire, publish state, open, run,
 * release, publish state, finalizeExecution.
 */
public class ConnectionTransactionManager {

   /**
    * Seconds, since it is passed to tryAcquire with TimeUnit.SECONDS.
    */
   public static final int DEFAULT_CONNECTION_LOCK_TIMEOUT = 5;
   private final static Logger LOGGER = LoggerFactory.getLogger(ConnectionTransactionManager.class);

   /**
    * One permit, keyed by a per-call owner string.
    */
   protected final OwnedSemaphore portInUse = new OwnedSemaphore(1);

   private final ConnectionListenerSupport connectionListenerSupport;
   private final AbstractDeviceConnection connection;

   /**
    * <p>Constructor for ConnectionTransactionManager.</p>
    *
    * @param connectionListenerSupport a {@link de.fenbetia.dc.commons.api.ConnectionListenerSupport} object.
    * @param connection                a {@link de.fenbetia.dc.commons.api.AbstractDeviceConnection} object.
    */
   public ConnectionTransactionManager(ConnectionListenerSupport connectionListenerSupport, AbstractDeviceConnection connection) {

      this.connectionListenerSupport = connectionListenerSupport;
      this.connection = connection;
   }

   /**
    * <p>Execute a specific operation async. This complements the sync exec method.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link CommunicationState} object.
    */
   public <T> CommunicationState<T> execAsync(Callable<Object> operation, IDeviceAndCableListener.STATE_HINT hint) {

      CommunicationState state = new CommunicationState(connection);
      // supplyAsync runs exec on a pool thread, so the caller never blocks on the lock.
      state.setResponse(FutureResult.wrap(CompletableFuture
            .supplyAsync(() -> exec(operation, hint, DEFAULT_CONNECTION_LOCK_TIMEOUT))
            .exceptionally(e -> {
               LOGGER.error("Exception: ", e);
               // e is normally a CompletionException wrapping what exec threw. Rethrowing keeps
               // the returned future failed.
               if (e instanceof Exception) {
                  throw (RuntimeException) e;
               }
               return null;
            })));
      return state;
   }

   /**
    * <p>Execute a specific operation async. This complements the sync exec method.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link Flowable} object.
    */
   protected <T> Flowable<T> execAsync2Flowable(Callable<T> operation, IDeviceAndCableListener.STATE_HINT hint) {

      return Flowable.just(exec(operation, hint, DEFAULT_CONNECTION_LOCK_TIMEOUT)).doOnError(e -> {
         LOGGER.error("Exception within execAsyncFlowable: ", e);
         if (e instanceof Exception) {
            throw e;
         }
      });
   }

   /**
    * <p>Execute a specific operation async. This complements the sync exec method.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link Single} object.
    */
   public <T> Single<T> execAsyncSingle(Callable<T> operation, IDeviceAndCableListener.STATE_HINT hint) {

      return execAsync2Flowable(operation, hint).firstOrError();
   }

   /**
    * <p>Execute a specific operation async. This complements the sync exec method.</p>
    *
    * @param operation a {@link Callable} object.
    * @param <T>       a T object.
    * @return a {@link Flowable} object.
    */
   public <T> Flowable<T> execAsyncFlowable(Callable<Flowable<T>> operation, IDeviceAndCableListener.STATE_HINT hint) {

      // defer makes the lock acquisition and operation.call() happen per subscription, each with
      // its own owner ID.
      return Flowable.defer(() -> {
         String ownerID = this.getClass().getSimpleName() + "_execAsyncFlowable_" + UUID.randomUUID().toString();
         boolean granted = false;
         Flowable<T> flowable;
         try {
            granted = prepareTransaction(ownerID, DEFAULT_CONNECTION_LOCK_TIMEOUT, hint);
            flowable = operation.call();
         } catch (Exception e) {
            cleanUpTransaction(operation.toString(), ownerID);
            if (granted) {
               finalizeGrantedTransaction(hint);
            }
            throw handleException(e, hint);
         }
         return flowable.doOnError(error -> {
            throw handleException(error, hint);
         }).doFinally(() -> {
            cleanUpTransaction(operation.toString(), ownerID);
            // No granted check is needed here: this path is reached only after prepareTransaction
            // returned, which means the lock was acquired.
            finalizeGrantedTransaction(hint);
         });
      }).subscribeOn(Schedulers.single());
   }

   /**
    * Executes the given operation while holding the {@link #portInUse} semaphore.
    * This ensures that only one call is active at a given time.
    *
    * @param operation to execute.
    * @param <T>       a T object.
    * @return a T object.
    */
   public <T> T exec(Callable<T> operation, IDeviceAndCableListener.STATE_HINT hint, int lockTimeout) {

      // granted is set only when prepareTransaction returns. If open() throws, the permit is still
      // released in finally, but finalizeExecution is skipped.
      boolean granted = false;
      String ownerID = this.getClass().getSimpleName() + "_exec_" + UUID.randomUUID();
      try {
         granted = prepareTransaction(ownerID, lockTimeout, hint);
         LOGGER.debug("Execute operation: {}", operation);
         T o = operation.call();
         LOGGER.debug("Execute operation finished: {}", operation);
         return o;
      } catch (Exception e) {
         // Every failure reaches the caller as a CommunicationException.
         throw handleException(e, hint);
      } finally {
         // Release happens before finalizeGrantedTransaction, so finalizeExecution runs without
         // holding the lock.
         cleanUpTransaction(operation.toString(), ownerID);
         if (granted) {
            finalizeGrantedTransaction(hint);
         }
      }
   }

   private boolean prepareTransaction(String ownerID, int lockTimeout, IDeviceAndCableListener.STATE_HINT hint) {

      // False on timeout or interruption; both lead to the same CommunicationException.
      boolean granted = tryAcquire(ownerID, lockTimeout);
      if (!granted) {
         throw new CommunicationException(CommunicationException.ERROR.COMMUNICATION_GENERAL_ERROR, "Could not acquire lock for connection. Aborting.");
      }

      // Listeners are notified before open() runs, with the caller's hint.
      connectionListenerSupport.publishConnectionStateChanged(hint);

      // Ensure the connection is open before the operation runs.
      connection.open(hint);
      return granted;
   }

   private CommunicationException handleException(Throwable e, IDeviceAndCableListener.STATE_HINT hint) {

      if (e instanceof CommunicationException ce) {
         // SILENT suppresses the error listeners only; the exception is still returned to be
         // thrown.
         if (hint != IDeviceAndCableListener.STATE_HINT.SILENT) {
            connectionListenerSupport.publishException(ce, ce.getJob());
         }
         return ce;
      }
      // Other failures are wrapped as GENERAL_UNKNOWN_ERROR with the original as the cause and
      // published without a job.
      var communicationException = new CommunicationException(CommunicationException.ERROR.GENERAL_UNKNOWN_ERROR, e.getMessage(), e);
      if (hint != IDeviceAndCableListener.STATE_HINT.SILENT) {
         connectionListenerSupport.publishException(communicationException, null);
      }
      return communicationException;
   }

   private void cleanUpTransaction(String operation, String ownerID) {

      LOGGER.debug("Execute operation finally: {}", operation);
      LOGGER.debug("Cleaning up: {}", operation);
      release(ownerID);
   }

   private void finalizeGrantedTransaction(IDeviceAndCableListener.STATE_HINT hint) {

      connectionListenerSupport.publishConnectionStateChanged(hint);
      connection.finalizeExecution();
   }

   /**
    * Indicates whether the physical port this executer works with is used otherwise.
    *
    * @return true if no permit of {@link #portInUse} is available
    */
   public boolean inTransaction() {
      // True whoever holds the permit. A snapshot only.
      return portInUse.availablePermits() == 0;
   }

   /**
    * Releases the connection for the given owner key.
    *
    * @param key the owner key used when acquiring the connection
    */
   public void release(String key) {
      portInUse.release(key);

   }

   /**
    * Tries to acquire the connection exclusively.
    *
    * @param key     the owner key to hand to the semaphore
    * @param timeOut timeout in seconds
    *
    * @return true if the lock was acquired, otherwise false
    */
   public boolean tryAcquire(String key, int timeOut) {
      try {
         // Example: a timeout of 5 waits up to five seconds for the permit.
         return portInUse.tryAcquire(key, timeOut, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
         LOGGER.error("Thread interrupted.");
         // Restores the interrupt flag and reports the lock as not acquired.
         Thread.currentThread().interrupt();
         return false;
      }
   }
}
