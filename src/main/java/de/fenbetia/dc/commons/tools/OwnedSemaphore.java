/*
 * A fair semaphore that records which string key last acquired a permit and refuses releases from
 * any other key, logging a warning instead of throwing.
 */
package de.fenbetia.dc.commons.tools;

import static org.slf4j.LoggerFactory.getLogger;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public class OwnedSemaphore extends Semaphore {

	private static final Logger LOGGER = getLogger(OwnedSemaphore.class);

	/**
	 * Set on each successful acquire and cleared on release; volatile so that a thread logging a
	 * timed-out attempt sees the current owner.
	 */
	private volatile String ownerKey;

	public OwnedSemaphore(final int permits) {
		super(permits, true);
	}

	public boolean tryAcquire(final String newOwnerKey, final long timeout, final TimeUnit unit) throws InterruptedException {
		LOGGER.debug("Trying to acquire owned semaphore for key {}", newOwnerKey);
		if (super.tryAcquire(timeout, unit)) {
			LOGGER.debug("Semaphore acquired for key {}", newOwnerKey);
			ownerKey = newOwnerKey;
			return true;
		} else {
			LOGGER.warn("Owned semaphore not acquired, timed out. Owner: {} requestdBy: {}", ownerKey, newOwnerKey);
			return false;
		}
	}

	public void release(final String requestingOwnerKey) {
		if (requestingOwnerKey == null || !requestingOwnerKey.equals(ownerKey)) {
			LOGGER.warn("Key {} is not the current owner (owner is {}).", requestingOwnerKey, ownerKey);
		} else if (availablePermits() == 1) {
			LOGGER.warn("Permit count limit reached. No release needed.");
		} else {
			LOGGER.debug("Owned semaphore released. {}", ownerKey);
			ownerKey = null;
			super.release();
		}
	}

}
