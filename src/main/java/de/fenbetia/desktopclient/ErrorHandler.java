/*
 * RxJava error callback that logs only the throwable's message, so its stack trace and cause are
 * not written.
 */
package de.fenbetia.desktopclient;

import io.reactivex.rxjava3.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErrorHandler implements Consumer<Throwable> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorHandler.class);
    @Override
    public void accept(Throwable o) throws Throwable {
        LOGGER.error(o.getMessage());

    }
}
