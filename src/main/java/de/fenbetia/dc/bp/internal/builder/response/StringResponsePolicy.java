/*
 * Returns the characters between a start index (inclusive) and an end index (exclusive) of the
 * response, decoded with the platform default charset.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * interpretation of a string.
 * 
 */
public class StringResponsePolicy extends AbstractDeviceResponsePolicy<String> {

    /**
     * Both stay 0 with the no-argument constructor, so processInternal then returns an empty
     * string. A subclass can pass its own bounds to convert, as ReferenceTokenResponsePolicy does.
     */
    private int startPosition;
    private int endPosition;

    /**
     * create string response policy.
     * 
     * @param startPosition
     *            inclusive
     * @param endPosition
     *            exclusive
     */
    public StringResponsePolicy(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    /**
     * create string response policy.
     */
    public StringResponsePolicy() {
    }

    @Override
    public String processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        return convert(response, startPosition, endPosition);
    }

    protected String convert(byte[] response, int startPosition, int endPosition) {
        // The indices apply to the decoded characters. Bounds outside the string make substring
        // throw StringIndexOutOfBoundsException.
        return new String(response).substring(startPosition, endPosition);
    }
}
