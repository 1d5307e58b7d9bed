/*
 * Builds a filename with a MessageFormat pattern. The arguments are the operation name as {0} and
 * the command as an int as {1}, followed by one value per context attribute name, in the order
 * given, read from the job's attributes.
 */
package de.fenbetia.dc.bp.logging;

import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ContextAttributeFilenamePolicy implements IFilenamePolicy {
    private String[] contextAttributeNames;
    /**
     * Used by the varargs-only constructor. For example, operation X, command 5 and attribute
     * value 3 give OP_X_5-3.json; MessageFormat may add locale grouping to larger numbers.
     */
    private String messageFormat = "OP_{0}_{1}-{2}.json";

    public ContextAttributeFilenamePolicy(String messageFormat, String... contextAttributeNames) {
        this.contextAttributeNames = contextAttributeNames;
        this.messageFormat = messageFormat;
    }

    public ContextAttributeFilenamePolicy(String... contextAttributeNames) {
        this.contextAttributeNames = contextAttributeNames;
    }

    @Override
    public String decorate(ICommunicationJob job) {
        // List.of rejects null elements, so a null operation name throws a NullPointerException
        // here.
        List args = new ArrayList<>(List.of(job.getCommand().getOperation().getOperation(), job.getCommand().getCommandAsInt()));
        // A missing attribute becomes a null argument, which MessageFormat prints as "null".
        args.addAll(Arrays.stream(contextAttributeNames).map(attributeName -> job.getJobAttribute(attributeName)).collect( Collectors.toList()));
        return MessageFormat.format(messageFormat, args.toArray());
    }
}
