package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;
import de.fenbetia.dc.commons.tools.LoggerFactory;

/**
 * abstract interpreter for device data.
 * 
 * @param <T>
 *            the type of the conversion result
 */
public abstract class AbstractDeviceResponsePolicy<T> implements IDeviceResponsePolicy<T> {

    protected LoggerFactory.ExtendedLogger logger = LoggerFactory.getLogger(this.getClass());
    private int resultSize = ResponseConst.DEFAULT_RESPONSE_LENGTH;

    /**
     * create a abstract device response policy.
     * 
     */
    protected AbstractDeviceResponsePolicy(int resultSize) {
        this.resultSize = resultSize;
    }

    /**
     * create a abstract device response policy with a result size equal to the {@link ResponseConst#DEFAULT_RESPONSE_LENGTH default response length}.
     * 
     */
    protected AbstractDeviceResponsePolicy() {
    }

    /**
     * Final, so the command's validators always run before any subclass conversion, and a
     * validator that throws stops the conversion.
     */
    @Override
    public final T process(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        for (IResponseValidator v : command.getResponseValidators()) {
            v.validate(response, job);
        }
        // Both debug lines run on every response, including ones whose conversion yields null.
        logger.debug("Converting response {}", response);
        T res = processInternal(command, response, job);
        logger.debug("Conversion result: {}", res);
        return res;
    }

    /**
     * Stays at the default length of 26 unless the int constructor was used.
     */
    @Override
    public Integer getResultSize() {
        return resultSize;
    }

    protected abstract T processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException;

    /**
     * Masks to an unsigned value in 0..255, so byte 0xFF gives 255 instead of -1.
     */
    protected int convert(byte value) {
        return value & 0xFF;
    }
}
