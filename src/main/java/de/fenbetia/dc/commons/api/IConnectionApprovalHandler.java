package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.internal.IPhysicalPort;

/**
 * approval handler
 * Enables to interact with the connection provider and to apply rules to a connection - if the
 * port should be connected to dc communication or not
 *
 * Use cases:
 *  - create customer approval rules based on system path
 *  - create blocking list
 */
public interface IConnectionApprovalHandler<P extends IPhysicalPort> {

    /**
     * decision maker about the connection of the described port
     * @param connectionDescriptor descriptor of the port
     * @return true connects, otherwise it is ignored
     */
    boolean approve(ConnectionDescriptor<P> connectionDescriptor);

    /**
     * connection descriptor
     */
    class ConnectionDescriptor<P extends IPhysicalPort> {

        /** connector identifier */
        private String identifier;

        /** system path */
        private String systemPath;

        /** connector */
        private P connector;

        /**
         * ctor
         * @param identifier connector identifier
         * @param systemPath system path
         * @param connector connector
         */
        public ConnectionDescriptor(String identifier, String systemPath, P connector) {
            // All three values are stored as given, with no null checks. Without setters, a
            // descriptor cannot change after construction.
            this.identifier = identifier;
            this.connector = connector;
            this.systemPath = systemPath;
        }

        /**
         * @return port identifier - system path or tty number
         */
        public String getIdentifier() {
            return identifier;
        }

        /**
         * @return system path path
         */
        public String getSystemPath() {
            return systemPath;
        }

        /**
         * @return related connector
         */
        public P getConnector() {
            return connector;
        }
    }
}
