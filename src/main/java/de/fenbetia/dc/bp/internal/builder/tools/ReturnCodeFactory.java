/*
 * Loads return-code policies from JSON classpath resources, caching each one by key, and resolves
 * numeric codes to ReturnCode objects for a device profile. A policy has to be loaded before codes
 * are resolved against it. get reads the cache directly and never loads anything.
 */
package de.fenbetia.dc.bp.internal.builder.tools;

import de.fenbetia.dc.bp.internal.ObjectMapperFactory;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.domain.ReturnCode;
import de.fenbetia.dc.commons.api.driver.v1.IStandardDriver;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Return code factory loads return code policies and resolves return codes.
 *
 */
public final class ReturnCodeFactory {

    /**
     * Unknown codes at or above this value are treated as PWA codes.
     */
    public static final int PWA_MEASUREMENTS_RETURN_CODES = 130;
    /**
     * Created on first call to getInstance and shared afterwards, so the policy cache lives for
     * the whole process.
     */
    private static ReturnCodeFactory instance;
    private static final Logger LOGGER = LoggerFactory.getLogger(ReturnCodeFactory.class);
    /**
     * Maps a policy key to its parsed policy. Entries are added only by load.
     */
    private Map<String, ReturnCodePolicy> policies;

    /**
     * Default private constructor to prevent instantiation.
     */
    private ReturnCodeFactory() {
        policies = new HashMap<>();
    }

    /**
     * Returns the single instance.
     *
     * @return The single instance of the return codes.
     */
    public static ReturnCodeFactory getInstance() {
        if (instance == null) {
            instance = new ReturnCodeFactory();
        }
        return instance;
    }

    /**
     * Returns the requested policy based on given key, loading it on first request.
     *
     * @param key The key to identify the return codes.
     * @return The requested policy.
     */
    public ReturnCodePolicy load(String key) {
        // IOException is wrapped in an unchecked exception because the mapping function cannot
        // throw checked ones. When loading fails, no entry is stored, so a later call for the same
        // key tries again.
        return policies.computeIfAbsent(key, f -> {
            try {
                return policy(key);
            } catch (IOException e) {
                throw new ReadingReturnCodePolicyFailedException(e);
            }
        });
    }

    private ReturnCodePolicy policy(String key) throws IOException {
        // The key names the resource, so key "x" reads return-codes/x.json through the thread's
        // context class loader.
        InputStream isP = Thread.currentThread().getContextClassLoader().getResourceAsStream(MessageFormat.format("return-codes/{0}.json", key));
        ReturnCodePolicy policy = ObjectMapperFactory.create().readValue(isP, ReturnCodePolicy.class);

        LOGGER.debug("ReturnCodePolicy {} added.", policy.getKey());
        return policy;
    }


    public ReturnCode get(int code, DeviceProfile<IStandardDriver> profile) {
        // This requires that load was already called with the profile's policy key. Otherwise the
        // map lookup finds no policy to read codes from.
        ReturnCode result = this.policies.get(profile.getReturnCodePolicy()).getReturnCodes().get(code);

        if (result == null) {
            LOGGER.warn("Could not resolve return code for code {}", code);
            // Example: an unresolved 135 comes back as an undefined PWA code with a measurement
            // marked present. An unresolved 50 comes back as a plain undefined code.
            if (code >= PWA_MEASUREMENTS_RETURN_CODES) {
                ReturnCode returnCode = new ReturnCode(code, "Unknown PWA return code", ReturnCode.TYPE.UNDEFINED);
                returnCode.setMeasurementPresent(true);
                returnCode.setPwaRelated(true);
                return returnCode;
            }
            return new ReturnCode(code, "Unknown return code", ReturnCode.TYPE.UNDEFINED);
        }
        return result;
    }

    /**
     * Unchecked wrapper used by load so that resource reading failures can leave the caching
     * lambda.
     */
    public static class ReadingReturnCodePolicyFailedException extends RuntimeException {
        public ReadingReturnCodePolicyFailedException(Throwable cause) {
            super(cause);
        }
    };
}
