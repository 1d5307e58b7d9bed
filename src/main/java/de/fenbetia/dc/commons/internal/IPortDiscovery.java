package de.fenbetia.dc.commons.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the physical ports present now.
 *
 * @param <P> port type
 */
public interface IPortDiscovery<P extends IPhysicalPort> {

    DiscoveryResult<P> discover();

    /**
     * @param now    the ports present now by their system path
     * @param before the ports of the last discovery
     * @return all present ports and the system paths of the ports gone since the last discovery
     */
    default DiscoveryResult<P> delta(Map<String, ? extends P> now, List<P> before) {
        List<String> removed = new ArrayList<>();
        before.stream()
                .map(IPhysicalPort::getSystemPortPath)
                .filter(path -> !now.containsKey(path))
                .forEach(removed::add);
        return new DiscoveryResult<>(new ArrayList<>(now.values()), removed);
    }

    class DiscoveryResult<P extends IPhysicalPort> {

        private List<P> ports;
        private List<String> removedPorts;

        public DiscoveryResult(List<P> ports, List<String> removedPorts) {
            this.ports = ports;
            this.removedPorts = removedPorts;
        }

        public List<P> getPorts() {
            return ports;
        }

        public List<String> getRemovedPorts() {
            return removedPorts;
        }
    }
}
