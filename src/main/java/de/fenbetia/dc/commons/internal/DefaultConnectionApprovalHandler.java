/*
 * Approval handler that returns true for every descriptor, so each newly discovered unwatched port
 * gets a port watch.
 */
package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;

/**
 * Always approves requested connections.
 */
public class DefaultConnectionApprovalHandler implements IConnectionApprovalHandler {

    @Override
    public boolean approve(ConnectionDescriptor descriptor) {
        return true;
    }
}
