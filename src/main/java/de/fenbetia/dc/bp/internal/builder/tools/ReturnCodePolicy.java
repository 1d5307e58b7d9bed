/*
 * Holds one named table from integer codes to ReturnCode entries. The no-arg constructor and
 * setters give it the bean shape that the JSON reader in ReturnCodeFactory fills in.
 */
package de.fenbetia.dc.bp.internal.builder.tools;

import de.fenbetia.dc.commons.api.domain.ReturnCode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReturnCodePolicy implements Serializable {
    private String key;
    /**
     * Starts as an empty map, so lookups on a fresh policy return null rather than failing.
     */
    private Map<Integer, ReturnCode> returnCodes;

    public ReturnCodePolicy() {
        this.returnCodes = new HashMap<>();
    }

    public ReturnCodePolicy(String key) {
        this.key = key;
        this.returnCodes = new HashMap<>();
    }

    /**
     * Returns the live map, so changes made by a caller change the policy itself.
     */
    public Map<Integer, ReturnCode> getReturnCodes() {
        return returnCodes;
    }

    public ReturnCode get(Integer key) {
        return returnCodes.get(key);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Replaces the map reference. getReturnCodes and get then use whatever map was set last,
     * including null.
     */
    public void setReturnCodes(Map<Integer, ReturnCode> returnCodes) {
        this.returnCodes = returnCodes;
    }
}
