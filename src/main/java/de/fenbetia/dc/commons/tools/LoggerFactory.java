/*
 * Wraps each slf4j logger in a dynamic proxy that implements ExtendedLogger, so callers get the
 * usual logging methods plus logBlock and file. The proxy dispatches on the method name. The two
 * extension methods go to a LoggerExtension built around the same logger, and every other call is
 * invoked reflectively on the slf4j logger.
 */
package de.fenbetia.dc.commons.tools;

import de.fenbetia.dc.bp.logging.LoggerExtension;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.slf4j.Logger;

/**
 * Hands out slf4j loggers extended by the device layer's block logging and command recording ({@link LoggerExtension}).
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static ExtendedLogger getLogger(Class<?> clazz) {
        Logger logger = org.slf4j.LoggerFactory.getLogger(clazz);
        LoggerExtension extension = new LoggerExtension(logger);
        return (ExtendedLogger) Proxy.newProxyInstance(ExtendedLogger.class.getClassLoader(), new Class<?>[]{ExtendedLogger.class},
                (proxy, method, args) -> switch (method.getName()) {
                    // With a job argument, the message is prefixed by the system path of the job's
                    // port and an @, giving path@message.
                    case "logBlock" -> args.length == 2
                            ? extension.logBlock((String) args[0], (byte[]) args[1])
                            : extension.logBlock(((ICommunicationJob) args[2]).getConnection().getPort().getSystemPath() + "@" + args[0], (byte[]) args[1]);
                    case "file" -> {
                        extension.file((ICommunicationJob) args[0]);
                        yield null;
                    }
                    default -> {
                        try {
                            yield method.invoke(logger, args);
                        } catch (InvocationTargetException e) {
                            // Unwrapping rethrows the logger's own exception instead of the
                            // reflective wrapper, so callers see what slf4j threw.
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * An slf4j logger that also logs byte blocks and records executed commands.
     */
    public interface ExtendedLogger extends Logger {

        String logBlock(String message, byte[] block);

        String logBlock(String message, byte[] block, ICommunicationJob job);

        void file(ICommunicationJob job);
    }
}
