/*
 * Requests one PWA measurement by index in a hashed frame. The data is built from two job
 * attributes, and the hashed parent masks and checksums it.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommandConversionPolicy;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class SinglePwaMeasurementConversionPolicy extends HashedCommandChecksumConversionPolicy implements ICommandConversionPolicy {


    public static final String CURRENT_MEASUREMENT_INDEX = "CURRENT_MEASUREMENT_INDEX";
    public static final String NO_PWA_MEASUREMENT_COUNTER = "NO_PWA_MEASUREMENT_COUNTER";


    public SinglePwaMeasurementConversionPolicy(Integer hashPosition) {
        super(hashPosition);
    }

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];

        // Both attributes must be set; a missing one throws NullPointerException when unboxed.
        int currentMeasurementIndex = (int) job.getJobAttribute(CURRENT_MEASUREMENT_INDEX);
        int noPwaCount = (int) job.getJobAttribute(NO_PWA_MEASUREMENT_COUNTER);

        // The index skips measurements without PWA. For example, index 300 with 40 such
        // measurements gives 260, sent big-endian as 0x01, 0x04.
        data[0] = (byte) (((currentMeasurementIndex - noPwaCount & 0xFFFF) >> 8));
        data[1] = (byte) ((currentMeasurementIndex - noPwaCount) & 0xFF);
        return super.convert(command, job, data);
    }

}
