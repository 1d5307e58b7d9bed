package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * future result - wrapper
 */
public class FutureResult<T> implements Future<T> {

    /**
     * result job itself
     *
     * warning: may cause problems if set from the outside
     */
    private ICommunicationJob job;

    /** future */
    private CompletableFuture<T> future;

    /**
     * ctor
     * @param future related completable future
     */
    public FutureResult(CompletableFuture<T> future) {
        this.future = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public T get() throws CommunicationException {
        try {
            // Only ExecutionException and InterruptedException are converted here. A
            // CancellationException from a cancelled future passes through unchanged.
            return future.get();
        } catch (ExecutionException e) {
            throw handle(e);
        } catch (InterruptedException e) {
            // The interrupt flag is restored before converting, so callers further up can still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw handle(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws CommunicationException {
        try {
            return future.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw handle(e);
        } catch (Exception e) {
            throw handle(e);
        }
    }

    /**
     * returns the exception if it is a communication exception, otherwise throws the wrapped
     * communication exception or a new general one
     * @param e exception to handle
     * @return the given communication exception
     */
    public CommunicationException handle(Exception e) {
        // This only returns when e itself is a CommunicationException and otherwise throws, so
        // "throw handle(e)" ends the call either way. With no throws clause,
        // CommunicationException must be unchecked.
        if (e instanceof CommunicationException) {
            return (CommunicationException) e;
        } else if (e.getCause() instanceof CommunicationException) {
            // The job's own exception is rethrown as is, without the ExecutionException wrapper.
            throw (CommunicationException) e.getCause();
        } else {
            throw new CommunicationException(CommunicationException.ERROR.GENERAL_UNKNOWN_ERROR, e.getMessage(), e);
        }
    }

    /**
     * @param future future to wrap
     * @param <T> result type
     * @return wrapping future result
     */
    public static <T> FutureResult<T> wrap(CompletableFuture<T> future) {
        return new FutureResult<>(future);
    }

    public ICommunicationJob getJob() {
        return job;
    }

    /**
     * warning: may cause problems if set from the outside
     * @param job related job to this future
     */
    public void setJob(ICommunicationJob job) {
        // No method of this class reads job.
        this.job = job;
    }
}
