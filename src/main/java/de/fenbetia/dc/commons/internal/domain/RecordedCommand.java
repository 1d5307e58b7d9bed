/*
 * Holds one recorded exchange: an operation name, the command and response bytes as int arrays,
 * and bookkeeping that is set afterwards through setters (follow-up record names, a hash index and
 * the command in hex). The no-argument constructor leaves every field except followUpRecords null
 * or zero.
 */
package de.fenbetia.dc.commons.internal.domain;

/**
 * A command and the device's response as recorded from a real session, replayed by the simulator.
 */
public class RecordedCommand {

    private String operation;
    private int[] commandAsArray;
    private int[] responseAsArray;
    /**
     * Starts as an empty array rather than null, so callers can iterate it without a check even
     * when nothing was set.
     */
    private String[] followUpRecords = new String[0];
    private int hashIndex;
    private String commandAsHex;

    public RecordedCommand() {
    }

    public RecordedCommand(String operation, int[] command, int[] response) {
        this.operation = operation;
        this.commandAsArray = command;
        this.responseAsArray = response;
    }

    public String getOperation() {
        return operation;
    }

    public int[] getCommandAsArray() {
        return commandAsArray;
    }

    public int[] getResponseAsArray() {
        return responseAsArray;
    }

    public String[] getFollowUpRecords() {
        return followUpRecords;
    }

    public void setFollowUpRecords(String[] followUpRecords) {
        this.followUpRecords = followUpRecords;
    }

    public int getHashIndex() {
        return hashIndex;
    }

    public void setHashIndex(int hashIndex) {
        this.hashIndex = hashIndex;
    }

    public String getCommandAsHex() {
        return commandAsHex;
    }

    public void setCommandAsHex(String commandAsHex) {
        this.commandAsHex = commandAsHex;
    }
}
